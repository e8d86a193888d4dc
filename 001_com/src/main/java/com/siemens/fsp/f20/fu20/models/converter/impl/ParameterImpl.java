/*
 * Represents a name and value pair, both plain strings that default to null. Each setter stores
 * its argument unchanged and, when listeners are attached, sends a SET notification with the old
 * and new values. The reflective methods map the two ConverterPackage feature IDs onto those
 * getters and setters. eUnset restores null, and eIsSet reports a feature as set only when it is
 * non-null. The value is kept as text, with no parsing or checking here.
 */
package com.siemens.fsp.f20.fu20.models.converter.impl;

import com.siemens.fsp.f20.fu20.models.converter.ConverterPackage;
import com.siemens.fsp.f20.fu20.models.converter.Parameter;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Parameter</b></em>'. <!-- end-user-doc -->
 */
public class ParameterImpl extends MinimalEObjectImpl.Container implements Parameter
{
    protected static final String NAME_EDEFAULT = null;

    protected String name = NAME_EDEFAULT;

    protected static final String VALUE_EDEFAULT = null;

    protected String value = VALUE_EDEFAULT;

    /**
     * Instances are created by the package factory.
     */
    protected ParameterImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return ConverterPackage.Literals.PARAMETER;
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public void setName(String newName)
    {
        String oldName = name;
        name = newName;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, ConverterPackage.PARAMETER__NAME, oldName, name));
        }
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
        // The value is stored as given, null included, and listeners see it only after the field
        // holds the new value.
        value = newValue;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, ConverterPackage.PARAMETER__VALUE, oldValue, value));
        }
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case ConverterPackage.PARAMETER__NAME:
                return getName();
            case ConverterPackage.PARAMETER__VALUE:
                return getValue();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue)
    {
        // For both IDs newValue must be a String or null; any other type makes the cast throw
        // ClassCastException.
        switch (featureID)
        {
            case ConverterPackage.PARAMETER__NAME:
                setName((String) newValue);
                return;
            case ConverterPackage.PARAMETER__VALUE:
                setValue((String) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            // Both unset cases go through the setters, so listeners are notified when a field
            // returns to null.
            case ConverterPackage.PARAMETER__NAME:
                setName(NAME_EDEFAULT);
                return;
            case ConverterPackage.PARAMETER__VALUE:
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
            case ConverterPackage.PARAMETER__NAME:
                // Any non-null name counts as set, because only null equals the default.
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
            case ConverterPackage.PARAMETER__VALUE:
                return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
        }
        return super.eIsSet(featureID);
    }
}
