/*
 * Owns an ordered, lazily created containment list of create-and-assign main group selectors. The
 * list is exposed through one typed getter and through EMF's reflective eGet, eSet, eUnset and
 * eIsSet. All reflective writes go through the getter, so they share the list and create it if
 * needed. eInverseRemove lets EMF detach a selector when it moves to another container, and other
 * feature IDs pass to the inherited element handling, which covers the id.
 */
package com.siemens.fsp.f20.fu20.models.toolmetadata.impl;

import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdCreateAndAssignDialogTypeMainGroupSelector;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdCreateAndAssignDialogTypeMainSelectorList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>TmdCreateAndAssignDialogTypeMainSelectorList</b></em>'. <!-- end-user-doc -->
 */
public class TmdCreateAndAssignDialogTypeMainSelectorListImpl extends TmdElementImpl implements TmdCreateAndAssignDialogTypeMainSelectorList
{
    /**
     * Null until the getter first runs; only eIsSet reads this field without going through the
     * getter.
     */
    protected EList<TmdCreateAndAssignDialogTypeMainGroupSelector> tmdCreateAndAssignDialogTypeMainGroupSelector;

    /**
     * Instances are created by the package factory.
     */
    protected TmdCreateAndAssignDialogTypeMainSelectorListImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return ToolmetadataPackage.Literals.TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR_LIST;
    }

    @Override
    public EList<TmdCreateAndAssignDialogTypeMainGroupSelector> getTmdCreateAndAssignDialogTypeMainGroupSelector()
    {
        if (tmdCreateAndAssignDialogTypeMainGroupSelector == null)
        {
            // Each added selector gets this object as its container, and a selector taken from
            // another container is removed there first. The feature ID ties list notifications to
            // this feature.
            tmdCreateAndAssignDialogTypeMainGroupSelector = new EObjectContainmentEList<TmdCreateAndAssignDialogTypeMainGroupSelector>(TmdCreateAndAssignDialogTypeMainGroupSelector.class, this, ToolmetadataPackage.TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR_LIST__TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_GROUP_SELECTOR);
        }
        return tmdCreateAndAssignDialogTypeMainGroupSelector;
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR_LIST__TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_GROUP_SELECTOR:
                // Removes the selector without triggering the inverse update again, and chains the
                // notification onto msgs for the caller.
                return ((InternalEList<?>) getTmdCreateAndAssignDialogTypeMainGroupSelector()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR_LIST__TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_GROUP_SELECTOR:
                return getTmdCreateAndAssignDialogTypeMainGroupSelector();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR_LIST__TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_GROUP_SELECTOR:
                // Clearing first means the previous selectors lose this container before the new
                // ones are added. A non-collection newValue fails at the cast after the clear has
                // already happened.
                getTmdCreateAndAssignDialogTypeMainGroupSelector().clear();
                getTmdCreateAndAssignDialogTypeMainGroupSelector().addAll((Collection<? extends TmdCreateAndAssignDialogTypeMainGroupSelector>) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR_LIST__TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_GROUP_SELECTOR:
                // Unsetting empties the list but keeps the list object itself.
                getTmdCreateAndAssignDialogTypeMainGroupSelector().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR_LIST__TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_GROUP_SELECTOR:
                // For example, after eUnset the list exists but is empty, so this returns false,
                // the same as for a fresh object.
                return tmdCreateAndAssignDialogTypeMainGroupSelector != null && !tmdCreateAndAssignDialogTypeMainGroupSelector.isEmpty();
        }
        return super.eIsSet(featureID);
    }
}
