/*
 * Base class for these tool metadata model objects, giving each an integer id with EMF change
 * notification and reflective access; several classes here extend it directly. Subclasses handle
 * their own feature IDs and pass the rest up, so the id cases here are reached through their super
 * calls. Any ID still unmatched goes to the EMF container base, whose container slot is what the
 * containment lists in other classes fill.
 */
package com.siemens.fsp.f20.fu20.models.toolmetadata.impl;

import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElement;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>TmdElement</b></em>'. <!-- end-user-doc -->
 */
public class TmdElementImpl extends MinimalEObjectImpl.Container implements TmdElement
{
    /**
     * Because the default is 0, an id explicitly set to 0 reads as unset.
     */
    protected static final int ID_EDEFAULT = 0;

    protected int id = ID_EDEFAULT;

    /**
     * Instances are created by the package factory.
     */
    protected TmdElementImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return ToolmetadataPackage.Literals.TMD_ELEMENT;
    }

    @Override
    public int getId()
    {
        return id;
    }

    @Override
    public void setId(int newId)
    {
        int oldId = id;
        // Any int is accepted, and there is no uniqueness check here.
        id = newId;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ELEMENT__ID, oldId, id));
        }
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_ELEMENT__ID:
                return getId();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_ELEMENT__ID:
                // The cast unboxes, so a null newValue fails with a NullPointerException.
                setId((Integer) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_ELEMENT__ID:
                setId(ID_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_ELEMENT__ID:
                // For example, after setId(5) this returns true; after eUnset the id is 0 again
                // and this returns false.
                return id != ID_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }
}
