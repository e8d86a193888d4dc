/*
 * Holds one mapping pair, a from string and a to string, as an EMF model object. Each typed setter
 * stores the new value and, only when an adapter is listening, sends a SET notification carrying
 * the old and new value. The reflective eGet, eSet, eUnset and eIsSet methods route the package's
 * feature ids to those same accessors, so generic EMF code and typed callers see the same state.
 * Unsetting restores the null default, and a feature counts as set exactly when it is non-null.
 */
package com.siemens.fsp.f20.fu20.models.discretevalueconverter.impl;

import com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteMappingEntry;
import com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscretevalueconverterPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Discrete Mapping Entry</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.discretevalueconverter.impl.DiscreteMappingEntryImpl#getFrom <em>From</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.discretevalueconverter.impl.DiscreteMappingEntryImpl#getTo <em>To</em>}</li>
 * </ul>
 * </p>
 */
public class DiscreteMappingEntryImpl extends EObjectImpl implements DiscreteMappingEntry {
	/**
	 * The default value of the '{@link #getFrom() <em>From</em>}' attribute.
	 * @see #getFrom()
	 */
	protected static final String FROM_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFrom() <em>From</em>}' attribute.
	 * @see #getFrom()
	 */
	protected String from = FROM_EDEFAULT;

	/**
	 * The default value of the '{@link #getTo() <em>To</em>}' attribute.
	 * @see #getTo()
	 */
	protected static final String TO_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTo() <em>To</em>}' attribute.
	 * @see #getTo()
	 */
	protected String to = TO_EDEFAULT;

	/**
	 * Protected, so instances are made through the factory's createDiscreteMappingEntry rather
	 * than directly.
	 */
	protected DiscreteMappingEntryImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Binds this object to its metaclass from the package literals; the feature ids used in
		// the reflective methods below index into that class.
		return DiscretevalueconverterPackage.Literals.DISCRETE_MAPPING_ENTRY;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String newFrom) {
		// The old value is kept before assignment so the notification can report both values; a
		// SET is sent even when the new value equals the old one.
		String oldFrom = from;
		from = newFrom;
		// The guard only skips building the notification when no adapter is attached; the field
		// itself is always updated first.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DiscretevalueconverterPackage.DISCRETE_MAPPING_ENTRY__FROM, oldFrom, from));
	}

	public String getTo() {
		return to;
	}

	public void setTo(String newTo) {
		String oldTo = to;
		to = newTo;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DiscretevalueconverterPackage.DISCRETE_MAPPING_ENTRY__TO, oldTo, to));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Handles feature ids 0 (from) and 1 (to); any other id is passed to the superclass.
		switch (featureID) {
			case DiscretevalueconverterPackage.DISCRETE_MAPPING_ENTRY__FROM:
				return getFrom();
			case DiscretevalueconverterPackage.DISCRETE_MAPPING_ENTRY__TO:
				return getTo();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DiscretevalueconverterPackage.DISCRETE_MAPPING_ENTRY__FROM:
				// The cast throws ClassCastException if a non-String value is passed in
				// reflectively.
				setFrom((String)newValue);
				return;
			case DiscretevalueconverterPackage.DISCRETE_MAPPING_ENTRY__TO:
				setTo((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DiscretevalueconverterPackage.DISCRETE_MAPPING_ENTRY__FROM:
				// Unsetting goes through the setter, so listeners receive an ordinary SET
				// notification back to null.
				setFrom(FROM_EDEFAULT);
				return;
			case DiscretevalueconverterPackage.DISCRETE_MAPPING_ENTRY__TO:
				setTo(TO_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DiscretevalueconverterPackage.DISCRETE_MAPPING_ENTRY__FROM:
				// With a null default, "set" simply means non-null: from = "" gives true, while
				// from = null gives false.
				return FROM_EDEFAULT == null ? from != null : !FROM_EDEFAULT.equals(from);
			case DiscretevalueconverterPackage.DISCRETE_MAPPING_ENTRY__TO:
				return TO_EDEFAULT == null ? to != null : !TO_EDEFAULT.equals(to);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// An unresolved proxy prints only the base form, without the attribute values.
		if (eIsProxy()) return super.toString();

		StringBuffer lResult = new StringBuffer(super.toString());
		lResult.append(" (from: ");
		// Null attributes are appended as the text null, giving for example "(from: A, to: null)".
		lResult.append(from);
		lResult.append(", to: ");
		lResult.append(to);
		lResult.append(')');
		return lResult.toString();
	}

} //DiscreteMappingEntryImpl
