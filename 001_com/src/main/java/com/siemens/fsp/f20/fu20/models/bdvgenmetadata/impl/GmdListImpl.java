/*
 * Base type for the containment list classes. It holds one enumeration attribute, the list type,
 * whose default is the literal found by the name Exclude. The setter, the reflective eGet, eSet,
 * eUnset and eIsSet, and the subclasses' fall-through calls all reach this value. Subclasses add
 * their own child lists and pass this feature's ID up here.
 */
package com.siemens.fsp.f20.fu20.models.bdvgenmetadata.impl;

import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.BdvgenmetadataPackage;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.ListType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>GmdList</b></em>'. <!-- end-user-doc -->
 */
public class GmdListImpl extends MinimalEObjectImpl.Container implements GmdList
{
    /**
     * Default literal looked up by name. The field initializer, the setter's null case and eUnset
     * all use it.
     */
    protected static final ListType LIST_TYPE_EDEFAULT = ListType.get("Exclude");

    /**
     * Starts at the default, so a new list reports the default literal from getListType.
     */
    protected ListType listType = LIST_TYPE_EDEFAULT;

    /**
     * Instances are created by the package factory.
     */
    protected GmdListImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return BdvgenmetadataPackage.Literals.GMD_LIST;
    }

    @Override
    public ListType getListType()
    {
        return listType;
    }

    @Override
    public void setListType(ListType newListType)
    {
        ListType oldListType = listType;
        // A null argument is replaced by the default, so setListType(null) behaves like eUnset.
        listType = newListType == null ? LIST_TYPE_EDEFAULT : newListType;
        if (eNotificationRequired())
        {
            // The notification carries the stored value, which is the default when null was
            // passed.
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_LIST__LIST_TYPE, oldListType, listType));
        }
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_LIST__LIST_TYPE:
                return getListType();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_LIST__LIST_TYPE:
                // newValue must be a ListType or null. Null is turned into the default by the
                // setter.
                setListType((ListType) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_LIST__LIST_TYPE:
                setListType(LIST_TYPE_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_LIST__LIST_TYPE:
                // Compared by value: a list explicitly set to the default literal counts as unset.
                return LIST_TYPE_EDEFAULT == null ? listType != null : !LIST_TYPE_EDEFAULT.equals(listType);
        }
        return super.eIsSet(featureID);
    }
}
