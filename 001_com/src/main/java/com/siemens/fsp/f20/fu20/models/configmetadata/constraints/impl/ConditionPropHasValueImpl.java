package com.siemens.fsp.f20.fu20.models.configmetadata.constraints.impl;

import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConditionPropHasValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Condition Prop Has Value</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.constraints.impl.ConditionPropHasValueImpl#getValue <em>Value</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.constraints.impl.ConditionPropHasValueImpl#getValueFromPath <em>Value From Path</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class ConditionPropHasValueImpl extends ConditionPropImpl implements ConditionPropHasValue
{
	/**
	 * The default value of the '{@link #getValue() <em>Value</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getValue()
	 * @generated
	 * @ordered
	 */
	protected static final String VALUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getValue() <em>Value</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getValue()
	 * @generated
	 * @ordered
	 */
	protected String value = VALUE_EDEFAULT;

	/**
	 * The default value of the '{@link #getValueObj() <em>Value Obj</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getValueObj()
	 * @generated
	 * @ordered
	 */
	protected static final Object VALUE_OBJ_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getValueFromPath() <em>Value From Path</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getValueFromPath()
	 * @generated
	 * @ordered
	 */
	protected static final String VALUE_FROM_PATH_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getValueFromPath() <em>Value From Path</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getValueFromPath()
	 * @generated
	 * @ordered
	 */
	protected String valueFromPath = VALUE_FROM_PATH_EDEFAULT;

	/**
	 * The cached value of the '{@link #getValueObj() <em>Value Obj</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getValueObj()
	 * @generated
	 * @ordered
	 */
	protected Object valueObj = VALUE_OBJ_EDEFAULT;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected ConditionPropHasValueImpl()
	{
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case ConstraintsPackage.CONDITION_PROP_HAS_VALUE__VALUE:
				return getValue();
			case ConstraintsPackage.CONDITION_PROP_HAS_VALUE__VALUE_OBJ:
				return getValueObj();
			case ConstraintsPackage.CONDITION_PROP_HAS_VALUE__VALUE_FROM_PATH:
				return getValueFromPath();				
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case ConstraintsPackage.CONDITION_PROP_HAS_VALUE__PROPERTY:
				return PROPERTY_EDEFAULT == null ? property != null : !PROPERTY_EDEFAULT.equals(property);
			case ConstraintsPackage.CONDITION_PROP_HAS_VALUE__PROPERTY_OBJ:
				return propertyObj != null;
			case ConstraintsPackage.CONDITION_PROP_HAS_VALUE__VALUE:
				return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
			case ConstraintsPackage.CONDITION_PROP_HAS_VALUE__VALUE_OBJ:
				return VALUE_OBJ_EDEFAULT == null ? valueObj != null : !VALUE_OBJ_EDEFAULT.equals(valueObj);
			case ConstraintsPackage.CONDITION_PROP_HAS_VALUE__VALUE_FROM_PATH:
				return VALUE_FROM_PATH_EDEFAULT == null ? valueFromPath != null : !VALUE_FROM_PATH_EDEFAULT.equals(valueFromPath);					
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case ConstraintsPackage.CONDITION_PROP_HAS_VALUE__VALUE:
				setValue((String) newValue);
				return;
			case ConstraintsPackage.CONDITION_PROP_HAS_VALUE__VALUE_FROM_PATH:
				setValueFromPath((String) newValue);
				return;					
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case ConstraintsPackage.CONDITION_PROP_HAS_VALUE__VALUE:
				setValue(VALUE_EDEFAULT);
				return;
			case ConstraintsPackage.CONDITION_PROP_HAS_VALUE__VALUE_FROM_PATH:
				setValueFromPath(VALUE_FROM_PATH_EDEFAULT);
				return;					
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getValue()
	{
		return value;
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Object getValueObj()
	{
		return valueObj;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getValueFromPath()
	{
		return valueFromPath;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setValueFromPath(String newValueFromPath)
	{
		String oldValueFromPath = valueFromPath;
		valueFromPath = newValueFromPath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConstraintsPackage.CONDITION_PROP_HAS_VALUE__VALUE_FROM_PATH,
				oldValueFromPath, valueFromPath));
	}
	

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setValue(String newValue)
	{
		String oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConstraintsPackage.CONDITION_PROP_HAS_VALUE__VALUE, oldValue,
				value));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected EClass eStaticClass()
	{
		return ConstraintsPackage.Literals.CONDITION_PROP_HAS_VALUE;
	}

	@Override
	public String toString()
	{
		if (eIsProxy())
			return super.toString();

		StringBuffer lResult = new StringBuffer(super.toString());
		lResult.append(" (value: ");//$NON-NLS-1$
		lResult.append(value);
		lResult.append(", valueFromPath: "); //$NON-NLS-1$
		lResult.append(valueFromPath);
		lResult.append(')');
		return lResult.toString();
	}
} // ConditionPropHasValueImpl
