/*
 * Models a rule made of a contained list of affected attributes and one contained filter list
 * object. The attribute list is created on first access like the other containment lists. The
 * filters reference is managed by hand: setFilters detaches the old object, attaches the new one,
 * records the change through basicSetFilters and then dispatches all collected notifications at
 * once. eInverseRemove is the reverse path: when a contained object leaves this rule, it clears
 * the list entry or the filters field without calling back into the child.
 */
package com.siemens.fsp.f20.fu20.models.converter.impl;

import com.siemens.fsp.f20.fu20.models.converter.AffectedAttribute;
import com.siemens.fsp.f20.fu20.models.converter.ConverterPackage;
import com.siemens.fsp.f20.fu20.models.converter.ElementInstanceFilterList;
import com.siemens.fsp.f20.fu20.models.converter.Rule;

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
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Rule</b></em>'. <!-- end-user-doc -->
 */
public class RuleImpl extends MinimalEObjectImpl.Container implements Rule
{
    /**
     * Stays null until getAffectedAttributes is first called.
     */
    protected EList<AffectedAttribute> affectedAttributes;

    /**
     * A single contained child; null means the rule has no filters, and eIsSet reports it as
     * unset.
     */
    protected ElementInstanceFilterList filters;

    /**
     * Instances are created by the package factory.
     */
    protected RuleImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return ConverterPackage.Literals.RULE;
    }

    @Override
    public EList<AffectedAttribute> getAffectedAttributes()
    {
        if (affectedAttributes == null)
        {
            affectedAttributes = new EObjectContainmentEList<AffectedAttribute>(AffectedAttribute.class, this, ConverterPackage.RULE__AFFECTED_ATTRIBUTES);
        }
        return affectedAttributes;
    }

    @Override
    public ElementInstanceFilterList getFilters()
    {
        return filters;
    }

    /**
     * Assigns the field and records a SET notification without touching the child's container
     * side, which setFilters or an inverse call must already have handled. It starts a new chain
     * when msgs is null and otherwise appends, then returns the chain for the caller to dispatch.
     */
    public NotificationChain basicSetFilters(ElementInstanceFilterList newFilters, NotificationChain msgs)
    {
        ElementInstanceFilterList oldFilters = filters;
        filters = newFilters;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ConverterPackage.RULE__FILTERS, oldFilters, newFilters);
            if (msgs == null)
            {
                msgs = notification;
            }
            else
            {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    @Override
    public void setFilters(ElementInstanceFilterList newFilters)
    {
        // This is a reference comparison; passing the object already held skips all container
        // changes and only sends a notification whose old and new values are equal.
        if (newFilters != filters)
        {
            NotificationChain msgs = null;
            if (filters != null)
            {
                // EOPPOSITE_FEATURE_BASE minus the feature ID tells the old child that it is
                // leaving this container through a containment with no declared opposite.
                msgs = ((InternalEObject) filters).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ConverterPackage.RULE__FILTERS, null, msgs);
            }
            if (newFilters != null)
            {
                // Attaches the new child to this rule; EMF also takes it out of any earlier
                // container and adds those notifications to msgs.
                msgs = ((InternalEObject) newFilters).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ConverterPackage.RULE__FILTERS, null, msgs);
            }
            // The field is updated only after both inverse calls, so dispatch below sends every
            // notification of the change together.
            msgs = basicSetFilters(newFilters, msgs);
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, ConverterPackage.RULE__FILTERS, newFilters, newFilters));
        }
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID)
        {
            case ConverterPackage.RULE__AFFECTED_ATTRIBUTES:
                return ((InternalEList<?>) getAffectedAttributes()).basicRemove(otherEnd, msgs);
            case ConverterPackage.RULE__FILTERS:
                // Reached when the filters object leaves this rule; only the field is cleared,
                // because the child's own container change is already under way.
                return basicSetFilters(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case ConverterPackage.RULE__AFFECTED_ATTRIBUTES:
                return getAffectedAttributes();
            case ConverterPackage.RULE__FILTERS:
                return getFilters();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case ConverterPackage.RULE__AFFECTED_ATTRIBUTES:
                getAffectedAttributes().clear();
                // The list is cleared and then refilled, so it ends up holding exactly the given
                // collection; newValue must be a Collection.
                getAffectedAttributes().addAll((Collection<? extends AffectedAttribute>) newValue);
                return;
            case ConverterPackage.RULE__FILTERS:
                setFilters((ElementInstanceFilterList) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case ConverterPackage.RULE__AFFECTED_ATTRIBUTES:
                getAffectedAttributes().clear();
                return;
            case ConverterPackage.RULE__FILTERS:
                // Going through setFilters detaches the current filters object from this rule and
                // notifies listeners.
                setFilters((ElementInstanceFilterList) null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case ConverterPackage.RULE__AFFECTED_ATTRIBUTES:
                return affectedAttributes != null && !affectedAttributes.isEmpty();
            case ConverterPackage.RULE__FILTERS:
                // Any non-null filters object counts as set, even if it holds no filters.
                return filters != null;
        }
        return super.eIsSet(featureID);
    }
}
