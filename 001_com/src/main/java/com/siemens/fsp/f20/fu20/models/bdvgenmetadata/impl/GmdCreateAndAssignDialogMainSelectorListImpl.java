/*
 * Owns an ordered containment list of create-and-assign main selectors, in addition to what
 * GmdListImpl provides. The getter builds the list on first use, and eGet, eSet, eUnset and
 * eInverseRemove all reach the list through it. A selector added to the list takes this object as
 * its container; when it is moved to another container, EMF calls eInverseRemove here and the
 * selector is dropped from the list without a further callback.
 */
package com.siemens.fsp.f20.fu20.models.bdvgenmetadata.impl;

import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.BdvgenmetadataPackage;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdCreateAndAssignDialogMainSelector;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdCreateAndAssignDialogMainSelectorList;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>GmdCreateAndAssignDialogMainSelectorList</b></em>'. <!-- end-user-doc -->
 */
public class GmdCreateAndAssignDialogMainSelectorListImpl extends GmdListImpl implements GmdCreateAndAssignDialogMainSelectorList
{
    /**
     * Backing field, null until the getter first runs; only eIsSet reads it directly, and it
     * checks for null.
     */
    protected EList<GmdCreateAndAssignDialogMainSelector> gmdcreateandassigndialogmainselector;

    /**
     * Instances are created by the package factory.
     */
    protected GmdCreateAndAssignDialogMainSelectorListImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return BdvgenmetadataPackage.Literals.GMD_CREATE_AND_ASSIGN_DIALOG_MAIN_SELECTOR_LIST;
    }

    @Override
    public EList<GmdCreateAndAssignDialogMainSelector> getGmdcreateandassigndialogmainselector()
    {
        if (gmdcreateandassigndialogmainselector == null)
        {
            // Each element can belong to one container only, so adding a selector already owned
            // elsewhere moves it here. The feature ID identifies this list in notifications and
            // inverse calls.
            gmdcreateandassigndialogmainselector = new EObjectContainmentEList<GmdCreateAndAssignDialogMainSelector>(GmdCreateAndAssignDialogMainSelector.class, this, BdvgenmetadataPackage.GMD_CREATE_AND_ASSIGN_DIALOG_MAIN_SELECTOR_LIST__GMDCREATEANDASSIGNDIALOGMAINSELECTOR);
        }
        return gmdcreateandassigndialogmainselector;
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_CREATE_AND_ASSIGN_DIALOG_MAIN_SELECTOR_LIST__GMDCREATEANDASSIGNDIALOGMAINSELECTOR:
                // Removes the selector that is leaving for another container; basicRemove skips
                // the inverse update, which the moving side has already handled.
                return ((InternalEList<?>) getGmdcreateandassigndialogmainselector()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_CREATE_AND_ASSIGN_DIALOG_MAIN_SELECTOR_LIST__GMDCREATEANDASSIGNDIALOGMAINSELECTOR:
                return getGmdcreateandassigndialogmainselector();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_CREATE_AND_ASSIGN_DIALOG_MAIN_SELECTOR_LIST__GMDCREATEANDASSIGNDIALOGMAINSELECTOR:
                // Replacing the contents clears first, detaching every current selector, then adds
                // the new collection in its order; listeners receive remove and add events rather
                // than one SET.
                getGmdcreateandassigndialogmainselector().clear();
                // The unchecked cast trusts the caller to pass a collection of selectors; a wrong
                // element type is rejected by the typed list.
                getGmdcreateandassigndialogmainselector().addAll((Collection<? extends GmdCreateAndAssignDialogMainSelector>) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_CREATE_AND_ASSIGN_DIALOG_MAIN_SELECTOR_LIST__GMDCREATEANDASSIGNDIALOGMAINSELECTOR:
                // Unset leaves an empty list object behind rather than nulling the field.
                getGmdcreateandassigndialogmainselector().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_CREATE_AND_ASSIGN_DIALOG_MAIN_SELECTOR_LIST__GMDCREATEANDASSIGNDIALOGMAINSELECTOR:
                // An empty list counts as unset, so a list created by the getter but holding no
                // selectors still reports false.
                return gmdcreateandassigndialogmainselector != null && !gmdcreateandassigndialogmainselector.isEmpty();
        }
        return super.eIsSet(featureID);
    }
}
