/*
 * Models one predefined entry in an assign dialog, with a name, an integer sort priority, a flag
 * for derived properties, a contained list of type filters and a plain reference to another entry
 * selector. Each single-valued setter stores the new value and, when listeners are attached, sends
 * a SET notification carrying the old and new values. The referenced entry selector may be loaded
 * as a proxy; its getter resolves it on demand and reports the swap with a RESOLVE notification.
 * The reflective eGet, eSet, eUnset and eIsSet methods dispatch on feature ID to these same
 * getters, setters and fields, and the defaults below define what counts as unset.
 */
package com.siemens.fsp.f20.fu20.models.toolmetadata.impl;

import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeEntrySelector;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeFilter;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypePredefinedEntrySelector;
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
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>TmdAssignDialogTypePredefinedEntrySelector</b></em>'. <!-- end-user-doc -->
 */
public class TmdAssignDialogTypePredefinedEntrySelectorImpl extends TmdElementImpl implements TmdAssignDialogTypePredefinedEntrySelector
{
    /**
     * Null default: a fresh entry has no name, and eUnset puts it back to null.
     */
    protected static final String NAME_EDEFAULT = null;

    protected String name = NAME_EDEFAULT;

    /**
     * eIsSet compares against this value, so an explicit priority of 0 is indistinguishable from
     * never having set one.
     */
    protected static final int SORT_PRIORITY_EDEFAULT = 0;

    protected int sortPriority = SORT_PRIORITY_EDEFAULT;

    /**
     * Created lazily by getTypeFilters as a containment list; the filters it holds are owned by
     * this entry.
     */
    protected EList<TmdAssignDialogTypeFilter> typeFilters;

    /**
     * A non-containment reference: the target stays in its own container, and the field can hold
     * an unresolved proxy until the getter resolves it.
     */
    protected TmdAssignDialogTypeEntrySelector tmdReferencedAssignDialogTypeEntrySelector;

    /**
     * A false default means only true is ever reported as set by eIsSet.
     */
    protected static final boolean DERIVED_PROPERTY_ALLOWED_EDEFAULT = false;

    protected boolean derivedPropertyAllowed = DERIVED_PROPERTY_ALLOWED_EDEFAULT;

    /**
     * Instances are created by the package factory.
     */
    protected TmdAssignDialogTypePredefinedEntrySelectorImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return ToolmetadataPackage.Literals.TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_ENTRY_SELECTOR;
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public void setName(String newName)
    {
        // The old value is captured before assignment so the notification can carry both ends of
        // the change.
        String oldName = name;
        name = newName;
        // The notification is skipped when nothing is listening, and no equality check is made, so
        // setting the same name again still notifies any listeners.
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_ENTRY_SELECTOR__NAME, oldName, name));
        }
    }

    @Override
    public int getSortPriority()
    {
        return sortPriority;
    }

    @Override
    public void setSortPriority(int newSortPriority)
    {
        // Works like setName; the int values are passed to the notification as they are, so
        // listeners receive the previous and new priorities.
        int oldSortPriority = sortPriority;
        sortPriority = newSortPriority;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_ENTRY_SELECTOR__SORT_PRIORITY, oldSortPriority, sortPriority));
        }
    }

    @Override
    public EList<TmdAssignDialogTypeFilter> getTypeFilters()
    {
        if (typeFilters == null)
        {
            // Adding a filter here makes this entry its container and removes it from any
            // container that held it before.
            typeFilters = new EObjectContainmentEList<TmdAssignDialogTypeFilter>(TmdAssignDialogTypeFilter.class, this, ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_ENTRY_SELECTOR__TYPE_FILTERS);
        }
        return typeFilters;
    }

    @Override
    public TmdAssignDialogTypeEntrySelector getTmdReferencedAssignDialogTypeEntrySelector()
    {
        // Resolution happens only for a non-null proxy; a null or already-resolved reference is
        // returned untouched without notification.
        if (tmdReferencedAssignDialogTypeEntrySelector != null && tmdReferencedAssignDialogTypeEntrySelector.eIsProxy())
        {
            InternalEObject oldTmdReferencedAssignDialogTypeEntrySelector = (InternalEObject) tmdReferencedAssignDialogTypeEntrySelector;
            // eResolveProxy returns the resolved object, or the same proxy if it cannot be
            // resolved, and the result is written back so later calls skip resolution.
            tmdReferencedAssignDialogTypeEntrySelector = (TmdAssignDialogTypeEntrySelector) eResolveProxy(oldTmdReferencedAssignDialogTypeEntrySelector);
            // Only a real swap is reported: if resolution returned the same proxy, no RESOLVE
            // notification is sent.
            if (tmdReferencedAssignDialogTypeEntrySelector != oldTmdReferencedAssignDialogTypeEntrySelector && eNotificationRequired())
            {
                eNotify(new ENotificationImpl(this, Notification.RESOLVE, ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_ENTRY_SELECTOR__TMD_REFERENCED_ASSIGN_DIALOG_TYPE_ENTRY_SELECTOR, oldTmdReferencedAssignDialogTypeEntrySelector, tmdReferencedAssignDialogTypeEntrySelector));
            }
        }
        return tmdReferencedAssignDialogTypeEntrySelector;
    }

    @Override
    public void setTmdReferencedAssignDialogTypeEntrySelector(TmdAssignDialogTypeEntrySelector newTmdReferencedAssignDialogTypeEntrySelector)
    {
        // The setter stores whatever it is given, proxy or not, and never resolves it; containment
        // of the target is not touched because this is a plain reference.
        TmdAssignDialogTypeEntrySelector oldTmdReferencedAssignDialogTypeEntrySelector = tmdReferencedAssignDialogTypeEntrySelector;
        tmdReferencedAssignDialogTypeEntrySelector = newTmdReferencedAssignDialogTypeEntrySelector;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_ENTRY_SELECTOR__TMD_REFERENCED_ASSIGN_DIALOG_TYPE_ENTRY_SELECTOR, oldTmdReferencedAssignDialogTypeEntrySelector, tmdReferencedAssignDialogTypeEntrySelector));
        }
    }

    @Override
    public boolean isDerivedPropertyAllowed()
    {
        return derivedPropertyAllowed;
    }

    @Override
    public void setDerivedPropertyAllowed(boolean newDerivedPropertyAllowed)
    {
        // Like the other setters, this notifies only when listeners are attached and sends a
        // notification even if the flag did not change.
        boolean oldDerivedPropertyAllowed = derivedPropertyAllowed;
        derivedPropertyAllowed = newDerivedPropertyAllowed;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_ENTRY_SELECTOR__DERIVED_PROPERTY_ALLOWED, oldDerivedPropertyAllowed, derivedPropertyAllowed));
        }
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_ENTRY_SELECTOR__TYPE_FILTERS:
                // Only the type filters are contained, so this is the one feature that needs
                // inverse removal; the referenced entry selector is not owned and so has no case
                // here.
                return ((InternalEList<?>) getTypeFilters()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_ENTRY_SELECTOR__NAME:
                return getName();
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_ENTRY_SELECTOR__SORT_PRIORITY:
                return getSortPriority();
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_ENTRY_SELECTOR__TYPE_FILTERS:
                return getTypeFilters();
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_ENTRY_SELECTOR__TMD_REFERENCED_ASSIGN_DIALOG_TYPE_ENTRY_SELECTOR:
                // With resolve false the raw field is returned, which may still be a proxy, and no
                // RESOLVE notification is triggered.
                return resolve ? getTmdReferencedAssignDialogTypeEntrySelector() : tmdReferencedAssignDialogTypeEntrySelector;
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_ENTRY_SELECTOR__DERIVED_PROPERTY_ALLOWED:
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
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_ENTRY_SELECTOR__NAME:
                setName((String) newValue);
                return;
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_ENTRY_SELECTOR__SORT_PRIORITY:
                // The boxed value is unboxed for the int setter, so passing null throws
                // NullPointerException before anything is stored.
                setSortPriority((Integer) newValue);
                return;
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_ENTRY_SELECTOR__TYPE_FILTERS:
                // The filters are cleared before the cast to a collection runs, so a
                // non-collection value throws ClassCastException only after the old filters are
                // removed.
                getTypeFilters().clear();
                getTypeFilters().addAll((Collection<? extends TmdAssignDialogTypeFilter>) newValue);
                return;
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_ENTRY_SELECTOR__TMD_REFERENCED_ASSIGN_DIALOG_TYPE_ENTRY_SELECTOR:
                setTmdReferencedAssignDialogTypeEntrySelector((TmdAssignDialogTypeEntrySelector) newValue);
                return;
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_ENTRY_SELECTOR__DERIVED_PROPERTY_ALLOWED:
                // Same unboxing as for the priority: a null Boolean throws NullPointerException.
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
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_ENTRY_SELECTOR__NAME:
                // Unsetting goes through the public setters, so listeners receive ordinary SET
                // notifications back to the default values.
                setName(NAME_EDEFAULT);
                return;
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_ENTRY_SELECTOR__SORT_PRIORITY:
                setSortPriority(SORT_PRIORITY_EDEFAULT);
                return;
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_ENTRY_SELECTOR__TYPE_FILTERS:
                getTypeFilters().clear();
                return;
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_ENTRY_SELECTOR__TMD_REFERENCED_ASSIGN_DIALOG_TYPE_ENTRY_SELECTOR:
                // Clears the reference to null through the setter, which notifies listeners; the
                // previously referenced selector itself is not modified.
                setTmdReferencedAssignDialogTypeEntrySelector((TmdAssignDialogTypeEntrySelector) null);
                return;
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_ENTRY_SELECTOR__DERIVED_PROPERTY_ALLOWED:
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
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_ENTRY_SELECTOR__NAME:
                // With a null default this reduces to name != null.
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_ENTRY_SELECTOR__SORT_PRIORITY:
                // For example, priority 5 is reported as set, while priority 0 is reported as
                // unset even when it was assigned explicitly.
                return sortPriority != SORT_PRIORITY_EDEFAULT;
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_ENTRY_SELECTOR__TYPE_FILTERS:
                return typeFilters != null && !typeFilters.isEmpty();
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_ENTRY_SELECTOR__TMD_REFERENCED_ASSIGN_DIALOG_TYPE_ENTRY_SELECTOR:
                // Tests the raw field, so an unresolved proxy counts as set and is not resolved by
                // this check.
                return tmdReferencedAssignDialogTypeEntrySelector != null;
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_ENTRY_SELECTOR__DERIVED_PROPERTY_ALLOWED:
                // Because the default is false, this is true exactly when the flag is true.
                return derivedPropertyAllowed != DERIVED_PROPERTY_ALLOWED_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }
}
