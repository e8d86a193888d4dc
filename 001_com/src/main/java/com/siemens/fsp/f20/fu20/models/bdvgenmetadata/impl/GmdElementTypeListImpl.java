/*
 * Adds a contained list of GmdElementType children to the list-type attribute inherited from
 * GmdListImpl. The children list is created lazily by its getter. The reflective eGet, eSet,
 * eUnset and eIsSet handle only this list's feature ID and leave all others to GmdListImpl.
 */
package com.siemens.fsp.f20.fu20.models.bdvgenmetadata.impl;

import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.BdvgenmetadataPackage;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdElementType;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdElementTypeList;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>GmdElementTypeList</b></em>'. <!-- end-user-doc -->
 */
public class GmdElementTypeListImpl extends GmdListImpl implements GmdElementTypeList
{
    /**
     * Null until getGmdelementtype is first called. eIsSet reads this field and treats null or
     * empty as unset.
     */
    protected EList<GmdElementType> gmdelementtype;

    /**
     * Instances are created by the package factory.
     */
    protected GmdElementTypeListImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return BdvgenmetadataPackage.Literals.GMD_ELEMENT_TYPE_LIST;
    }

    @Override
    public EList<GmdElementType> getGmdelementtype()
    {
        if (gmdelementtype == null)
        {
            // An element type added here gets this object as its container and is removed from any
            // earlier container.
            gmdelementtype = new EObjectContainmentEList<GmdElementType>(GmdElementType.class, this, BdvgenmetadataPackage.GMD_ELEMENT_TYPE_LIST__GMDELEMENTTYPE);
        }
        return gmdelementtype;
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ELEMENT_TYPE_LIST__GMDELEMENTTYPE:
                // Called when a contained element type is moved elsewhere or deleted. basicRemove
                // takes it out of the list without calling back into it, and adds the notification
                // to msgs.
                return ((InternalEList<?>) getGmdelementtype()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ELEMENT_TYPE_LIST__GMDELEMENTTYPE:
                return getGmdelementtype();
        }
        // Other IDs, such as the inherited list type, are handled by GmdListImpl.
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ELEMENT_TYPE_LIST__GMDELEMENTTYPE:
                // eSet replaces the contents: eSet(id, [x]) on [y, z] leaves [x]. newValue must be
                // a Collection of element types.
                getGmdelementtype().clear();
                getGmdelementtype().addAll((Collection<? extends GmdElementType>) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ELEMENT_TYPE_LIST__GMDELEMENTTYPE:
                // Unset clears the existing list rather than discarding it.
                getGmdelementtype().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ELEMENT_TYPE_LIST__GMDELEMENTTYPE:
                return gmdelementtype != null && !gmdelementtype.isEmpty();
        }
        return super.eIsSet(featureID);
    }
}
