/*
 * Owns an ordered list of instance filters through an EMF containment list. A filter added here
 * gets this object as its container and is taken out of any container it had before.
 * getInstanceFilters creates the list on first use. eInverseRemove lets the containment handling
 * drop a filter from this list when it moves elsewhere. The reflective methods read, replace,
 * clear and test that same list, and any other feature ID goes to TmdElementImpl.
 */
package com.siemens.fsp.f20.fu20.models.toolmetadata.impl;

import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdInstanceFilter;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdInstanceFilterList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Instance Filter List</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>
 * {@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdInstanceFilterListImpl#getInstanceFilters <em>Instance Filters</em>}
 * </li>
 * </ul>
 * </p>
 * 
 */
public class TmdInstanceFilterListImpl
    extends TmdElementImpl
    implements TmdInstanceFilterList
{
    /**
     * The cached value of the '{@link #getInstanceFilters() <em>Instance Filters</em>}' containment reference list.
     * 
     * @see #getInstanceFilters()
     */
    protected EList< TmdInstanceFilter > instanceFilters;

    protected TmdInstanceFilterListImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return ToolmetadataPackage.Literals.TMD_INSTANCE_FILTER_LIST;
    }

    @Override
    public EList< TmdInstanceFilter > getInstanceFilters()
    {
        // The list is built lazily; eIsSet checks the field for null so that asking about the
        // feature does not create it.
        if (this.instanceFilters == null)
        {
            // A containment list with inverse handling: this object becomes the container of each
            // filter it holds, and the feature ID tells each filter which feature holds it.
            this.instanceFilters= new EObjectContainmentEList< TmdInstanceFilter >(TmdInstanceFilter.class,
                                                                                              this, ToolmetadataPackage.TMD_INSTANCE_FILTER_LIST__INSTANCE_FILTERS);
        }
        return this.instanceFilters;
    }

    @Override
    public NotificationChain eInverseRemove( final InternalEObject otherEnd,
                                             final int featureID, final NotificationChain msgs )
    {
        switch (featureID)
        {
               case ToolmetadataPackage.TMD_INSTANCE_FILTER_LIST__INSTANCE_FILTERS:
                   // Runs when a contained filter is moved to another container; basicRemove drops
                   // it from this list without sending the inverse call back and adds its
                   // notification to msgs for the caller to dispatch.
                   return ((InternalEList< ? >) this.getInstanceFilters()).basicRemove(otherEnd,
                                                                                              msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet( final int featureID, final boolean resolve, final boolean coreType )
    {
        switch (featureID)
        {
               case ToolmetadataPackage.TMD_INSTANCE_FILTER_LIST__INSTANCE_FILTERS:
                   return this.getInstanceFilters();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings( "unchecked" )
    @Override
    public void eSet( final int featureID, final Object newValue )
    {
        switch (featureID)
        {
               case ToolmetadataPackage.TMD_INSTANCE_FILTER_LIST__INSTANCE_FILTERS:
                   // Clearing a containment list detaches each current filter from this container
                   // before addAll adopts the filters in newValue, which must be a Collection.
                   this.getInstanceFilters().clear();
                   this.getInstanceFilters().addAll((Collection< ? extends TmdInstanceFilter >) newValue);
                   return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset( final int featureID )
    {
        switch (featureID)
        {
               case ToolmetadataPackage.TMD_INSTANCE_FILTER_LIST__INSTANCE_FILTERS:
                   // Unsetting detaches every filter but keeps the list object.
                   this.getInstanceFilters().clear();
                   return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet( final int featureID )
    {
        switch (featureID)
        {
               case ToolmetadataPackage.TMD_INSTANCE_FILTER_LIST__INSTANCE_FILTERS:
                   // An empty list and a never-created list both count as not set.
                   return this.instanceFilters != null
                       && !this.instanceFilters.isEmpty();
        }
        return super.eIsSet(featureID);
    }

}
