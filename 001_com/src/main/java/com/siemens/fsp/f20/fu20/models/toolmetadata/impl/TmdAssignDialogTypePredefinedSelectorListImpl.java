/*
 * Models a list element that owns the predefined groups of an assign dialog and inherits its
 * remaining features from the shared element base. The groups live in a containment list that
 * getTmdAssignDialogTypePredefinedGroup creates on first use, with this object as container. The
 * reflective eGet, eSet, eUnset and eIsSet methods map the single feature ID for that list onto it
 * and send every other ID to the superclass. A group that is moved to another container is removed
 * from the list through eInverseRemove.
 */
package com.siemens.fsp.f20.fu20.models.toolmetadata.impl;

import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypePredefinedGroup;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypePredefinedSelectorList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>TmdAssignDialogTypePredefinedSelectorList</b></em>'. <!-- end-user-doc -->
 */
public class TmdAssignDialogTypePredefinedSelectorListImpl extends TmdElementImpl implements TmdAssignDialogTypePredefinedSelectorList
{
    /**
     * Despite its singular name, this field holds a list of groups. It stays null until the getter
     * first runs.
     */
    protected EList<TmdAssignDialogTypePredefinedGroup> tmdAssignDialogTypePredefinedGroup;

    /**
     * Instances are created by the package factory.
     */
    protected TmdAssignDialogTypePredefinedSelectorListImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        // The returned metaclass is the one whose feature numbering the group-list constant in the
        // switches below belongs to.
        return ToolmetadataPackage.Literals.TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_SELECTOR_LIST;
    }

    @Override
    public EList<TmdAssignDialogTypePredefinedGroup> getTmdAssignDialogTypePredefinedGroup()
    {
        if (tmdAssignDialogTypePredefinedGroup == null)
        {
            // Groups added here become owned by this list element and are taken out of any
            // container they were in before.
            tmdAssignDialogTypePredefinedGroup = new EObjectContainmentEList<TmdAssignDialogTypePredefinedGroup>(TmdAssignDialogTypePredefinedGroup.class, this, ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_SELECTOR_LIST__TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_GROUP);
        }
        return tmdAssignDialogTypePredefinedGroup;
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_SELECTOR_LIST__TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_GROUP:
                // Handles a contained group being detached, for example moved under another list.
                // basicRemove removes it from this list without calling back into the group.
                return ((InternalEList<?>) getTmdAssignDialogTypePredefinedGroup()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_SELECTOR_LIST__TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_GROUP:
                // The live list is returned, so changes made through it by reflective callers are
                // changes to this object.
                return getTmdAssignDialogTypePredefinedGroup();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_SELECTOR_LIST__TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_GROUP:
                // Replacement is clear-then-add. Passing a collection of three groups leaves
                // exactly those three, in that collection's order, with the previous groups no
                // longer contained here.
                getTmdAssignDialogTypePredefinedGroup().clear();
                getTmdAssignDialogTypePredefinedGroup().addAll((Collection<? extends TmdAssignDialogTypePredefinedGroup>) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_SELECTOR_LIST__TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_GROUP:
                // Clearing removes each group from this container but keeps the list instance.
                getTmdAssignDialogTypePredefinedGroup().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_SELECTOR_LIST__TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_GROUP:
                // Reports true only when at least one group is present, whether the list was never
                // created or was emptied by eUnset.
                return tmdAssignDialogTypePredefinedGroup != null && !tmdAssignDialogTypePredefinedGroup.isEmpty();
        }
        return super.eIsSet(featureID);
    }
}
