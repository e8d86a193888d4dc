/*
 * Models a selector that owns an ordered list of group entry selectors, on top of the abstract
 * main selector base. getEntries creates that list on first use as a containment list owned by
 * this object. The reflective eGet, eSet, eUnset and eIsSet methods map the ENTRIES feature ID
 * onto the same list, and every other ID goes up the superclass chain. eInverseRemove takes an
 * entry out of the list when that entry is detached from this container.
 */
package com.siemens.fsp.f20.fu20.models.toolmetadata.impl;

import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeGroupEntrySelector;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeMainGroupSelector;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>TmdAssignDialogTypeMainGroupSelector</b></em>'. <!-- end-user-doc -->
 */
public class TmdAssignDialogTypeMainGroupSelectorImpl extends TmdAssignDialogTypeMainSelectorImpl implements TmdAssignDialogTypeMainGroupSelector
{
    /**
     * Stays null until getEntries first runs, so eIsSet reads the field directly and can answer
     * without creating an empty list.
     */
    protected EList<TmdAssignDialogTypeGroupEntrySelector> entries;

    /**
     * Instances are created by the package factory.
     */
    protected TmdAssignDialogTypeMainGroupSelectorImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        // The returned metaclass defines the feature IDs that the switches below compare against.
        // The ENTRIES constant must belong to this same metaclass.
        return ToolmetadataPackage.Literals.TMD_ASSIGN_DIALOG_TYPE_MAIN_GROUP_SELECTOR;
    }

    @Override
    public EList<TmdAssignDialogTypeGroupEntrySelector> getEntries()
    {
        if (entries == null)
        {
            // Being a containment list owned by this object, adding an entry makes this object its
            // container, and an entry still held by another container is moved out of it first.
            entries = new EObjectContainmentEList<TmdAssignDialogTypeGroupEntrySelector>(TmdAssignDialogTypeGroupEntrySelector.class, this, ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_MAIN_GROUP_SELECTOR__ENTRIES);
        }
        return entries;
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_MAIN_GROUP_SELECTOR__ENTRIES:
                // Called while a contained entry is being detached, for example when it is added
                // to another container. basicRemove drops it from the list without calling back
                // into the child.
                return ((InternalEList<?>) getEntries()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_MAIN_GROUP_SELECTOR__ENTRIES:
                return getEntries();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_MAIN_GROUP_SELECTOR__ENTRIES:
                // The list is cleared before the cast runs. A value that is not a collection
                // therefore throws ClassCastException only after the old entries are already
                // removed.
                getEntries().clear();
                getEntries().addAll((Collection<? extends TmdAssignDialogTypeGroupEntrySelector>) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_MAIN_GROUP_SELECTOR__ENTRIES:
                // Unset leaves an empty list object in place rather than nulling the field. eIsSet
                // still reports false because it tests emptiness as well as null.
                getEntries().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_MAIN_GROUP_SELECTOR__ENTRIES:
                // A list never created and an empty list both count as unset, and a single entry
                // makes this true.
                return entries != null && !entries.isEmpty();
        }
        return super.eIsSet(featureID);
    }
}
