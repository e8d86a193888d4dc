/*
 * Owns an ordered list of properties through an EMF containment list. Each property added here
 * gets this object as its container and is taken out of any container it had before. getProperties
 * creates the list on first use. eInverseRemove lets the containment handling drop a property from
 * this list when it moves elsewhere. The reflective methods read, replace, clear and test that
 * same list, and any other feature ID goes to TmdElementImpl.
 */
package com.siemens.fsp.f20.fu20.models.toolmetadata.impl;

import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdProperty;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdPropertyList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Property List</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>
 * {@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdPropertyListImpl#getProperties <em>Properties</em>}
 * </li>
 * </ul>
 * </p>
 * 
 */
public class TmdPropertyListImpl
    extends TmdElementImpl
    implements TmdPropertyList
{
    /**
     * The cached value of the '{@link #getProperties() <em>Properties</em>}' containment reference list.
     * 
     * @see #getProperties()
     */
    protected EList< TmdProperty > properties;

    protected TmdPropertyListImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return ToolmetadataPackage.Literals.TMD_PROPERTY_LIST;
    }

    @Override
    public EList< TmdProperty > getProperties()
    {
        // The list is built lazily; eIsSet reads the field so that checking the feature does not
        // create it.
        if (this.properties == null)
        {
            // A containment list: this object becomes the container of each property it holds.
            this.properties= new EObjectContainmentEList< TmdProperty >(TmdProperty.class, this,
                                                                                 ToolmetadataPackage.TMD_PROPERTY_LIST__PROPERTIES);
        }
        return this.properties;
    }

    @Override
    public NotificationChain eInverseRemove( final InternalEObject otherEnd,
                                             final int featureID, final NotificationChain msgs )
    {
        switch (featureID)
        {
               case ToolmetadataPackage.TMD_PROPERTY_LIST__PROPERTIES:
                   // Runs when a contained property is moved to another container; basicRemove
                   // removes it without sending the inverse call back and adds its notification to
                   // msgs for the caller to dispatch.
                   return ((InternalEList< ? >) this.getProperties()).basicRemove(otherEnd,
                                                                                         msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet( final int featureID, final boolean resolve, final boolean coreType )
    {
        switch (featureID)
        {
               case ToolmetadataPackage.TMD_PROPERTY_LIST__PROPERTIES:
                   return this.getProperties();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings( "unchecked" )
    @Override
    public void eSet( final int featureID, final Object newValue )
    {
        switch (featureID)
        {
               case ToolmetadataPackage.TMD_PROPERTY_LIST__PROPERTIES:
                   // Clearing detaches each current property from this container before addAll
                   // adopts the properties in newValue, which must be a Collection.
                   this.getProperties().clear();
                   this.getProperties().addAll((Collection< ? extends TmdProperty >) newValue);
                   return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset( final int featureID )
    {
        switch (featureID)
        {
               case ToolmetadataPackage.TMD_PROPERTY_LIST__PROPERTIES:
                   // Unsetting detaches all properties but keeps the list object for reuse.
                   this.getProperties().clear();
                   return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet( final int featureID )
    {
        switch (featureID)
        {
               case ToolmetadataPackage.TMD_PROPERTY_LIST__PROPERTIES:
                   // An empty list and a never-created list both count as not set.
                   return this.properties != null
                       && !this.properties.isEmpty();
        }
        return super.eIsSet(featureID);
    }

}
