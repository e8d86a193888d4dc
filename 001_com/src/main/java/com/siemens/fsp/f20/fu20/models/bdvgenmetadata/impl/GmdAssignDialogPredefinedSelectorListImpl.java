/*
 * Owns a list of predefined selectors as a containment collection, on top of what it inherits from
 * GmdListImpl. The list is created lazily by its getter, and every reflective operation for this
 * feature goes through that getter. Adding a selector makes this object its container, and the
 * eInverseRemove override drops the selector from the list when it moves elsewhere. Other feature
 * IDs fall through to the superclass.
 */
package com.siemens.fsp.f20.fu20.models.bdvgenmetadata.impl;

import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.BdvgenmetadataPackage;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdAssignDialogPredefinedSelector;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdAssignDialogPredefinedSelectorList;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>GmdAssignDialogPredefinedSelectorList</b></em>'. <!-- end-user-doc -->
 */
public class GmdAssignDialogPredefinedSelectorListImpl extends GmdListImpl implements GmdAssignDialogPredefinedSelectorList
{
    /**
     * Null until first read through the getter; code that reads the field directly must handle
     * null, as eIsSet does.
     */
    protected EList<GmdAssignDialogPredefinedSelector> gmdAssignDialogPredefinedSelector;

    /**
     * Instances are created by the package factory.
     */
    protected GmdAssignDialogPredefinedSelectorListImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return BdvgenmetadataPackage.Literals.GMD_ASSIGN_DIALOG_PREDEFINED_SELECTOR_LIST;
    }

    @Override
    public EList<GmdAssignDialogPredefinedSelector> getGmdAssignDialogPredefinedSelector()
    {
        if (gmdAssignDialogPredefinedSelector == null)
        {
            // Containment list: added elements get this object as their container, and an element
            // can sit in only one containment at a time. The feature ID lets the list send
            // notifications and inverse updates for the right feature.
            gmdAssignDialogPredefinedSelector = new EObjectContainmentEList<GmdAssignDialogPredefinedSelector>(GmdAssignDialogPredefinedSelector.class, this, BdvgenmetadataPackage.GMD_ASSIGN_DIALOG_PREDEFINED_SELECTOR_LIST__GMD_ASSIGN_DIALOG_PREDEFINED_SELECTOR);
        }
        return gmdAssignDialogPredefinedSelector;
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ASSIGN_DIALOG_PREDEFINED_SELECTOR_LIST__GMD_ASSIGN_DIALOG_PREDEFINED_SELECTOR:
                // basicRemove drops the element without calling back into it, because the element
                // is already being moved by the caller's inverse step.
                return ((InternalEList<?>) getGmdAssignDialogPredefinedSelector()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ASSIGN_DIALOG_PREDEFINED_SELECTOR_LIST__GMD_ASSIGN_DIALOG_PREDEFINED_SELECTOR:
                return getGmdAssignDialogPredefinedSelector();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ASSIGN_DIALOG_PREDEFINED_SELECTOR_LIST__GMD_ASSIGN_DIALOG_PREDEFINED_SELECTOR:
                // Replacement is clear followed by addAll, so the old selectors are detached
                // before the new ones are attached; listeners see separate remove and add events
                // rather than a single SET.
                getGmdAssignDialogPredefinedSelector().clear();
                getGmdAssignDialogPredefinedSelector().addAll((Collection<? extends GmdAssignDialogPredefinedSelector>) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ASSIGN_DIALOG_PREDEFINED_SELECTOR_LIST__GMD_ASSIGN_DIALOG_PREDEFINED_SELECTOR:
                // Clearing empties the list but keeps the list object, and the removed selectors
                // lose this object as their container.
                getGmdAssignDialogPredefinedSelector().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ASSIGN_DIALOG_PREDEFINED_SELECTOR_LIST__GMD_ASSIGN_DIALOG_PREDEFINED_SELECTOR:
                // An empty list counts as unset, so after eUnset or a clear this returns false
                // even though the list object exists.
                return gmdAssignDialogPredefinedSelector != null && !gmdAssignDialogPredefinedSelector.isEmpty();
        }
        return super.eIsSet(featureID);
    }
}
