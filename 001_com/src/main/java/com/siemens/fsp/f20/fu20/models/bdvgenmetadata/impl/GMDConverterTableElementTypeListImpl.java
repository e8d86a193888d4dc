/*
 * Implements a list object that owns a containment list of converter-table element types, beside
 * the list type of GmdList, which it gets through GmdListImpl. The getter builds the list lazily,
 * and eGet, eSet and eUnset all go through that getter, so they never see null. eIsSet reads the
 * field directly, so a check never allocates. Because the list is a containment list, each element
 * added becomes a child of this object, and eInverseRemove lets that link be dropped from the
 * element's side.
 */
package com.siemens.fsp.f20.fu20.models.bdvgenmetadata.impl;

import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.BdvgenmetadataPackage;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GMDConverterTableElementType;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GMDConverterTableElementTypeList;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>GMDConverterTableElementTypeList</b></em>'. <!-- end-user-doc -->
 */
public class GMDConverterTableElementTypeListImpl extends GmdListImpl implements GMDConverterTableElementTypeList
{
    /**
     * Null until the getter first runs.
     */
    protected EList<GMDConverterTableElementType> gmdconvertertableelementtype;

    /**
     * Instances are created by the package factory.
     */
    protected GMDConverterTableElementTypeListImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return BdvgenmetadataPackage.Literals.GMD_CONVERTER_TABLE_ELEMENT_TYPE_LIST;
    }

    @Override
    public EList<GMDConverterTableElementType> getGmdconvertertableelementtype()
    {
        if (gmdconvertertableelementtype == null)
        {
            // EObjectContainmentEList records this object and the feature id as each added
            // element's container; adding an element that already has another container moves it
            // here.
            gmdconvertertableelementtype = new EObjectContainmentEList<GMDConverterTableElementType>(GMDConverterTableElementType.class, this, BdvgenmetadataPackage.GMD_CONVERTER_TABLE_ELEMENT_TYPE_LIST__GMDCONVERTERTABLEELEMENTTYPE);
        }
        return gmdconvertertableelementtype;
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_CONVERTER_TABLE_ELEMENT_TYPE_LIST__GMDCONVERTERTABLEELEMENTTYPE:
                // Reached when a contained element leaves from its own side, for example when it
                // is moved elsewhere; basicRemove drops it without calling back into the element.
                return ((InternalEList<?>) getGmdconvertertableelementtype()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_CONVERTER_TABLE_ELEMENT_TYPE_LIST__GMDCONVERTERTABLEELEMENTTYPE:
                return getGmdconvertertableelementtype();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_CONVERTER_TABLE_ELEMENT_TYPE_LIST__GMDCONVERTERTABLEELEMENTTYPE:
                // Replaces the contents: clear, then add everything from newValue. For example,
                // three entries set to a two-element collection leave just those two. newValue
                // must be a Collection.
                getGmdconvertertableelementtype().clear();
                getGmdconvertertableelementtype().addAll((Collection<? extends GMDConverterTableElementType>) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_CONVERTER_TABLE_ELEMENT_TYPE_LIST__GMDCONVERTERTABLEELEMENTTYPE:
                getGmdconvertertableelementtype().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_CONVERTER_TABLE_ELEMENT_TYPE_LIST__GMDCONVERTERTABLEELEMENTTYPE:
                // A list that exists but is empty counts as unset, the same as no list at all.
                return gmdconvertertableelementtype != null && !gmdconvertertableelementtype.isEmpty();
        }
        return super.eIsSet(featureID);
    }
}
