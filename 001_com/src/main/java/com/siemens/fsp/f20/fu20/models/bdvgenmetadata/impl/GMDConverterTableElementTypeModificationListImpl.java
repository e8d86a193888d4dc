/*
 * Implements an object that owns a containment list of entity mapping rule lists and nothing else.
 * Unlike the converter-table list classes, it extends MinimalEObjectImpl.Container directly, so it
 * carries no list type. The getter creates the list on first use, and eGet, eSet and eUnset go
 * through it. eIsSet checks the field, so an untouched object stays unset without allocating.
 * Elements added become children of this object, and eInverseRemove handles their removal when
 * they are taken away from the other side.
 */
package com.siemens.fsp.f20.fu20.models.bdvgenmetadata.impl;

import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.BdvgenmetadataPackage;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GMDConverterTableElementTypeModificationList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GMDEntityMappingRuleList;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>GMDConverterTableElementTypeModificationList</b></em>'. <!-- end-user-doc -->
 */
public class GMDConverterTableElementTypeModificationListImpl extends MinimalEObjectImpl.Container implements GMDConverterTableElementTypeModificationList
{
    /**
     * Created lazily; null means the list has never been requested.
     */
    protected EList<GMDEntityMappingRuleList> gMDEntityMappingRuleList;

    /**
     * Instances are created by the package factory.
     */
    protected GMDConverterTableElementTypeModificationListImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return BdvgenmetadataPackage.Literals.GMD_CONVERTER_TABLE_ELEMENT_TYPE_MODIFICATION_LIST;
    }

    @Override
    public EList<GMDEntityMappingRuleList> getGMDEntityMappingRuleList()
    {
        if (gMDEntityMappingRuleList == null)
        {
            // Containment list: this object becomes each element's container, and an element
            // already held elsewhere is moved here when it is added.
            gMDEntityMappingRuleList = new EObjectContainmentEList<GMDEntityMappingRuleList>(GMDEntityMappingRuleList.class, this, BdvgenmetadataPackage.GMD_CONVERTER_TABLE_ELEMENT_TYPE_MODIFICATION_LIST__GMD_ENTITY_MAPPING_RULE_LIST);
        }
        return gMDEntityMappingRuleList;
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_CONVERTER_TABLE_ELEMENT_TYPE_MODIFICATION_LIST__GMD_ENTITY_MAPPING_RULE_LIST:
                // Called during a move or removal begun from the element's side; basicRemove takes
                // it out of the list without another inverse call.
                return ((InternalEList<?>) getGMDEntityMappingRuleList()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_CONVERTER_TABLE_ELEMENT_TYPE_MODIFICATION_LIST__GMD_ENTITY_MAPPING_RULE_LIST:
                return getGMDEntityMappingRuleList();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_CONVERTER_TABLE_ELEMENT_TYPE_MODIFICATION_LIST__GMD_ENTITY_MAPPING_RULE_LIST:
                // Clearing before adding makes eSet a full replacement; for example, setting [a,
                // b] over [c] leaves [a, b]. The value must be a Collection.
                getGMDEntityMappingRuleList().clear();
                getGMDEntityMappingRuleList().addAll((Collection<? extends GMDEntityMappingRuleList>) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_CONVERTER_TABLE_ELEMENT_TYPE_MODIFICATION_LIST__GMD_ENTITY_MAPPING_RULE_LIST:
                // Clears the entries but keeps the list object; eIsSet then returns false.
                getGMDEntityMappingRuleList().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_CONVERTER_TABLE_ELEMENT_TYPE_MODIFICATION_LIST__GMD_ENTITY_MAPPING_RULE_LIST:
                // False both for a null field and for an empty list.
                return gMDEntityMappingRuleList != null && !gMDEntityMappingRuleList.isEmpty();
        }
        return super.eIsSet(featureID);
    }
}
