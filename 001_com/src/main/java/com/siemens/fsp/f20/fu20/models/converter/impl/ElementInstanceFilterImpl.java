/*
 * Holds one instance filter as an EMF model object: a filter-type enum that defaults to NONE, a
 * containment list of PropertyOrPathValue parameters that is created on first use, and a single
 * contained FilterMethod. The typed getters and setters keep the fields and send SET notifications
 * to attached adapters. The reflective eGet, eSet, eUnset and eIsSet methods route each feature ID
 * to those same accessors. Replacing the filter method follows the containment protocol: the old
 * child is detached, the new one attached, and basicSetFilterMethod adds its notification to one
 * chain that is dispatched at the end.
 */
package com.siemens.fsp.f20.fu20.models.converter.impl;

import com.siemens.fsp.f20.fu20.models.converter.ConverterPackage;
import com.siemens.fsp.f20.fu20.models.converter.ElementInstanceFilter;
import com.siemens.fsp.f20.fu20.models.converter.FilterMethod;
import com.siemens.fsp.f20.fu20.models.converter.FilterType;
import com.siemens.fsp.f20.fu20.models.converter.PropertyOrPathValue;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Element Instance Filter</b></em>'.
 * <p>
 * The following features are implemented (feature IDs 0 to 2):
 * <ul>
 * <li>{@link #getFilterType <em>Filter Type</em>}</li>
 * <li>{@link #getInstanceParameters <em>Instance Parameters</em>}</li>
 * <li>{@link #getFilterMethod <em>Filter Method</em>}</li>
 * </ul>
 * </p>
 */
public class ElementInstanceFilterImpl extends EObjectImpl implements ElementInstanceFilter {
    
    /**
     * The default value of the '{@link #getFilterType() <em>Filter Type</em>}'
     * attribute.
     * @see #getFilterType()
     */
    protected static final FilterType FILTER_TYPE_EDEFAULT = FilterType.NONE;

    /**
     * The cached value of the '{@link #getFilterType() <em>Filter Type</em>}'
     * attribute.
     *
     * @see #getFilterType()
     */
    protected FilterType filterType = FILTER_TYPE_EDEFAULT;

	/**
     * The cached value of the '{@link #getInstanceParameters()
     * <em>Instance Parameters</em>}' containment reference list.
     * @see #getInstanceParameters()
     */
	protected EList<PropertyOrPathValue> instanceParameters;

	/**
     * The cached value of the '{@link #getFilterMethod() <em>Filter Method</em>}'
     * containment reference.
     * @see #getFilterMethod()
     */
	protected FilterMethod filterMethod;

	/**
	 * Starts with filterType at NONE and both containment features null; the parameter list only
	 * comes into being through its getter.
	 */
	protected ElementInstanceFilterImpl() {
        super();
    }

	@Override
    protected EClass eStaticClass() {
        // The feature IDs used in the switches below belong to this EClass, so the returned
        // literal must be the ELEMENT_INSTANCE_FILTER entry of the package.
        return ConverterPackage.Literals.ELEMENT_INSTANCE_FILTER;
    }

	@Override
    public FilterType getFilterType() {
        return filterType;
    }

	@Override
    public void setFilterType(FilterType newFilterType) {
        FilterType oldFilterType = filterType;
        // A null argument is stored as NONE, so getFilterType never returns null; for example,
        // passing null while the type is X stores NONE and notifies old X, new NONE.
        filterType = (newFilterType == null) ? FILTER_TYPE_EDEFAULT : newFilterType;
        // The notification is sent even when the value does not change, and it carries the
        // normalized value rather than the raw argument.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ConverterPackage.ELEMENT_INSTANCE_FILTER__FILTER_TYPE,
                    oldFilterType, filterType));
    }

	@SuppressWarnings("unchecked")
    @Override
    public EList<PropertyOrPathValue> getInstanceParameters() {
        // The list is built on first access; eIsSet reads the field directly so that asking
        // whether the feature is set does not create the list.
        if (instanceParameters == null) {
            // Each PropertyOrPathValue added to this containment list gets this filter as its
            // container and is taken out of any previous container.
            instanceParameters = new EObjectContainmentEList<>(PropertyOrPathValue.class, this,
                    ConverterPackage.ELEMENT_INSTANCE_FILTER__INSTANCE_PARAMETERS);
        }
        return instanceParameters;
    }

	@Override
    public FilterMethod getFilterMethod() {
        return filterMethod;
    }

	/**
	 * Sets the field without touching the child's container link, for callers that have already
	 * handled that side (setFilterMethod, eInverseRemove). The SET notification is appended to
	 * msgs, or becomes the chain when msgs is null, and the caller must dispatch the returned
	 * chain.
	 */
	public NotificationChain basicSetFilterMethod(FilterMethod newFilterMethod, NotificationChain msgs) {
        FilterMethod oldFilterMethod = filterMethod;
        filterMethod = newFilterMethod;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    ConverterPackage.ELEMENT_INSTANCE_FILTER__FILTER_METHOD, oldFilterMethod, newFilterMethod);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

	@Override
    public void setFilterMethod(FilterMethod newFilterMethod) {
        // Identity comparison: only a different object goes through detach and attach. Passing the
        // current object again just sends a SET notification whose old and new values are the
        // same.
        if (newFilterMethod != filterMethod) {
            NotificationChain msgs = null;
            // The old child is detached first so that its container pointer is cleared.
            // EOPPOSITE_FEATURE_BASE minus the feature ID marks a containment that has no opposite
            // reference.
            if (filterMethod != null)
                msgs = ((InternalEObject) filterMethod).eInverseRemove(this,
                        EOPPOSITE_FEATURE_BASE - ConverterPackage.ELEMENT_INSTANCE_FILTER__FILTER_METHOD, null, msgs);
            // Attaching the new child takes it out of any previous container, and that container's
            // notifications join the same chain.
            if (newFilterMethod != null)
                msgs = ((InternalEObject) newFilterMethod).eInverseAdd(this,
                        EOPPOSITE_FEATURE_BASE - ConverterPackage.ELEMENT_INSTANCE_FILTER__FILTER_METHOD, null, msgs);
            msgs = basicSetFilterMethod(newFilterMethod, msgs);
            // All collected notifications go out together, and only after the field holds its new
            // value.
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ConverterPackage.ELEMENT_INSTANCE_FILTER__FILTER_METHOD,
                    newFilterMethod, newFilterMethod));
    }

	@SuppressWarnings("unchecked")
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        // Runs when a child leaves this filter for another container. The filter method is nulled
        // directly without calling back into the child, which is already being moved.
        switch (featureID) {
            case ConverterPackage.ELEMENT_INSTANCE_FILTER__INSTANCE_PARAMETERS:
                return ((InternalEList<?>) getInstanceParameters()).basicRemove(otherEnd, msgs);
            case ConverterPackage.ELEMENT_INSTANCE_FILTER__FILTER_METHOD:
                return basicSetFilterMethod(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

	@Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case ConverterPackage.ELEMENT_INSTANCE_FILTER__FILTER_TYPE:
                return getFilterType();
            case ConverterPackage.ELEMENT_INSTANCE_FILTER__INSTANCE_PARAMETERS:
                return getInstanceParameters();
            case ConverterPackage.ELEMENT_INSTANCE_FILTER__FILTER_METHOD:
                return getFilterMethod();
        }
        return super.eGet(featureID, resolve, coreType);
    }

	@SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case ConverterPackage.ELEMENT_INSTANCE_FILTER__FILTER_TYPE:
                setFilterType((FilterType) newValue);
                return;
            case ConverterPackage.ELEMENT_INSTANCE_FILTER__INSTANCE_PARAMETERS:
                // Keeps the same list object and replaces its contents; newValue must be a
                // collection of PropertyOrPathValue.
                getInstanceParameters().clear();
                getInstanceParameters().addAll((Collection<? extends PropertyOrPathValue>) newValue);
                return;
            case ConverterPackage.ELEMENT_INSTANCE_FILTER__FILTER_METHOD:
                setFilterMethod((FilterMethod) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

	@Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case ConverterPackage.ELEMENT_INSTANCE_FILTER__FILTER_TYPE:
                // Writes NONE back, which eIsSet then reports as not set.
                setFilterType(FILTER_TYPE_EDEFAULT);
                return;
            case ConverterPackage.ELEMENT_INSTANCE_FILTER__INSTANCE_PARAMETERS:
                getInstanceParameters().clear();
                return;
            case ConverterPackage.ELEMENT_INSTANCE_FILTER__FILTER_METHOD:
                // Goes through setFilterMethod so that the removed child is detached and
                // notifications are sent.
                setFilterMethod((FilterMethod) null);
                return;
        }
        super.eUnset(featureID);
    }

	@Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case ConverterPackage.ELEMENT_INSTANCE_FILTER__FILTER_TYPE:
                // A filter type set explicitly to NONE cannot be told apart from one that was
                // never set.
                return filterType != FILTER_TYPE_EDEFAULT;
            case ConverterPackage.ELEMENT_INSTANCE_FILTER__INSTANCE_PARAMETERS:
                // An empty list counts as unset, whether or not it has been created.
                return instanceParameters != null && !instanceParameters.isEmpty();
            case ConverterPackage.ELEMENT_INSTANCE_FILTER__FILTER_METHOD:
                return filterMethod != null;
        }
        return super.eIsSet(featureID);
    }

	@Override
    public String toString() {
        // For a proxy, only the base description is returned.
        if (eIsProxy())
            return super.toString();

        // Only filterType is appended; the parameter list and filter method are left out, for
        // example "... (filterType: NONE)".
        StringBuffer lResult = new StringBuffer(super.toString());
        lResult.append(" (filterType: ");
        lResult.append(filterType);
        lResult.append(')');
        return lResult.toString();
    }

} //ElementInstanceFilterImpl
