/*
 * Holds an ordered, lazily created containment list of GmdSpecificConverterTableRules objects and
 * exposes it through a typed getter and through EMF's reflective eGet, eSet, eUnset and eIsSet
 * calls keyed by feature ID. Every reflective path except eIsSet goes through the getter, so from
 * the first access on the list is the single store for the feature. Feature IDs other than this
 * class's one are passed up to the base container implementation.
 */
package com.siemens.fsp.f20.fu20.models.bdvgenmetadata.impl;

import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.BdvgenmetadataPackage;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdSpecificConverterTableRules;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdSpecificConverterTableRulesList;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>GmdSpecificConverterTableRulesList</b></em>'. <!-- end-user-doc -->
 */
public class GmdSpecificConverterTableRulesListImpl extends MinimalEObjectImpl.Container implements GmdSpecificConverterTableRulesList
{
    /**
     * Stays null until getGmdSpecificConverterTableRules is first called; eIsSet reads the field
     * directly, so asking whether the feature is set never creates the list.
     */
    protected EList<GmdSpecificConverterTableRules> gmdSpecificConverterTableRules;

    /**
     * Instances are created by the package factory.
     */
    protected GmdSpecificConverterTableRulesListImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return BdvgenmetadataPackage.Literals.GMD_SPECIFIC_CONVERTER_TABLE_RULES_LIST;
    }

    @Override
    public EList<GmdSpecificConverterTableRules> getGmdSpecificConverterTableRules()
    {
        if (gmdSpecificConverterTableRules == null)
        {
            // Created on first use, so an object that never touches the feature carries no list;
            // the containment list makes this object the container of each added rule and reports
            // changes under this feature ID.
            gmdSpecificConverterTableRules = new EObjectContainmentEList<GmdSpecificConverterTableRules>(GmdSpecificConverterTableRules.class, this, BdvgenmetadataPackage.GMD_SPECIFIC_CONVERTER_TABLE_RULES_LIST__GMD_SPECIFIC_CONVERTER_TABLE_RULES);
        }
        return gmdSpecificConverterTableRules;
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_SPECIFIC_CONVERTER_TABLE_RULES_LIST__GMD_SPECIFIC_CONVERTER_TABLE_RULES:
                // Reached when a contained rule is moved to another container or otherwise leaves
                // this one; basicRemove drops it from the list without calling back into the
                // child, and any resulting notification is chained onto msgs.
                return ((InternalEList<?>) getGmdSpecificConverterTableRules()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_SPECIFIC_CONVERTER_TABLE_RULES_LIST__GMD_SPECIFIC_CONVERTER_TABLE_RULES:
                return getGmdSpecificConverterTableRules();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_SPECIFIC_CONVERTER_TABLE_RULES_LIST__GMD_SPECIFIC_CONVERTER_TABLE_RULES:
                // Replacing the contents means clearing first, which detaches every current rule,
                // then adding each element of the supplied collection in its order; newValue must
                // be a Collection of GmdSpecificConverterTableRules or the cast fails.
                getGmdSpecificConverterTableRules().clear();
                getGmdSpecificConverterTableRules().addAll((Collection<? extends GmdSpecificConverterTableRules>) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_SPECIFIC_CONVERTER_TABLE_RULES_LIST__GMD_SPECIFIC_CONVERTER_TABLE_RULES:
                // Unsetting empties the list but keeps the list object in place.
                getGmdSpecificConverterTableRules().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_SPECIFIC_CONVERTER_TABLE_RULES_LIST__GMD_SPECIFIC_CONVERTER_TABLE_RULES:
                // A list that was created but then emptied counts as unset, the same as one never
                // created.
                return gmdSpecificConverterTableRules != null && !gmdSpecificConverterTableRules.isEmpty();
        }
        return super.eIsSet(featureID);
    }
}
