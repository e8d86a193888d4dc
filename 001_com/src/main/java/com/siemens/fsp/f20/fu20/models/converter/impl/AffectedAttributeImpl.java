/*
 * Holds a model object with one attribute type and a list of behavior values, exposed both through
 * typed accessors and through reflective eGet, eSet, eUnset and eIsSet. Those reflective methods
 * switch on ConverterPackage feature IDs and delegate to the typed accessors, so both paths act on
 * the same fields. The attribute type is never null because a null argument falls back to NONE.
 * The behavior list is created lazily as a unique data-value list, so each value appears at most
 * once.
 */
package com.siemens.fsp.f20.fu20.models.converter.impl;

import com.siemens.fsp.f20.fu20.models.converter.AffectedAttribute;
import com.siemens.fsp.f20.fu20.models.converter.AttributeType;
import com.siemens.fsp.f20.fu20.models.converter.Behavior;
import com.siemens.fsp.f20.fu20.models.converter.ConverterPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * An implementation of the model object '<em><b>Affected Attribute</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.converter.impl.AffectedAttributeImpl#getAttributeType <em>Attribute Type</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.converter.impl.AffectedAttributeImpl#getBehavior <em>Behavior</em>}</li>
 * </ul>
 * </p>
 */
public class AffectedAttributeImpl extends EObjectImpl implements AffectedAttribute {
	/**
	 * The default value of the '{@link #getAttributeType() <em>Attribute Type</em>}' attribute.
	 * @see #getAttributeType()
	 */
	protected static final AttributeType ATTRIBUTE_TYPE_EDEFAULT = AttributeType.NONE;

	/**
	 * The cached value of the '{@link #getAttributeType() <em>Attribute Type</em>}' attribute.
	 * @see #getAttributeType()
	 */
	protected AttributeType attributeType = ATTRIBUTE_TYPE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getBehavior() <em>Behavior</em>}' attribute list.
	 * @see #getBehavior()
	 */
	protected EList<Behavior> behavior;

	/**
	 * Protected, so only this package and subclasses can construct it directly.
	 */
	protected AffectedAttributeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ConverterPackage.Literals.AFFECTED_ATTRIBUTE;
	}

	@Override
	public AttributeType getAttributeType() {
		return attributeType;
	}

	@Override
	public void setAttributeType(AttributeType newAttributeType) {
		AttributeType oldAttributeType = attributeType;
		// Null maps to NONE; the notification carries the previous and the stored value, not the
		// raw argument.
		attributeType = newAttributeType == null ? ATTRIBUTE_TYPE_EDEFAULT : newAttributeType;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, ConverterPackage.AFFECTED_ATTRIBUTE__ATTRIBUTE_TYPE,
					oldAttributeType, attributeType));
		}
	}

	@Override
	public EList<Behavior> getBehavior() {
		// Created on first access; being a unique list, it ignores the addition of a value it
		// already holds.
		if (behavior == null) {
			behavior = new EDataTypeUniqueEList<Behavior>(Behavior.class, this,
					ConverterPackage.AFFECTED_ATTRIBUTE__BEHAVIOR);
		}
		return behavior;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ConverterPackage.AFFECTED_ATTRIBUTE__ATTRIBUTE_TYPE:
			return getAttributeType();
		case ConverterPackage.AFFECTED_ATTRIBUTE__BEHAVIOR:
			return getBehavior();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ConverterPackage.AFFECTED_ATTRIBUTE__ATTRIBUTE_TYPE:
			setAttributeType((AttributeType) newValue);
			return;
		case ConverterPackage.AFFECTED_ATTRIBUTE__BEHAVIOR:
			// Clears and refills the list, and uniqueness collapses repeats in the incoming
			// collection, so a collection of x, x, y ends up as x, y.
			getBehavior().clear();
			getBehavior().addAll((Collection<? extends Behavior>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case ConverterPackage.AFFECTED_ATTRIBUTE__ATTRIBUTE_TYPE:
			setAttributeType(ATTRIBUTE_TYPE_EDEFAULT);
			return;
		case ConverterPackage.AFFECTED_ATTRIBUTE__BEHAVIOR:
			// Leaves an empty list behind, which eIsSet treats as unset.
			getBehavior().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ConverterPackage.AFFECTED_ATTRIBUTE__ATTRIBUTE_TYPE:
			// NONE is compared by identity, so an explicit NONE and an untouched field both read
			// as unset.
			return attributeType != ATTRIBUTE_TYPE_EDEFAULT;
		case ConverterPackage.AFFECTED_ATTRIBUTE__BEHAVIOR:
			// False while the list has not been created, and checking does not create it.
			return behavior != null && !behavior.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy returns only the base string, with no feature values.
		if (eIsProxy()) {
			return super.toString();
		}

		StringBuffer lResult = new StringBuffer(super.toString());
		lResult.append(" (attributeType: ");
		lResult.append(attributeType);
		lResult.append(", behavior: ");
		// Uses the list's own string form, and prints "null" if getBehavior was never called, for
		// example "(attributeType: ..., behavior: null)".
		lResult.append(behavior);
		lResult.append(')');
		return lResult.toString();
	}

} // AffectedAttributeImpl
