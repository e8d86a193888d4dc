/*
 * Holds one multi-valued containment feature, a list of GmdElementInstanceFilter children. The
 * list is reachable through the typed getter and through EMF's reflective eGet, eSet, eUnset and
 * eIsSet, which switch on the feature ID and pass any other ID to the superclass. The list is
 * created lazily on first access. Reflective reads and writes go through the getter and may
 * allocate it, while eIsSet reads the field directly and does not.
 */
package com.siemens.fsp.f20.fu20.models.bdvgenmetadata.impl;

import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.BdvgenmetadataPackage;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdElementInstanceFilter;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdElementInstanceFilterList;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>GmdElementInstanceFilterList</b></em>'. <!-- end-user-doc -->
 */
public class GmdElementInstanceFilterListImpl extends MinimalEObjectImpl.Container implements GmdElementInstanceFilterList
{
    /**
     * Null until getGmdElementInstanceFilter is first called. eIsSet treats null and an empty list
     * alike as unset.
     */
    protected EList<GmdElementInstanceFilter> gmdElementInstanceFilter;

    /**
     * Instances are created by the package factory.
     */
    protected GmdElementInstanceFilterListImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return BdvgenmetadataPackage.Literals.GMD_ELEMENT_INSTANCE_FILTER_LIST;
    }

    @Override
    public EList<GmdElementInstanceFilter> getGmdElementInstanceFilter()
    {
        if (gmdElementInstanceFilter == null)
        {
            // A containment list makes this object the container of every filter added to it, so a
            // filter added here is taken out of any container it had before. The feature ID tells
            // the list which feature to name in its change notifications.
            gmdElementInstanceFilter = new EObjectContainmentEList<GmdElementInstanceFilter>(GmdElementInstanceFilter.class, this, BdvgenmetadataPackage.GMD_ELEMENT_INSTANCE_FILTER_LIST__GMD_ELEMENT_INSTANCE_FILTER);
        }
        return gmdElementInstanceFilter;
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ELEMENT_INSTANCE_FILTER_LIST__GMD_ELEMENT_INSTANCE_FILTER:
                // EMF calls this when a contained filter is moved to another container or deleted.
                // basicRemove drops it from the list without calling back into the filter, and
                // appends the removal notification to msgs for the caller to dispatch.
                return ((InternalEList<?>) getGmdElementInstanceFilter()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ELEMENT_INSTANCE_FILTER_LIST__GMD_ELEMENT_INSTANCE_FILTER:
                return getGmdElementInstanceFilter();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ELEMENT_INSTANCE_FILTER_LIST__GMD_ELEMENT_INSTANCE_FILTER:
                // eSet replaces the contents rather than merging them: for a list holding [c],
                // eSet(id, [a, b]) leaves exactly [a, b]. newValue must be a Collection of
                // filters.
                getGmdElementInstanceFilter().clear();
                getGmdElementInstanceFilter().addAll((Collection<? extends GmdElementInstanceFilter>) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ELEMENT_INSTANCE_FILTER_LIST__GMD_ELEMENT_INSTANCE_FILTER:
                // Unsetting empties the list but keeps the list object, so eIsSet then reports
                // false.
                getGmdElementInstanceFilter().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ELEMENT_INSTANCE_FILTER_LIST__GMD_ELEMENT_INSTANCE_FILTER:
                return gmdElementInstanceFilter != null && !gmdElementInstanceFilter.isEmpty();
        }
        return super.eIsSet(featureID);
    }
}
