/*
 * Models a predefined group that owns an ordered list of predefined entry selectors and derives
 * directly from the abstract main selector base. getPredefinedSelectors creates the list lazily as
 * a containment list, so every entry it holds has this group as its container. The reflective
 * eGet, eSet, eUnset and eIsSet methods route the PREDEFINED_SELECTORS feature ID to that list and
 * defer every other ID to the superclass. eInverseRemove takes an entry out of the list when it is
 * detached from this group.
 */
package com.siemens.fsp.f20.fu20.models.toolmetadata.impl;

import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypePredefinedEntrySelector;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypePredefinedGroup;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>TmdAssignDialogTypePredefinedGroup</b></em>'. <!-- end-user-doc -->
 */
public class TmdAssignDialogTypePredefinedGroupImpl extends TmdAbstractAssignDialogTypeMainSelectorImpl implements TmdAssignDialogTypePredefinedGroup
{
    /**
     * Null until first accessed through getPredefinedSelectors; eIsSet checks the field directly
     * to avoid creating it.
     */
    protected EList<TmdAssignDialogTypePredefinedEntrySelector> predefinedSelectors;

    /**
     * Instances are created by the package factory.
     */
    protected TmdAssignDialogTypePredefinedGroupImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        // Names the metaclass that the PREDEFINED_SELECTORS feature ID below is defined against;
        // inherited features keep the IDs defined by the base classes.
        return ToolmetadataPackage.Literals.TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_GROUP;
    }

    @Override
    public EList<TmdAssignDialogTypePredefinedEntrySelector> getPredefinedSelectors()
    {
        if (predefinedSelectors == null)
        {
            // An entry added to this list is owned by this group and moved out of any previous
            // container.
            predefinedSelectors = new EObjectContainmentEList<TmdAssignDialogTypePredefinedEntrySelector>(TmdAssignDialogTypePredefinedEntrySelector.class, this, ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_GROUP__PREDEFINED_SELECTORS);
        }
        return predefinedSelectors;
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_GROUP__PREDEFINED_SELECTORS:
                // Called when a contained entry is being detached, for example added to a
                // different group. basicRemove removes it without calling back into the entry.
                return ((InternalEList<?>) getPredefinedSelectors()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_GROUP__PREDEFINED_SELECTORS:
                // The resolve and coreType flags do not matter for this feature, since the live
                // list is returned either way.
                return getPredefinedSelectors();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_GROUP__PREDEFINED_SELECTORS:
                // The existing entries are removed and lose this group as container before the new
                // collection is added in its own order.
                getPredefinedSelectors().clear();
                getPredefinedSelectors().addAll((Collection<? extends TmdAssignDialogTypePredefinedEntrySelector>) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_GROUP__PREDEFINED_SELECTORS:
                // Leaves the list object in place but empty, so references obtained earlier from
                // the getter stay valid.
                getPredefinedSelectors().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_GROUP__PREDEFINED_SELECTORS:
                // An absent or empty list both report false; a group with one or more entries
                // reports true.
                return predefinedSelectors != null && !predefinedSelectors.isEmpty();
        }
        return super.eIsSet(featureID);
    }
}
