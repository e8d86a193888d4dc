/*
 * Maintains an ordered containment list of GmdTaskcard objects on top of GmdListImpl, built lazily
 * by getGmdtaskcard, and routes EMF's reflective get, set, unset and is-set calls for that one
 * feature to it; other feature IDs go to GmdListImpl.
 */
package com.siemens.fsp.f20.fu20.models.bdvgenmetadata.impl;

import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.BdvgenmetadataPackage;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdTaskcard;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdTaskcardList;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>GmdTaskcardList</b></em>'. <!-- end-user-doc -->
 */
public class GmdTaskcardListImpl extends GmdListImpl implements GmdTaskcardList
{
    /**
     * Left null until first read through getGmdtaskcard; eIsSet tests the field, not the getter,
     * so the check does not create the list.
     */
    protected EList<GmdTaskcard> gmdtaskcard;

    /**
     * Instances are created by the package factory.
     */
    protected GmdTaskcardListImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return BdvgenmetadataPackage.Literals.GMD_TASKCARD_LIST;
    }

    @Override
    public EList<GmdTaskcard> getGmdtaskcard()
    {
        if (gmdtaskcard == null)
        {
            // Each taskcard added becomes contained by this object, and list changes are reported
            // under the GMD_TASKCARD_LIST__GMDTASKCARD feature ID.
            gmdtaskcard = new EObjectContainmentEList<GmdTaskcard>(GmdTaskcard.class, this, BdvgenmetadataPackage.GMD_TASKCARD_LIST__GMDTASKCARD);
        }
        return gmdtaskcard;
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_TASKCARD_LIST__GMDTASKCARD:
                // Runs when a contained taskcard is taken by another container; basicRemove
                // removes it without an inverse call back to the taskcard, and any notification
                // joins msgs.
                return ((InternalEList<?>) getGmdtaskcard()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_TASKCARD_LIST__GMDTASKCARD:
                return getGmdtaskcard();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_TASKCARD_LIST__GMDTASKCARD:
                // Replacement is clear then addAll: for a supplied collection of three taskcards
                // the list ends with exactly those three, in that order.
                getGmdtaskcard().clear();
                getGmdtaskcard().addAll((Collection<? extends GmdTaskcard>) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_TASKCARD_LIST__GMDTASKCARD:
                // Unsetting empties the list but keeps the list object, so eIsSet then returns
                // false through the isEmpty check.
                getGmdtaskcard().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_TASKCARD_LIST__GMDTASKCARD:
                return gmdtaskcard != null && !gmdtaskcard.isEmpty();
        }
        return super.eIsSet(featureID);
    }
}
