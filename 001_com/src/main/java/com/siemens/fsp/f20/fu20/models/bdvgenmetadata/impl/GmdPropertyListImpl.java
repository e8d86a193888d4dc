/*
 * Extends the list base class with a containment list of GmdProperty children, reachable through
 * getGmdproperty and through the EMF feature-id switches. The getter builds the list on its first
 * call. eIsSet reads the field instead, so it never forces that, and any feature id this class
 * does not own is passed up to GmdListImpl.
 */
package com.siemens.fsp.f20.fu20.models.bdvgenmetadata.impl;

import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.BdvgenmetadataPackage;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdProperty;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdPropertyList;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>GmdPropertyList</b></em>'. <!-- end-user-doc -->
 */
public class GmdPropertyListImpl extends GmdListImpl implements GmdPropertyList
{
    protected EList<GmdProperty> gmdproperty;

    /**
     * Instances are created by the package factory.
     */
    protected GmdPropertyListImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return BdvgenmetadataPackage.Literals.GMD_PROPERTY_LIST;
    }

    @Override
    public EList<GmdProperty> getGmdproperty()
    {
        if (gmdproperty == null)
        {
            // The list records this object as owner and GMD_PROPERTY_LIST__GMDPROPERTY as the
            // feature. Each added GmdProperty therefore gets this object as its container and
            // leaves any container it had before.
            gmdproperty = new EObjectContainmentEList<GmdProperty>(GmdProperty.class, this, BdvgenmetadataPackage.GMD_PROPERTY_LIST__GMDPROPERTY);
        }
        return gmdproperty;
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_PROPERTY_LIST__GMDPROPERTY:
                // Called when a GmdProperty is being detached from this list from the child's
                // side. basicRemove drops it without another inverse call back into that child.
                return ((InternalEList<?>) getGmdproperty()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_PROPERTY_LIST__GMDPROPERTY:
                return getGmdproperty();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_PROPERTY_LIST__GMDPROPERTY:
                // This gives replace semantics: existing children are cleared out, and so lose
                // their container, before the elements of newValue are added in order.
                getGmdproperty().clear();
                getGmdproperty().addAll((Collection<? extends GmdProperty>) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_PROPERTY_LIST__GMDPROPERTY:
                getGmdproperty().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_PROPERTY_LIST__GMDPROPERTY:
                // A null list and an empty list both mean unset, so a cleared list reports false.
                return gmdproperty != null && !gmdproperty.isEmpty();
        }
        return super.eIsSet(featureID);
    }
}
