/*
 * Extends the abstract mapping data type with a string value, so each instance carries the
 * inherited name and its own value. Its reflective methods handle only the value feature ID and
 * hand every other ID, the name included, to MappingDataImpl.
 */
package com.siemens.fsp.f20.fu20.models.converter.impl;

import com.siemens.fsp.f20.fu20.models.converter.ConverterPackage;
import com.siemens.fsp.f20.fu20.models.converter.PropertyData;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>PropertyData</b></em>'. <!-- end-user-doc -->
 */
public class PropertyDataImpl extends MappingDataImpl implements PropertyData
{
    /**
     * Because the default is null, a new object reads as unset for value until a non-null string
     * is assigned.
     */
    protected static final String VALUE_EDEFAULT = null;

    protected String value = VALUE_EDEFAULT;

    /**
     * Instances are created by the package factory.
     */
    protected PropertyDataImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return ConverterPackage.Literals.PROPERTY_DATA;
    }

    @Override
    public String getValue()
    {
        return value;
    }

    @Override
    public void setValue(String newValue)
    {
        String oldValue = value;
        // The value is stored as given, null included, and listeners get the old and new values
        // even when they are equal.
        value = newValue;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, ConverterPackage.PROPERTY_DATA__VALUE, oldValue, value));
        }
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case ConverterPackage.PROPERTY_DATA__VALUE:
                return getValue();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case ConverterPackage.PROPERTY_DATA__VALUE:
                setValue((String) newValue);
                return;
        }
        // Any other ID, such as the inherited name, is handled by MappingDataImpl.
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case ConverterPackage.PROPERTY_DATA__VALUE:
                // Resetting to null goes through setValue, so listeners are told about the unset.
                setValue(VALUE_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case ConverterPackage.PROPERTY_DATA__VALUE:
                return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
        }
        return super.eIsSet(featureID);
    }
}
