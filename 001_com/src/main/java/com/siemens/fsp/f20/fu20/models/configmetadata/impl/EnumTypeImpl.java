package com.siemens.fsp.f20.fu20.models.configmetadata.impl;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class EnumTypeImpl extends DataTypeImpl implements EnumType
{

    /**
     * The cached value of the '{@link #getEnumValues() <em>Enum Values</em>}' containment reference list.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #getEnumValues()
     * @ordered
     */
    protected EList<EnumValue> enumValues = null;

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    protected EnumTypeImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
        case ConfigMetadataPackage.ENUM_TYPE__ENUM_VALUES:
            return getEnumValues();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID)
        {
        case ConfigMetadataPackage.ENUM_TYPE__ENUM_VALUES:
            return ((InternalEList<?>)getEnumValues()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
        case ConfigMetadataPackage.ENUM_TYPE__ENUM_VALUES:
            return enumValues != null && !enumValues.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @SuppressWarnings("unchecked")
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
        case ConfigMetadataPackage.ENUM_TYPE__ENUM_VALUES:
            getEnumValues().clear();
            getEnumValues().addAll((Collection<? extends EnumValue>)newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
        case ConfigMetadataPackage.ENUM_TYPE__ENUM_VALUES:
            getEnumValues().clear();
            return;
        }
        super.eUnset(featureID);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated NOT
     */
    public EnumValue getEnumValue(String name)
    {
        for (EnumValue enumValue : getEnumValues())
        {
            String enumValueName = enumValue.getName();

            if (enumValueName.equals(name))
            {
                return enumValue;
            }
        }

        return null;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public EList<EnumValue> getEnumValues()
    {
        if (enumValues == null)
        {
            enumValues = new EObjectContainmentEList<EnumValue>(EnumValue.class, this, ConfigMetadataPackage.ENUM_TYPE__ENUM_VALUES);
        }
        return enumValues;
    }

    /**
     * @generated NOT 
     * inherited
     */
    public boolean isInstance(Object value) 
    {
        if (value == null)
        {
            return false;
        }

        if( value instanceof EEnumLiteral )
        {
            EEnumLiteral literal = (EEnumLiteral) value;

            if (getEnumValue(literal.getName()) != null)
            {
                return true;
            }
            return false;
        }
        return super.isInstance(value);
    }
    
    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    protected EClass eStaticClass() {
        return ConfigMetadataPackage.Literals.ENUM_TYPE;
    }

} //EnumTypeImpl
