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
        propertyValue = newPropertyValue;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, 0, oldPropertyValue, propertyValue));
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
        path = newPath;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, 1, oldPath, path));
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
        property = newProperty;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, 2, oldProperty, property));
        }
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case 0:
                return getPropertyValue();
            case 1:
                return getPath();
            case 2:
                return getProperty();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case 0:
                setPropertyValue((String) newValue);
                return;
            case 1:
                setPath((String) newValue);
                return;
            case 2:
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
            case 0:
                setPropertyValue(PROPERTY_VALUE_EDEFAULT);
                return;
            case 1:
                setPath(PATH_EDEFAULT);
                return;
            case 2:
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
            case 0:
                return PROPERTY_VALUE_EDEFAULT == null ? propertyValue != null : !PROPERTY_VALUE_EDEFAULT.equals(propertyValue);
            case 1:
                return PATH_EDEFAULT == null ? path != null : !PATH_EDEFAULT.equals(path);
            case 2:
                return PROPERTY_EDEFAULT == null ? property != null : !PROPERTY_EDEFAULT.equals(property);
        }
        return super.eIsSet(featureID);
    }
}
