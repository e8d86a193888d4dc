/*
 * Model object for an element instance filter that pairs an enum-valued filter type with an owned,
 * ordered list of filter rules. The filter type never holds null, because the setter substitutes
 * the default, the first entry of ListType.values(). The rule list is a lazily created containment
 * list whose elements take this object as their container. The reflective methods route each
 * feature ID to these accessors, and eInverseRemove takes a rule out of the list when it is moved
 * to another container.
 */
package com.siemens.fsp.f20.fu20.models.bdvgenmetadata.impl;

import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.BdvgenmetadataPackage;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdAbstractFilterRule;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdElementInstanceFilter;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.ListType;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>GmdElementInstanceFilter</b></em>'. <!-- end-user-doc -->
 */
public class GmdElementInstanceFilterImpl extends MinimalEObjectImpl.Container implements GmdElementInstanceFilter
{
    /**
     * The default filter type is whichever entry ListType declares first; reordering ListType's
     * entries changes this default and therefore what eIsSet reports.
     */
    protected static final ListType FILTER_TYPE_EDEFAULT = ListType.values()[0];

    protected ListType filterType = FILTER_TYPE_EDEFAULT;

    /**
     * Owned rules, null until first requested through getGmdFilterRule.
     */
    protected EList<GmdAbstractFilterRule> gmdFilterRule;

    /**
     * Instances are created by the package factory.
     */
    protected GmdElementInstanceFilterImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return BdvgenmetadataPackage.Literals.GMD_ELEMENT_INSTANCE_FILTER;
    }

    @Override
    public ListType getFilterType()
    {
        return filterType;
    }

    @Override
    public void setFilterType(ListType newFilterType)
    {
        ListType oldFilterType = filterType;
        // Null is mapped to the default: setFilterType(null) leaves filterType equal to
        // FILTER_TYPE_EDEFAULT, and the notification reports that value, not null.
        filterType = newFilterType == null ? FILTER_TYPE_EDEFAULT : newFilterType;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_ELEMENT_INSTANCE_FILTER__FILTER_TYPE, oldFilterType, filterType));
        }
    }

    @Override
    public EList<GmdAbstractFilterRule> getGmdFilterRule()
    {
        if (gmdFilterRule == null)
        {
            // Containment list typed to GmdAbstractFilterRule: each added rule takes this filter
            // as its container, and a rule owned elsewhere is moved here.
            gmdFilterRule = new EObjectContainmentEList<GmdAbstractFilterRule>(GmdAbstractFilterRule.class, this, BdvgenmetadataPackage.GMD_ELEMENT_INSTANCE_FILTER__GMD_FILTER_RULE);
        }
        return gmdFilterRule;
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ELEMENT_INSTANCE_FILTER__GMD_FILTER_RULE:
                // Drops a rule that is being re-homed; basicRemove does not call back into the
                // rule, whose container change is already under way.
                return ((InternalEList<?>) getGmdFilterRule()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ELEMENT_INSTANCE_FILTER__FILTER_TYPE:
                return getFilterType();
            case BdvgenmetadataPackage.GMD_ELEMENT_INSTANCE_FILTER__GMD_FILTER_RULE:
                return getGmdFilterRule();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ELEMENT_INSTANCE_FILTER__FILTER_TYPE:
                setFilterType((ListType) newValue);
                return;
            case BdvgenmetadataPackage.GMD_ELEMENT_INSTANCE_FILTER__GMD_FILTER_RULE:
                getGmdFilterRule().clear();
                // Rules are replaced by clear then addAll, so the old rules are detached first;
                // rules taken from another container leave that container's list.
                getGmdFilterRule().addAll((Collection<? extends GmdAbstractFilterRule>) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ELEMENT_INSTANCE_FILTER__FILTER_TYPE:
                // Unset is the same as assigning the default through the setter, so it notifies
                // like an ordinary set.
                setFilterType(FILTER_TYPE_EDEFAULT);
                return;
            case BdvgenmetadataPackage.GMD_ELEMENT_INSTANCE_FILTER__GMD_FILTER_RULE:
                getGmdFilterRule().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ELEMENT_INSTANCE_FILTER__FILTER_TYPE:
                // Set means different from the default, so explicitly assigning the first ListType
                // entry still reads as unset to any caller relying on eIsSet.
                return FILTER_TYPE_EDEFAULT == null ? filterType != null : !FILTER_TYPE_EDEFAULT.equals(filterType);
            case BdvgenmetadataPackage.GMD_ELEMENT_INSTANCE_FILTER__GMD_FILTER_RULE:
                // The rules count as set only when the list exists and holds at least one rule.
                return gmdFilterRule != null && !gmdFilterRule.isEmpty();
        }
        return super.eIsSet(featureID);
    }
}
