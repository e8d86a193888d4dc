/*
 * Models a type filter that pairs a reference to a property with a string value, as a subclass of
 * the generic assign dialog type filter implementation. The property is a non-containment
 * reference that may arrive as a proxy, and getProperty resolves it on demand, reporting the swap
 * with a RESOLVE notification. Both setters store the new value and notify attached listeners with
 * the old and new values. The reflective accessors dispatch the PROPERTY and PROPERTY_VALUE
 * feature IDs to these methods and pass any other ID to the superclass.
 */
package com.siemens.fsp.f20.fu20.models.toolmetadata.impl;

import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypePropertyFilter;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdProperty;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>TmdAssignDialogTypePropertyFilter</b></em>'. <!-- end-user-doc -->
 */
public class TmdAssignDialogTypePropertyFilterImpl extends TmdAssignDialogTypeFilterImpl implements TmdAssignDialogTypePropertyFilter
{
    /**
     * A plain reference: the property is not owned by this filter, and the field may hold an
     * unresolved proxy until getProperty is called.
     */
    protected TmdProperty property;

    /**
     * Null default, so eIsSet reports the value as set exactly when it is non-null.
     */
    protected static final String PROPERTY_VALUE_EDEFAULT = null;

    protected String propertyValue = PROPERTY_VALUE_EDEFAULT;

    /**
     * Instances are created by the package factory.
     */
    protected TmdAssignDialogTypePropertyFilterImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return ToolmetadataPackage.Literals.TMD_ASSIGN_DIALOG_TYPE_PROPERTY_FILTER;
    }

    @Override
    public TmdProperty getProperty()
    {
        // Resolution runs only for a non-null proxy; once resolved, the real object is stored so
        // later calls return it directly.
        if (property != null && property.eIsProxy())
        {
            InternalEObject oldProperty = (InternalEObject) property;
            property = (TmdProperty) eResolveProxy(oldProperty);
            // If the proxy could not be resolved, eResolveProxy returns the same proxy, and no
            // notification is sent.
            if (property != oldProperty && eNotificationRequired())
            {
                eNotify(new ENotificationImpl(this, Notification.RESOLVE, ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_PROPERTY_FILTER__PROPERTY, oldProperty, property));
            }
        }
        return property;
    }

    @Override
    public void setProperty(TmdProperty newProperty)
    {
        // Stores the given object as is, without resolving it, and sends a SET notification if
        // listeners are attached, even when the value is unchanged.
        TmdProperty oldProperty = property;
        property = newProperty;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_PROPERTY_FILTER__PROPERTY, oldProperty, property));
        }
    }

    @Override
    public String getPropertyValue()
    {
        return propertyValue;
    }

    @Override
    public void setPropertyValue(String newPropertyValue)
    {
        String oldPropertyValue = propertyValue;
        // The old value is kept so the notification can report both values. No check for equality
        // or null is made.
        propertyValue = newPropertyValue;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_PROPERTY_FILTER__PROPERTY_VALUE, oldPropertyValue, propertyValue));
        }
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_PROPERTY_FILTER__PROPERTY:
                // Reflective reads with resolve false return the raw field, which may be a proxy,
                // without triggering resolution or notification.
                return resolve ? getProperty() : property;
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_PROPERTY_FILTER__PROPERTY_VALUE:
                return getPropertyValue();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_PROPERTY_FILTER__PROPERTY:
                // A value of the wrong type fails the cast with ClassCastException before the
                // setter runs, leaving the old property in place.
                setProperty((TmdProperty) newValue);
                return;
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_PROPERTY_FILTER__PROPERTY_VALUE:
                setPropertyValue((String) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_PROPERTY_FILTER__PROPERTY:
                // Unsetting clears the reference through the setter, so listeners see a SET
                // notification to null.
                setProperty((TmdProperty) null);
                return;
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_PROPERTY_FILTER__PROPERTY_VALUE:
                setPropertyValue(PROPERTY_VALUE_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_PROPERTY_FILTER__PROPERTY:
                // Tests the raw field, so an unresolved proxy counts as set without being
                // resolved.
                return property != null;
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_PROPERTY_FILTER__PROPERTY_VALUE:
                // With the null default this reduces to propertyValue != null.
                return PROPERTY_VALUE_EDEFAULT == null ? propertyValue != null : !PROPERTY_VALUE_EDEFAULT.equals(propertyValue);
        }
        return super.eIsSet(featureID);
    }
}
