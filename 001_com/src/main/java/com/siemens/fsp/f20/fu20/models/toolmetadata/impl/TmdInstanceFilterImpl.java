/*
 * Abstract base for instance filters. Each filter pairs a single reference to a TmdProperty with a
 * string property value, and the include and exclude subclasses add no state. The property
 * reference may be a proxy. getProperty resolves it on read, stores the resolved object back in
 * the field and tells listeners with a RESOLVE event, while basicGetProperty returns the field as
 * it stands. Reflective eGet picks between the two by its resolve flag. eSet, eUnset and eIsSet go
 * through the setters and defaults, and any other feature ID goes to TmdElementImpl.
 */
package com.siemens.fsp.f20.fu20.models.toolmetadata.impl;

import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdInstanceFilter;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdProperty;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Instance Filter</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>
 * {@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdInstanceFilterImpl#getProperty <em>Property</em>}
 * </li>
 * <li>
 * {@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdInstanceFilterImpl#getPropertyValue <em>Property Value</em>}
 * </li>
 * </ul>
 * </p>
 * 
 */
public abstract class TmdInstanceFilterImpl
    extends TmdElementImpl
    implements TmdInstanceFilter
{
    /**
     * The cached value of the '{@link #getProperty() <em>Property</em>}' reference.
     * 
     * @see #getProperty()
     */
    protected TmdProperty property;

    /**
     * The default value of the '{@link #getPropertyValue() <em>Property Value</em>}' attribute.
     * 
     * @see #getPropertyValue()
     */
    protected static final String PROPERTY_VALUE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getPropertyValue() <em>Property Value</em>}' attribute.
     * 
     * @see #getPropertyValue()
     */
    protected String propertyValue = PROPERTY_VALUE_EDEFAULT;

    /**
     * The class is abstract, so this only runs while a subclass such as the include or exclude
     * filter is being built.
     */
    protected TmdInstanceFilterImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return ToolmetadataPackage.Literals.TMD_INSTANCE_FILTER;
    }

    @Override
    public TmdProperty getProperty()
    {
        // Only a non-null proxy needs resolving; null or an already resolved property is returned
        // unchanged.
        if (this.property != null && this.property.eIsProxy())
        {
            final InternalEObject oldProperty= (InternalEObject) this.property;
            // eResolveProxy hands back the same proxy when the target cannot be loaded, in which
            // case the identity check below fails and neither the field nor listeners change.
            this.property= (TmdProperty) this.eResolveProxy(oldProperty);
            if (this.property != oldProperty)
            {
                // RESOLVE rather than SET tells listeners that the reference still means the same
                // target, which is now the loaded object instead of its proxy.
                if (this.eNotificationRequired())
                    this.eNotify(new ENotificationImpl(this, Notification.RESOLVE, ToolmetadataPackage.TMD_INSTANCE_FILTER__PROPERTY,
                                                                  oldProperty, this.property));
            }
        }
        return this.property;
    }

    /**
     * Returns the field with no resolution, so it may hand back an unresolved proxy; eGet uses it
     * when resolve is false so callers can inspect the reference without loading its target.
     */
    public TmdProperty basicGetProperty()
    {
        return this.property;
    }

    @Override
    public void setProperty( TmdProperty newProperty )
    {
        // The old value is taken from the field without resolving, so the SET notification may
        // carry a proxy as the old value.
        final TmdProperty oldProperty = this.property;
        this.property= newProperty;
        if (this.eNotificationRequired())
        {
            this.eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_INSTANCE_FILTER__PROPERTY, oldProperty,
                                                          this.property));
        }
    }

    @Override
    public String getPropertyValue()
    {
        return this.propertyValue;
    }

    @Override
    public void setPropertyValue( String newPropertyValue )
    {
        final String oldPropertyValue = this.propertyValue;
        this.propertyValue= newPropertyValue;
        if (this.eNotificationRequired())
        {
            this.eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_INSTANCE_FILTER__PROPERTY_VALUE,
                                                          oldPropertyValue, this.propertyValue));
        }
    }

    @Override
    public Object eGet( final int featureID, final boolean resolve, final boolean coreType )
    {
        switch (featureID)
        {
               case ToolmetadataPackage.TMD_INSTANCE_FILTER__PROPERTY:
                   // With resolve true this reflective read may load the target and fire a RESOLVE
                   // notification as a side effect.
                   if (resolve)
                       return this.getProperty();
                   return this.basicGetProperty();
               case ToolmetadataPackage.TMD_INSTANCE_FILTER__PROPERTY_VALUE:
                   return this.getPropertyValue();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet( final int featureID, final Object newValue )
    {
        switch (featureID)
        {
               case ToolmetadataPackage.TMD_INSTANCE_FILTER__PROPERTY:
                   this.setProperty((TmdProperty) newValue);
                   return;
               case ToolmetadataPackage.TMD_INSTANCE_FILTER__PROPERTY_VALUE:
                   this.setPropertyValue((String) newValue);
                   return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset( final int featureID )
    {
        switch (featureID)
        {
               case ToolmetadataPackage.TMD_INSTANCE_FILTER__PROPERTY:
                   // Unsetting stores null, which eIsSet then reports as not set.
                   this.setProperty((TmdProperty) null);
                   return;
               case ToolmetadataPackage.TMD_INSTANCE_FILTER__PROPERTY_VALUE:
                   this.setPropertyValue(PROPERTY_VALUE_EDEFAULT);
                   return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet( final int featureID )
    {
        switch (featureID)
        {
               case ToolmetadataPackage.TMD_INSTANCE_FILTER__PROPERTY:
                   // Reads the field, so the check never triggers proxy resolution; a proxy counts
                   // as set.
                   return this.property != null;
               case ToolmetadataPackage.TMD_INSTANCE_FILTER__PROPERTY_VALUE:
                   // With a null default, any non-null string counts as set.
                   return PROPERTY_VALUE_EDEFAULT == null ? this.propertyValue != null
                       : !PROPERTY_VALUE_EDEFAULT.equals(this.propertyValue);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString()
    {
        if (this.eIsProxy())
            return super.toString();

        // Only propertyValue is printed; the property reference is left out, so printing a filter
        // never resolves its proxy.
        final StringBuffer result= new StringBuffer(super.toString());
        result.append(" (propertyValue: "); //$NON-NLS-1$
        result.append(this.propertyValue);
        result.append(')');
        return result.toString();
    }

}
