/*
 * Holds three separate optional strings, a property value, a path and a property name, each null
 * by default. Nothing here ties the three together: setting one leaves the other two unchanged,
 * and each setter notifies listeners only with the old and new string for its own feature ID.
 * Reflective eGet, eSet, eUnset and eIsSet route the three ConverterPackage IDs to the matching
 * getter or setter and send all other IDs to the superclass.
 */
package com.siemens.fsp.f20.fu20.models.converter.impl;

import com.siemens.fsp.f20.fu20.models.converter.ConverterPackage;
import com.siemens.fsp.f20.fu20.models.converter.PropertyOrPathValue;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>PropertyOrPathValue</b></em>'. <!-- end-user-doc -->
 */
public class PropertyOrPathValueImpl extends MinimalEObjectImpl.Container implements PropertyOrPathValue
{
    /**
     * All three defaults are null, and eIsSet compares against them, so a feature counts as set
     * exactly when its field is non-null.
     */
    protected static final String PROPERTY_VALUE_EDEFAULT = null;

    protected String propertyValue = PROPERTY_VALUE_EDEFAULT;

    protected static final String PATH_EDEFAULT = null;

    protected String path = PATH_EDEFAULT;

    protected static final String PROPERTY_EDEFAULT = null;

    protected String property = PROPERTY_EDEFAULT;

    /**
     * Instances are created by the package factory.
     */
    protected PropertyOrPathValueImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return ConverterPackage.Literals.PROPERTY_OR_PATH_VALUE;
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
        // The field is assigned before notifying, so a listener that calls getPropertyValue sees
        // the new string.
        propertyValue = newPropertyValue;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, ConverterPackage.PROPERTY_OR_PATH_VALUE__PROPERTY_VALUE, oldPropertyValue, propertyValue));
        }
    }

    @Override
    public String getPath()
    {
        return path;
    }

    @Override
    public void setPath(String newPath)
    {
        String oldPath = path;
        // Same pattern as the other setters: the old path is kept only to be reported in the
        // notification.
        path = newPath;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, ConverterPackage.PROPERTY_OR_PATH_VALUE__PATH, oldPath, path));
        }
    }

    @Override
    public String getProperty()
    {
        return property;
    }

    @Override
    public void setProperty(String newProperty)
    {
        String oldProperty = property;
        // Any string, or null, is accepted unchanged; this class does no validation.
        property = newProperty;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, ConverterPackage.PROPERTY_OR_PATH_VALUE__PROPERTY, oldProperty, property));
        }
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case ConverterPackage.PROPERTY_OR_PATH_VALUE__PROPERTY_VALUE:
                return getPropertyValue();
            case ConverterPackage.PROPERTY_OR_PATH_VALUE__PATH:
                return getPath();
            case ConverterPackage.PROPERTY_OR_PATH_VALUE__PROPERTY:
                return getProperty();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue)
    {
        // Each case casts newValue to String; null is allowed and stores null, while other types
        // throw ClassCastException.
        switch (featureID)
        {
            case ConverterPackage.PROPERTY_OR_PATH_VALUE__PROPERTY_VALUE:
                setPropertyValue((String) newValue);
                return;
            case ConverterPackage.PROPERTY_OR_PATH_VALUE__PATH:
                setPath((String) newValue);
                return;
            case ConverterPackage.PROPERTY_OR_PATH_VALUE__PROPERTY:
                setProperty((String) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            // Unsetting goes through the setters, so it notifies listeners like any other change.
            case ConverterPackage.PROPERTY_OR_PATH_VALUE__PROPERTY_VALUE:
                setPropertyValue(PROPERTY_VALUE_EDEFAULT);
                return;
            case ConverterPackage.PROPERTY_OR_PATH_VALUE__PATH:
                setPath(PATH_EDEFAULT);
                return;
            case ConverterPackage.PROPERTY_OR_PATH_VALUE__PROPERTY:
                setProperty(PROPERTY_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case ConverterPackage.PROPERTY_OR_PATH_VALUE__PROPERTY_VALUE:
                // For example, after setPath with any non-null string the path reads as set, while
                // propertyValue and property stay unset until they are assigned.
                return PROPERTY_VALUE_EDEFAULT == null ? propertyValue != null : !PROPERTY_VALUE_EDEFAULT.equals(propertyValue);
            case ConverterPackage.PROPERTY_OR_PATH_VALUE__PATH:
                return PATH_EDEFAULT == null ? path != null : !PATH_EDEFAULT.equals(path);
            case ConverterPackage.PROPERTY_OR_PATH_VALUE__PROPERTY:
                return PROPERTY_EDEFAULT == null ? property != null : !PROPERTY_EDEFAULT.equals(property);
        }
        return super.eIsSet(featureID);
    }
}
