/*
 * Implements a property constraint holding two string lists of allowed and not-allowed values, a
 * minimum and a maximum kept as strings, and a Boolean uniqueness flag. Reflective access maps
 * these feature ids to the typed accessors and hands any other id to ConstraintFeatureImpl. Both
 * lists are created on first read and keep each string once. Setters store what they are given
 * without parsing or cross-checking values, and they notify only when eNotificationRequired is
 * true.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.constraints.impl;

import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintProperty;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * An implementation of the model object '
 * <em><b>Constraint Property</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.constraints.impl.ConstraintPropertyImpl#getAllowedValues
 * <em>Allowed Values</em>}</li>
 * <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.constraints.impl.ConstraintPropertyImpl#getNotAllowedValues
 * <em>Not Allowed Values</em>}</li>
 * <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.constraints.impl.ConstraintPropertyImpl#getMinValue
 * <em>Min Value</em>}</li>
 * <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.constraints.impl.ConstraintPropertyImpl#getMaxValue
 * <em>Max Value</em>}</li>
 * <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.constraints.impl.ConstraintPropertyImpl#getIsUniqueValue
 * <em>Is Unique Value</em>}</li>
 * </ul>
 * </p>
 */
public class ConstraintPropertyImpl extends ConstraintFeatureImpl implements
		ConstraintProperty {
	/**
	 * The cached value of the '{@link #getAllowedValues()
	 * <em>Allowed Values</em>}' attribute list.
	 * 
	 * @see #getAllowedValues()
	 */
	protected EList<String> allowedValues;

	/**
	 * The cached value of the '{@link #getNotAllowedValues()
	 * <em>Not Allowed Values</em>}' attribute list.
	 * 
	 * @see #getNotAllowedValues()
	 */
	protected EList<String> notAllowedValues;

	/**
	 * The default value of the '{@link #getMinValue() <em>Min Value</em>}'
	 * attribute.
	 * 
	 * @see #getMinValue()
	 */
	protected static final String MIN_VALUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getMinValue() <em>Min Value</em>}'
	 * attribute.
	 * 
	 * @see #getMinValue()
	 */
	protected String minValue = MIN_VALUE_EDEFAULT;

	/**
	 * The default value of the '{@link #getMaxValue() <em>Max Value</em>}'
	 * attribute.
	 * 
	 * @see #getMaxValue()
	 */
	protected static final String MAX_VALUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getMaxValue() <em>Max Value</em>}'
	 * attribute.
	 * 
	 * @see #getMaxValue()
	 */
	protected String maxValue = MAX_VALUE_EDEFAULT;

	/**
	 * The default value of the '{@link #getIsUniqueValue()
	 * <em>Is Unique Value</em>}' attribute.
	 * 
	 * @see #getIsUniqueValue()
	 */
	protected static final Boolean IS_UNIQUE_VALUE_EDEFAULT = Boolean.FALSE;

	/**
	 * The cached value of the '{@link #getIsUniqueValue()
	 * <em>Is Unique Value</em>}' attribute.
	 * 
	 * @see #getIsUniqueValue()
	 */
	protected Boolean isUniqueValue = IS_UNIQUE_VALUE_EDEFAULT;

	protected ConstraintPropertyImpl() {
		super();
	}

	/**
	 * getIsUniqueValue returns the Boolean object itself, which is null if null was set.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ConstraintsPackage.CONSTRAINT_PROPERTY__ALLOWED_VALUES:
			return getAllowedValues();
		case ConstraintsPackage.CONSTRAINT_PROPERTY__NOT_ALLOWED_VALUES:
			return getNotAllowedValues();
		case ConstraintsPackage.CONSTRAINT_PROPERTY__MIN_VALUE:
			return getMinValue();
		case ConstraintsPackage.CONSTRAINT_PROPERTY__MAX_VALUE:
			return getMaxValue();
		case ConstraintsPackage.CONSTRAINT_PROPERTY__IS_UNIQUE_VALUE:
			return getIsUniqueValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * For min and max the default is null, so "set" means non-null. The flag is compared with
	 * Boolean.FALSE using equals. FALSE reports unset, while TRUE and null both report set,
	 * because FALSE.equals(null) is false.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ConstraintsPackage.CONSTRAINT_PROPERTY__ALLOWED_VALUES:
			return allowedValues != null && !allowedValues.isEmpty();
		case ConstraintsPackage.CONSTRAINT_PROPERTY__NOT_ALLOWED_VALUES:
			return notAllowedValues != null && !notAllowedValues.isEmpty();
		case ConstraintsPackage.CONSTRAINT_PROPERTY__MIN_VALUE:
			return MIN_VALUE_EDEFAULT == null ? minValue != null
					: !MIN_VALUE_EDEFAULT.equals(minValue);
		case ConstraintsPackage.CONSTRAINT_PROPERTY__MAX_VALUE:
			return MAX_VALUE_EDEFAULT == null ? maxValue != null
					: !MAX_VALUE_EDEFAULT.equals(maxValue);
		case ConstraintsPackage.CONSTRAINT_PROPERTY__IS_UNIQUE_VALUE:
			return !IS_UNIQUE_VALUE_EDEFAULT.equals(isUniqueValue);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * List features are cleared and then refilled from a Collection of String, with duplicates
	 * dropped. The flag is cast to Boolean, so a null newValue is stored as null rather than
	 * falling back to the default.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ConstraintsPackage.CONSTRAINT_PROPERTY__ALLOWED_VALUES:
			getAllowedValues().clear();
			getAllowedValues().addAll((Collection<? extends String>) newValue);
			return;
		case ConstraintsPackage.CONSTRAINT_PROPERTY__NOT_ALLOWED_VALUES:
			getNotAllowedValues().clear();
			getNotAllowedValues().addAll(
					(Collection<? extends String>) newValue);
			return;
		case ConstraintsPackage.CONSTRAINT_PROPERTY__MIN_VALUE:
			setMinValue((String) newValue);
			return;
		case ConstraintsPackage.CONSTRAINT_PROPERTY__MAX_VALUE:
			setMaxValue((String) newValue);
			return;
		case ConstraintsPackage.CONSTRAINT_PROPERTY__IS_UNIQUE_VALUE:
			setIsUniqueValue((Boolean) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Resets the flag to Boolean.FALSE rather than null. That is the only value the flag's eIsSet
	 * check treats as unset.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case ConstraintsPackage.CONSTRAINT_PROPERTY__ALLOWED_VALUES:
			getAllowedValues().clear();
			return;
		case ConstraintsPackage.CONSTRAINT_PROPERTY__NOT_ALLOWED_VALUES:
			getNotAllowedValues().clear();
			return;
		case ConstraintsPackage.CONSTRAINT_PROPERTY__MIN_VALUE:
			setMinValue(MIN_VALUE_EDEFAULT);
			return;
		case ConstraintsPackage.CONSTRAINT_PROPERTY__MAX_VALUE:
			setMaxValue(MAX_VALUE_EDEFAULT);
			return;
		case ConstraintsPackage.CONSTRAINT_PROPERTY__IS_UNIQUE_VALUE:
			setIsUniqueValue(IS_UNIQUE_VALUE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	protected EClass eStaticClass() {
		return ConstraintsPackage.Literals.CONSTRAINT_PROPERTY;
	}

	/**
	 * Built on first read as a unique list, so adding a string already present has no effect.
	 */
	@Override
	public EList<String> getAllowedValues() {
		if (allowedValues == null) {
			allowedValues = new EDataTypeUniqueEList<String>(String.class, this,
					ConstraintsPackage.CONSTRAINT_PROPERTY__ALLOWED_VALUES);
		}
		return allowedValues;
	}

	@Override
	public Boolean getIsUniqueValue() {
		return isUniqueValue;
	}

	@Override
	public String getMaxValue() {
		return maxValue;
	}

	@Override
	public String getMinValue() {
		return minValue;
	}

	/**
	 * Independent of allowedValues. Nothing in this class stops the same string from appearing in
	 * both lists.
	 */
	@Override
	public EList<String> getNotAllowedValues() {
		if (notAllowedValues == null) {
			notAllowedValues = new EDataTypeUniqueEList<String>(String.class,
					this,
					ConstraintsPackage.CONSTRAINT_PROPERTY__NOT_ALLOWED_VALUES);
		}
		return notAllowedValues;
	}

	/**
	 * Accepts null. Once the flag is null, eIsSet reports it as set.
	 */
	@Override
	public void setIsUniqueValue(Boolean newIsUniqueValue) {
		Boolean oldIsUniqueValue = isUniqueValue;
		isUniqueValue = newIsUniqueValue;
		if (this.eNotificationRequired()) {
			this.eNotify(new ENotificationImpl(this, Notification.SET,
					ConstraintsPackage.CONSTRAINT_PROPERTY__IS_UNIQUE_VALUE,
					oldIsUniqueValue, isUniqueValue));
		}
	}

	/**
	 * Stored as the given string without parsing and without comparison to minValue.
	 */
	@Override
	public void setMaxValue(String newMaxValue) {
		String oldMaxValue = maxValue;
		maxValue = newMaxValue;
		if (this.eNotificationRequired()) {
			this.eNotify(new ENotificationImpl(this, Notification.SET,
					ConstraintsPackage.CONSTRAINT_PROPERTY__MAX_VALUE,
					oldMaxValue, maxValue));
		}
	}

	@Override
	public void setMinValue(String newMinValue) {
		String oldMinValue = minValue;
		minValue = newMinValue;
		if (this.eNotificationRequired()) {
			this.eNotify(new ENotificationImpl(this, Notification.SET,
					ConstraintsPackage.CONSTRAINT_PROPERTY__MIN_VALUE,
					oldMinValue, minValue));
		}
	}

	/**
	 * Both lists are read from their fields, so a list never accessed prints as null. Example: "
	 * (allowedValues: null, notAllowedValues: null, minValue: null, maxValue: null, isUniqueValue:
	 * false)".
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer lResult = new StringBuffer(super.toString());
		lResult.append(" (allowedValues: ");
		lResult.append(allowedValues);
		lResult.append(", notAllowedValues: ");
		lResult.append(notAllowedValues);
		lResult.append(", minValue: ");
		lResult.append(minValue);
		lResult.append(", maxValue: ");
		lResult.append(maxValue);
		lResult.append(", isUniqueValue: ");
		lResult.append(isUniqueValue);
		lResult.append(')');
		return lResult.toString();
	}

} // ConstraintPropertyImpl
