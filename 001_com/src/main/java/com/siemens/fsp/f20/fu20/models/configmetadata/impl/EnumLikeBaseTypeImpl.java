package com.siemens.fsp.f20.fu20.models.configmetadata.impl;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumLikeBaseType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

public class EnumLikeBaseTypeImpl extends BaseTypeImpl implements EnumLikeBaseType
{

    /**
     * The cached value of the '{@link #getEnumValues() <em>Enum Values</em>}' reference list.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #getEnumValues()
     * @ordered
     */
    protected EList<EnumValue> enumValues;

    protected List<String> _cachedEnumValueLiteralNames;

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    protected EnumLikeBaseTypeImpl() {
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
        case ConfigMetadataPackage.ENUM_LIKE_BASE_TYPE__ENUM_VALUES:
            return getEnumValues();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
        case ConfigMetadataPackage.ENUM_LIKE_BASE_TYPE__ENUM_VALUES:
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
        case ConfigMetadataPackage.ENUM_LIKE_BASE_TYPE__ENUM_VALUES:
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
        case ConfigMetadataPackage.ENUM_LIKE_BASE_TYPE__ENUM_VALUES:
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
     * @generated NOT
     */
    public EList<EnumValue> getEnumValues()
    {
        if (enumValues == null)
        {
            enumValues = new EObjectResolvingEList<EnumValue>(EnumValue.class, this, ConfigMetadataPackage.ENUM_LIKE_BASE_TYPE__ENUM_VALUES);
            fillEnumValueLiteralNamesCache();
        }
        return enumValues;
    }

    /**
     * @generated NOT
     * inherited
     */
    public boolean isInstance(Object value) {
        if (value == null)
            return false;

        if (value instanceof EEnumLiteral)
        {
            EEnumLiteral literal = (EEnumLiteral) value;
            getEnumValues();
            fillEnumValueLiteralNamesCache();
            return _cachedEnumValueLiteralNames.contains(literal.getName());
        }
        return super.isInstance(value);
    }

    private void fillEnumValueLiteralNamesCache()
    {
        if (_cachedEnumValueLiteralNames == null)
        {
            _cachedEnumValueLiteralNames = new ArrayList<String>(enumValues.size());
        }
        if (_cachedEnumValueLiteralNames.isEmpty())
        {
            for (EnumValue val : enumValues)
            {
                _cachedEnumValueLiteralNames.add(val.getName());
            }
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    protected EClass eStaticClass() {
        return ConfigMetadataPackage.Literals.ENUM_LIKE_BASE_TYPE;
    }

} //EnumLikeBaseTypeImpl
