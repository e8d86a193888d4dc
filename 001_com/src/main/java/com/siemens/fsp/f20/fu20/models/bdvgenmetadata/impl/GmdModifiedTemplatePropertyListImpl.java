/*
 * Keeps an ordered list of GmdModifiedProperty children that this object owns through EMF
 * containment, and serves it through a typed getter and through the feature-id switches EMF calls
 * for reflective access. The getter creates the list on first use. eInverseRemove, eGet, eSet and
 * eUnset all go through that getter, while eIsSet reads the field directly so that a query never
 * creates the list.
 */
package com.siemens.fsp.f20.fu20.models.bdvgenmetadata.impl;

import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.BdvgenmetadataPackage;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdModifiedProperty;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdModifiedTemplatePropertyList;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>GmdModifiedTemplatePropertyList</b></em>'. <!-- end-user-doc -->
 */
public class GmdModifiedTemplatePropertyListImpl extends MinimalEObjectImpl.Container implements GmdModifiedTemplatePropertyList
{
    protected EList<GmdModifiedProperty> gmdmodifiedproperty;

    /**
     * Instances are created by the package factory.
     */
    protected GmdModifiedTemplatePropertyListImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return BdvgenmetadataPackage.Literals.GMD_MODIFIED_TEMPLATE_PROPERTY_LIST;
    }

    @Override
    public EList<GmdModifiedProperty> getGmdmodifiedproperty()
    {
        if (gmdmodifiedproperty == null)
        {
            // The feature id given here is what each added child records as its container feature.
            // Adding a child that already sits in another container moves it here.
            gmdmodifiedproperty = new EObjectContainmentEList<GmdModifiedProperty>(GmdModifiedProperty.class, this, BdvgenmetadataPackage.GMD_MODIFIED_TEMPLATE_PROPERTY_LIST__GMDMODIFIEDPROPERTY);
        }
        return gmdmodifiedproperty;
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_MODIFIED_TEMPLATE_PROPERTY_LIST__GMDMODIFIEDPROPERTY:
                // Reached when a child leaves this list from its own side. basicRemove takes it
                // out without calling back into the child and queues the removal notification on
                // msgs.
                return ((InternalEList<?>) getGmdmodifiedproperty()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_MODIFIED_TEMPLATE_PROPERTY_LIST__GMDMODIFIEDPROPERTY:
                return getGmdmodifiedproperty();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_MODIFIED_TEMPLATE_PROPERTY_LIST__GMDMODIFIEDPROPERTY:
                // Clearing first leaves exactly the elements of newValue, in its order. Each
                // cleared child loses this object as its container.
                getGmdmodifiedproperty().clear();
                getGmdmodifiedproperty().addAll((Collection<? extends GmdModifiedProperty>) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_MODIFIED_TEMPLATE_PROPERTY_LIST__GMDMODIFIEDPROPERTY:
                getGmdmodifiedproperty().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_MODIFIED_TEMPLATE_PROPERTY_LIST__GMDMODIFIEDPROPERTY:
                // A list that exists but is empty counts as unset, which is the same state eUnset
                // leaves behind.
                return gmdmodifiedproperty != null && !gmdmodifiedproperty.isEmpty();
        }
        return super.eIsSet(featureID);
    }
}
