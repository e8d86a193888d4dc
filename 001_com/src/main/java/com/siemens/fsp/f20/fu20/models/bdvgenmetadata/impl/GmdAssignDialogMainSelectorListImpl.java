/*
 * Owns an ordered list of GmdAssignDialogMainSelector children, as an extension of GmdListImpl.
 * The list is a containment list created on first access, so adding a selector makes this object
 * its container. EMF calls eInverseRemove when a selector is detached. The reflective switches
 * handle only this list feature and forward every other ID to GmdListImpl.
 */
package com.siemens.fsp.f20.fu20.models.bdvgenmetadata.impl;

import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.BdvgenmetadataPackage;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdAssignDialogMainSelector;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdAssignDialogMainSelectorList;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>GmdAssignDialogMainSelectorList</b></em>'. <!-- end-user-doc -->
 */
public class GmdAssignDialogMainSelectorListImpl extends GmdListImpl implements GmdAssignDialogMainSelectorList
{
    /**
     * Null until the getter first runs; eIsSet reads it directly so a query does not allocate the
     * list.
     */
    protected EList<GmdAssignDialogMainSelector> gmdassigndialogmainselector;

    /**
     * Instances are created by the package factory.
     */
    protected GmdAssignDialogMainSelectorListImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return BdvgenmetadataPackage.Literals.GMD_ASSIGN_DIALOG_MAIN_SELECTOR_LIST;
    }

    @Override
    public EList<GmdAssignDialogMainSelector> getGmdassigndialogmainselector()
    {
        // Lazy creation; always reach the list through this getter.
        if (gmdassigndialogmainselector == null)
        {
            // Containment: a selector added here is moved out of any previous container.
            gmdassigndialogmainselector = new EObjectContainmentEList<GmdAssignDialogMainSelector>(GmdAssignDialogMainSelector.class, this, BdvgenmetadataPackage.GMD_ASSIGN_DIALOG_MAIN_SELECTOR_LIST__GMDASSIGNDIALOGMAINSELECTOR);
        }
        return gmdassigndialogmainselector;
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ASSIGN_DIALOG_MAIN_SELECTOR_LIST__GMDASSIGNDIALOGMAINSELECTOR:
                // Removes the detached child from the list without triggering another inverse
                // callback.
                return ((InternalEList<?>) getGmdassigndialogmainselector()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ASSIGN_DIALOG_MAIN_SELECTOR_LIST__GMDASSIGNDIALOGMAINSELECTOR:
                return getGmdassigndialogmainselector();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ASSIGN_DIALOG_MAIN_SELECTOR_LIST__GMDASSIGNDIALOGMAINSELECTOR:
                // Replace semantics: clear, then add from newValue, so an empty collection leaves
                // the list empty. A null newValue makes addAll throw after the clear has already
                // happened.
                getGmdassigndialogmainselector().clear();
                getGmdassigndialogmainselector().addAll((Collection<? extends GmdAssignDialogMainSelector>) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ASSIGN_DIALOG_MAIN_SELECTOR_LIST__GMDASSIGNDIALOGMAINSELECTOR:
                // Empties the list but keeps the list object itself.
                getGmdassigndialogmainselector().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ASSIGN_DIALOG_MAIN_SELECTOR_LIST__GMDASSIGNDIALOGMAINSELECTOR:
                // A list that exists but is empty counts as unset.
                return gmdassigndialogmainselector != null && !gmdassigndialogmainselector.isEmpty();
        }
        return super.eIsSet(featureID);
    }
}
