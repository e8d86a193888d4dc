/*
 * Owns an ordered list of child groups as a containment feature, so each group in the list has
 * this object as its container. The list is created lazily by getChildGroups, and every reflective
 * method uses it for writes. eInverseRemove lets EMF detach a group from this list when the group
 * is moved to another container. Unknown feature IDs go to the inherited handling.
 */
package com.siemens.fsp.f20.fu20.models.toolmetadata.impl;

import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdChildGroup;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdChildGroupList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>TmdChildGroupList</b></em>'. <!-- end-user-doc -->
 */
public class TmdChildGroupListImpl extends TmdElementImpl implements TmdChildGroupList
{
    /**
     * Null until first requested; eIsSet checks the field directly rather than creating the list.
     */
    protected EList<TmdChildGroup> childGroups;

    /**
     * Instances are created by the package factory.
     */
    protected TmdChildGroupListImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return ToolmetadataPackage.Literals.TMD_CHILD_GROUP_LIST;
    }

    @Override
    public EList<TmdChildGroup> getChildGroups()
    {
        if (childGroups == null)
        {
            // A containment list sets this object as the container of each added group. Adding a
            // group that already lives in another container moves it here.
            childGroups = new EObjectContainmentEList<TmdChildGroup>(TmdChildGroup.class, this, ToolmetadataPackage.TMD_CHILD_GROUP_LIST__CHILD_GROUPS);
        }
        return childGroups;
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_CHILD_GROUP_LIST__CHILD_GROUPS:
                // basicRemove takes the group out without calling back into the group again, and
                // adds its notification to the passed chain for the caller to dispatch.
                return ((InternalEList<?>) getChildGroups()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_CHILD_GROUP_LIST__CHILD_GROUPS:
                return getChildGroups();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_CHILD_GROUP_LIST__CHILD_GROUPS:
                // Clearing first detaches the current groups before the new ones are added; the
                // cast assumes a collection of TmdChildGroup.
                getChildGroups().clear();
                getChildGroups().addAll((Collection<? extends TmdChildGroup>) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_CHILD_GROUP_LIST__CHILD_GROUPS:
                getChildGroups().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_CHILD_GROUP_LIST__CHILD_GROUPS:
                // A list that is absent and one that is empty both count as unset.
                return childGroups != null && !childGroups.isEmpty();
        }
        return super.eIsSet(featureID);
    }
}
