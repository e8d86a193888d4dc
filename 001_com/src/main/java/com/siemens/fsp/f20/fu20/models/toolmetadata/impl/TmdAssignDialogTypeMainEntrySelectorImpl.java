/*
 * Implements a main entry selector that adds a contained list of type filters and a
 * derived-property flag to what TmdAssignDialogTypeMainSelectorImpl provides. The typed accessors
 * and the reflective eGet, eSet, eUnset and eIsSet handle only these two features by their package
 * IDs. They pass every other ID to the superclass, so inherited features behave as the superclass
 * defines. The filter list is created on first access and owns its elements, and the flag setter
 * notifies attached listeners.
 */
package com.siemens.fsp.f20.fu20.models.toolmetadata.impl;

import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeFilter;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeMainEntrySelector;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>TmdAssignDialogTypeMainEntrySelector</b></em>'. <!-- end-user-doc -->
 */
public class TmdAssignDialogTypeMainEntrySelectorImpl extends TmdAssignDialogTypeMainSelectorImpl implements TmdAssignDialogTypeMainEntrySelector
{
    /**
     * Null until getTypeFilters first runs; eIsSet checks the field, so it never creates the list
     * just to test it.
     */
    protected EList<TmdAssignDialogTypeFilter> typeFilters;

    /**
     * Default false, restored by eUnset; eIsSet is true only while the flag is true.
     */
    protected static final boolean DERIVED_PROPERTY_ALLOWED_EDEFAULT = false;

    protected boolean derivedPropertyAllowed = DERIVED_PROPERTY_ALLOWED_EDEFAULT;

    /**
     * Instances are created by the package factory.
     */
    protected TmdAssignDialogTypeMainEntrySelectorImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        // Reported as this object's EClass, so reflective lookups use the main entry selector
        // class and its feature IDs rather than the superclass's.
        return ToolmetadataPackage.Literals.TMD_ASSIGN_DIALOG_TYPE_MAIN_ENTRY_SELECTOR;
    }

    @Override
    public EList<TmdAssignDialogTypeFilter> getTypeFilters()
    {
        if (typeFilters == null)
        {
            // The feature ID passed here is the one under which the list reports changes and the
            // one eInverseRemove matches below.
            typeFilters = new EObjectContainmentEList<TmdAssignDialogTypeFilter>(TmdAssignDialogTypeFilter.class, this, ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_MAIN_ENTRY_SELECTOR__TYPE_FILTERS);
        }
        return typeFilters;
    }

    @Override
    public boolean isDerivedPropertyAllowed()
    {
        return derivedPropertyAllowed;
    }

    @Override
    public void setDerivedPropertyAllowed(boolean newDerivedPropertyAllowed)
    {
        boolean oldDerivedPropertyAllowed = derivedPropertyAllowed;
        derivedPropertyAllowed = newDerivedPropertyAllowed;
        // The notification is sent on every call, even if the value is unchanged, but only when
        // listeners are attached and delivery is enabled.
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_MAIN_ENTRY_SELECTOR__DERIVED_PROPERTY_ALLOWED, oldDerivedPropertyAllowed, derivedPropertyAllowed));
        }
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_MAIN_ENTRY_SELECTOR__TYPE_FILTERS:
                // A filter leaving this selector from its own side, for example by being added to
                // another container, is dropped here without re-running the inverse step; its
                // notification is chained onto msgs.
                return ((InternalEList<?>) getTypeFilters()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_MAIN_ENTRY_SELECTOR__TYPE_FILTERS:
                return getTypeFilters();
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_MAIN_ENTRY_SELECTOR__DERIVED_PROPERTY_ALLOWED:
                return isDerivedPropertyAllowed();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_MAIN_ENTRY_SELECTOR__TYPE_FILTERS:
                getTypeFilters().clear();
                // newValue must be a Collection of TmdAssignDialogTypeFilter; its elements become
                // contained here after the old contents are cleared.
                getTypeFilters().addAll((Collection<? extends TmdAssignDialogTypeFilter>) newValue);
                return;
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_MAIN_ENTRY_SELECTOR__DERIVED_PROPERTY_ALLOWED:
                // A null newValue fails on unboxing to boolean.
                setDerivedPropertyAllowed((Boolean) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_MAIN_ENTRY_SELECTOR__TYPE_FILTERS:
                getTypeFilters().clear();
                return;
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_MAIN_ENTRY_SELECTOR__DERIVED_PROPERTY_ALLOWED:
                setDerivedPropertyAllowed(DERIVED_PROPERTY_ALLOWED_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_MAIN_ENTRY_SELECTOR__TYPE_FILTERS:
                // Clearing in eUnset makes this false again, since an empty list counts as unset.
                return typeFilters != null && !typeFilters.isEmpty();
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_MAIN_ENTRY_SELECTOR__DERIVED_PROPERTY_ALLOWED:
                return derivedPropertyAllowed != DERIVED_PROPERTY_ALLOWED_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }
}
