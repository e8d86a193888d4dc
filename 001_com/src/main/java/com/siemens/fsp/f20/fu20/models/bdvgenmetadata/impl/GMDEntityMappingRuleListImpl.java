/*
 * Pairs a source name with an owned, ordered list of GMDEntityMappingRule children, on top of the
 * GmdListImpl base. The child list is created lazily on first access and is a containment list, so
 * adding a rule makes this object its container. EMF calls back into eInverseRemove when a rule is
 * detached. The reflective get, set, unset and isSet methods handle the source name and the rule
 * list here and pass any other feature ID to GmdListImpl.
 */
package com.siemens.fsp.f20.fu20.models.bdvgenmetadata.impl;

import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.BdvgenmetadataPackage;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GMDEntityMappingRule;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GMDEntityMappingRuleList;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>GMDEntityMappingRuleList</b></em>'. <!-- end-user-doc -->
 */
public class GMDEntityMappingRuleListImpl extends GmdListImpl implements GMDEntityMappingRuleList
{
    /**
     * Null default: eIsSet treats any non-null source name as set.
     */
    protected static final String SOURCE_NAME_EDEFAULT = null;

    protected String sourceName = SOURCE_NAME_EDEFAULT;

    /**
     * Stays null until getGMDEntityMappingRule is first called; eIsSet relies on this so that a
     * query does not allocate the list.
     */
    protected EList<GMDEntityMappingRule> gMDEntityMappingRule;

    /**
     * Instances are created by the package factory.
     */
    protected GMDEntityMappingRuleListImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return BdvgenmetadataPackage.Literals.GMD_ENTITY_MAPPING_RULE_LIST;
    }

    @Override
    public String getSourceName()
    {
        return sourceName;
    }

    @Override
    public void setSourceName(String newSourceName)
    {
        String oldSourceName = sourceName;
        sourceName = newSourceName;
        // Listeners receive the old and new source name. There is no equality check, so setting
        // the same value still notifies.
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_ENTITY_MAPPING_RULE_LIST__SOURCE_NAME, oldSourceName, sourceName));
        }
    }

    @Override
    public EList<GMDEntityMappingRule> getGMDEntityMappingRule()
    {
        // Lazy creation; callers must use this getter rather than the field, which may still be
        // null.
        if (gMDEntityMappingRule == null)
        {
            // Containment list: adding a rule that already sits in another container moves it
            // here. The feature ID lets notifications name this feature.
            gMDEntityMappingRule = new EObjectContainmentEList<GMDEntityMappingRule>(GMDEntityMappingRule.class, this, BdvgenmetadataPackage.GMD_ENTITY_MAPPING_RULE_LIST__GMD_ENTITY_MAPPING_RULE);
        }
        return gMDEntityMappingRule;
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ENTITY_MAPPING_RULE_LIST__GMD_ENTITY_MAPPING_RULE:
                // Called when a contained rule is moved elsewhere or removed from its inverse
                // side. basicRemove drops it from the list without triggering another inverse
                // call.
                return ((InternalEList<?>) getGMDEntityMappingRule()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ENTITY_MAPPING_RULE_LIST__SOURCE_NAME:
                return getSourceName();
            case BdvgenmetadataPackage.GMD_ENTITY_MAPPING_RULE_LIST__GMD_ENTITY_MAPPING_RULE:
                return getGMDEntityMappingRule();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ENTITY_MAPPING_RULE_LIST__SOURCE_NAME:
                setSourceName((String) newValue);
                return;
            case BdvgenmetadataPackage.GMD_ENTITY_MAPPING_RULE_LIST__GMD_ENTITY_MAPPING_RULE:
                // Replace semantics: the list is emptied first, then filled from newValue, so an
                // empty collection leaves it empty. A null newValue makes addAll throw after the
                // clear has already happened.
                getGMDEntityMappingRule().clear();
                getGMDEntityMappingRule().addAll((Collection<? extends GMDEntityMappingRule>) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ENTITY_MAPPING_RULE_LIST__SOURCE_NAME:
                setSourceName(SOURCE_NAME_EDEFAULT);
                return;
            case BdvgenmetadataPackage.GMD_ENTITY_MAPPING_RULE_LIST__GMD_ENTITY_MAPPING_RULE:
                // Unset empties the list but keeps the list object itself.
                getGMDEntityMappingRule().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ENTITY_MAPPING_RULE_LIST__SOURCE_NAME:
                return SOURCE_NAME_EDEFAULT == null ? sourceName != null : !SOURCE_NAME_EDEFAULT.equals(sourceName);
            case BdvgenmetadataPackage.GMD_ENTITY_MAPPING_RULE_LIST__GMD_ENTITY_MAPPING_RULE:
                // Reads the field rather than the getter so the query does not create the list; a
                // list that exists but is empty counts as unset.
                return gMDEntityMappingRule != null && !gMDEntityMappingRule.isEmpty();
        }
        return super.eIsSet(featureID);
    }
}
