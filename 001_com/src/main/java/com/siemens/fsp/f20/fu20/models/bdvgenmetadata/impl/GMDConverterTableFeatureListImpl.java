/*
 * Implements a list object that owns converter-table features as children, beside the list type of
 * GmdList, which it gets through GmdListImpl. Its getter allocates the containment list on the
 * first call, and the reflective getter and setters reuse it. eIsSet inspects the field without
 * allocating. eInverseRemove lets a child leave from its own side, keeping the list and the
 * child's container link in step.
 */
package com.siemens.fsp.f20.fu20.models.bdvgenmetadata.impl;

import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.BdvgenmetadataPackage;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GMDConverterTableFeature;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GMDConverterTableFeatureList;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>GMDConverterTableFeatureList</b></em>'. <!-- end-user-doc -->
 */
public class GMDConverterTableFeatureListImpl extends GmdListImpl implements GMDConverterTableFeatureList
{
    /**
     * Stays null until the getter first runs, which eIsSet relies on.
     */
    protected EList<GMDConverterTableFeature> gmdconvertertablefeature;

    /**
     * Instances are created by the package factory.
     */
    protected GMDConverterTableFeatureListImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return BdvgenmetadataPackage.Literals.GMD_CONVERTER_TABLE_FEATURE_LIST;
    }

    @Override
    public EList<GMDConverterTableFeature> getGmdconvertertablefeature()
    {
        if (gmdconvertertablefeature == null)
        {
            // Each added feature gets this object as its container under this feature id; a
            // feature taken from another container is moved here, not shared.
            gmdconvertertablefeature = new EObjectContainmentEList<GMDConverterTableFeature>(GMDConverterTableFeature.class, this, BdvgenmetadataPackage.GMD_CONVERTER_TABLE_FEATURE_LIST__GMDCONVERTERTABLEFEATURE);
        }
        return gmdconvertertablefeature;
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_CONVERTER_TABLE_FEATURE_LIST__GMDCONVERTERTABLEFEATURE:
                // Removes a child that is leaving this object from its own side, without firing
                // the inverse again.
                return ((InternalEList<?>) getGmdconvertertablefeature()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_CONVERTER_TABLE_FEATURE_LIST__GMDCONVERTERTABLEFEATURE:
                return getGmdconvertertablefeature();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_CONVERTER_TABLE_FEATURE_LIST__GMDCONVERTERTABLEFEATURE:
                // Full replacement: the list is emptied, then refilled from newValue, which must
                // be a Collection of features. For example, two old entries and three new ones
                // leave just the three.
                getGmdconvertertablefeature().clear();
                getGmdconvertertablefeature().addAll((Collection<? extends GMDConverterTableFeature>) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_CONVERTER_TABLE_FEATURE_LIST__GMDCONVERTERTABLEFEATURE:
                // Empties the list but keeps the instance.
                getGmdconvertertablefeature().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_CONVERTER_TABLE_FEATURE_LIST__GMDCONVERTERTABLEFEATURE:
                // Empty and absent lists both report false.
                return gmdconvertertablefeature != null && !gmdconvertertablefeature.isEmpty();
        }
        return super.eIsSet(featureID);
    }
}
