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
    protected TmdProperty property;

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
        if (property != null && property.eIsProxy())
        {
            InternalEObject oldProperty = (InternalEObject) property;
            property = (TmdProperty) eResolveProxy(oldProperty);
            if (property != oldProperty && eNotificationRequired())
            {
                eNotify(new ENotificationImpl(this, Notification.RESOLVE, 3, oldProperty, property));
            }
        }
        return property;
    }

    @Override
    public void setProperty(TmdProperty newProperty)
    {
        TmdProperty oldProperty = property;
        property = newProperty;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, 3, oldProperty, property));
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
        propertyValue = newPropertyValue;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, 4, oldPropertyValue, propertyValue));
        }
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case 3:
                return resolve ? getProperty() : property;
            case 4:
                return getPropertyValue();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case 3:
                setProperty((TmdProperty) newValue);
                return;
            case 4:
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
            case 3:
                setProperty((TmdProperty) null);
                return;
            case 4:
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
            case 3:
                return property != null;
            case 4:
                return PROPERTY_VALUE_EDEFAULT == null ? propertyValue != null : !PROPERTY_VALUE_EDEFAULT.equals(propertyValue);
        }
        return super.eIsSet(featureID);
    }
}
