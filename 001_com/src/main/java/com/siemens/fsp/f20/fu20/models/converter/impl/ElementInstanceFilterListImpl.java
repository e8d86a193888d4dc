/*
 * Wraps an ordered containment list of ElementInstanceFilter objects as an EMF model object. The
 * list is created on the first call to getInstanceFilters. The reflective eGet, eSet, eUnset and
 * eIsSet methods send the single INSTANCE_FILTERS feature ID to that list and pass every other ID
 * to EObjectImpl.
 */
package com.siemens.fsp.f20.fu20.models.converter.impl;

import com.siemens.fsp.f20.fu20.models.converter.ConverterPackage;
import com.siemens.fsp.f20.fu20.models.converter.ElementInstanceFilter;
import com.siemens.fsp.f20.fu20.models.converter.ElementInstanceFilterList;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Element Instance Filter List</b></em>'.
 * <p>
 * The following features are implemented (feature ID 0):
 * <ul>
 * <li>{@link #getInstanceFilters <em>Instance Filters</em>}</li>
 * </ul>
 * </p>
 */
public class ElementInstanceFilterListImpl extends EObjectImpl implements ElementInstanceFilterList {
    /**
     * The cached value of the '{@link #getInstanceFilters()
     * <em>Instance Filters</em>}' containment reference list.
     * @see #getInstanceFilters()
     */
	protected EList<ElementInstanceFilter> instanceFilters;

	/**
	 * The filter list field stays null until getInstanceFilters is first called.
	 */
	protected ElementInstanceFilterListImpl() {
        super();
    }

	@Override
    protected EClass eStaticClass() {
        return ConverterPackage.Literals.ELEMENT_INSTANCE_FILTER_LIST;
    }

	@SuppressWarnings("unchecked")
    @Override
    public EList<ElementInstanceFilter> getInstanceFilters() {
        // Built lazily, so eIsSet below checks the field for null instead of calling the getter.
        if (instanceFilters == null) {
            // Adding a filter makes this list its container and takes it out of any previous
            // container.
            instanceFilters = new EObjectContainmentEList<>(ElementInstanceFilter.class, this,
                    ConverterPackage.ELEMENT_INSTANCE_FILTER_LIST__INSTANCE_FILTERS);
        }
        return instanceFilters;
    }

	@SuppressWarnings("unchecked")
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case ConverterPackage.ELEMENT_INSTANCE_FILTER_LIST__INSTANCE_FILTERS:
                // Runs when a contained filter is moved elsewhere; basicRemove drops it from the
                // list without calling back into the filter.
                return ((InternalEList<?>) getInstanceFilters()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

	@Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case ConverterPackage.ELEMENT_INSTANCE_FILTER_LIST__INSTANCE_FILTERS:
                return getInstanceFilters();
        }
        return super.eGet(featureID, resolve, coreType);
    }

	@SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case ConverterPackage.ELEMENT_INSTANCE_FILTER_LIST__INSTANCE_FILTERS:
                // Replaces the contents in place; filters that were held before are released as
                // they are cleared.
                getInstanceFilters().clear();
                getInstanceFilters().addAll((Collection<? extends ElementInstanceFilter>) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

	@Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case ConverterPackage.ELEMENT_INSTANCE_FILTER_LIST__INSTANCE_FILTERS:
                // Only empties the list and keeps the list object; eIsSet then reports false.
                getInstanceFilters().clear();
                return;
        }
        super.eUnset(featureID);
    }

	@Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case ConverterPackage.ELEMENT_INSTANCE_FILTER_LIST__INSTANCE_FILTERS:
                // An uncreated list and an empty list both count as unset.
                return instanceFilters != null && !instanceFilters.isEmpty();
        }
        return super.eIsSet(featureID);
    }

} //ElementInstanceFilterListImpl
