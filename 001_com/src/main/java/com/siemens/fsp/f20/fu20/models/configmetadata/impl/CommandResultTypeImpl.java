/*
 * Describes the result type of a command as an EMF model object, with a validity range of two
 * Version bounds, a name, and a reference to a DataType. Generic access by feature ID in eGet,
 * eSet, eIsSet and eUnset is forwarded to the typed getters and setters, and any other ID goes to
 * ConfigMetadataObjectBaseImpl. Every setter changes the field first and afterwards sends a SET
 * notification carrying old and new values, but only while adapters are attached. getDataType
 * turns a proxy reference into the real object and keeps it, and basicGetDataType returns the raw
 * reference.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.impl;

import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configmetadata.CommandResultType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.DataType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ValidFromUntil;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * The commandresulttype element.<br>
 */
public class CommandResultTypeImpl extends ConfigMetadataObjectBaseImpl implements CommandResultType {
	/*
	 * <validfrom>: Start version number from which the element definition is valid.
	 *
	 * This element is inherited from ValidFromUntil.
	 */
	protected static final Version VALID_FROM_EDEFAULT = null;

	/**
	 * Starts as null, which eIsSet reads as not set.
	 */
	protected Version validFrom = VALID_FROM_EDEFAULT;
	/* <validuntil>: End version number for which the element definition is valid */
	protected static final Version VALID_UNTIL_EDEFAULT = null;

	/**
	 * Null until assigned, and eUnset puts it back to null.
	 */
	protected Version validUntil = VALID_UNTIL_EDEFAULT;

	/* <name>: name attribute. */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The name starts as null and is reported unset until a non-null String is stored.
	 */
	protected String name = NAME_EDEFAULT;

	/* <datatype>: The command result datatype */
	protected DataType dataType;

	/**
	 * Maps the feature IDs of ValidFromUntil to the feature IDs of this class.
	 */
	@Override
	public int eBaseStructuralFeatureID(final int derivedFeatureID, final Class<?> baseClass) {
		// Only the two validity features exist in ValidFromUntil, so any other ID, such as
		// COMMAND_RESULT_TYPE__DATA_TYPE, maps to -1 against that interface. Other base classes go
		// to the superclass.
		if (baseClass == ValidFromUntil.class) {
			switch (derivedFeatureID) {
			case ConfigMetadataPackage.COMMAND_RESULT_TYPE__VALID_FROM:
				return ConfigMetadataPackage.VALID_FROM_UNTIL__VALID_FROM;
			case ConfigMetadataPackage.COMMAND_RESULT_TYPE__VALID_UNTIL:
				return ConfigMetadataPackage.VALID_FROM_UNTIL__VALID_UNTIL;
			default:
				return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * Maps the feature IDs of this class to the feature IDs of ValidFromUntil.
	 */
	@Override
	public int eDerivedStructuralFeatureID(final int baseFeatureID, final Class<?> baseClass) {
		// Reverse lookup of eBaseStructuralFeatureID. The pairs must match in both methods for
		// reflection through ValidFromUntil to hit the right field.
		if (baseClass == ValidFromUntil.class) {
			switch (baseFeatureID) {
			case ConfigMetadataPackage.VALID_FROM_UNTIL__VALID_FROM:
				return ConfigMetadataPackage.COMMAND_RESULT_TYPE__VALID_FROM;
			case ConfigMetadataPackage.VALID_FROM_UNTIL__VALID_UNTIL:
				return ConfigMetadataPackage.COMMAND_RESULT_TYPE__VALID_UNTIL;
			default:
				return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/**
	 * The protected constructor limits creation to this package and to subclasses.
	 */
	protected CommandResultTypeImpl() {
		super();

	}

	/**
	 * Returns the field as is, without resolving a proxy or loading anything.
	 */
	public DataType basicGetDataType() {
		return dataType;
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
		case ConfigMetadataPackage.COMMAND_RESULT_TYPE__VALID_FROM:
			return getValidFrom();
		case ConfigMetadataPackage.COMMAND_RESULT_TYPE__VALID_UNTIL:
			return getValidUntil();
		case ConfigMetadataPackage.COMMAND_RESULT_TYPE__NAME:
			return getName();
		case ConfigMetadataPackage.COMMAND_RESULT_TYPE__DATA_TYPE:
			// resolve selects between the resolving getter and the raw field, so a false value may
			// yield a proxy.
			if (resolve) {
				return getDataType();
			}
			return basicGetDataType();
		}
		// Features not declared by this class are looked up by the superclass.
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		// Null is the default of every feature here, so a non-null field means set. The data type
		// is checked on the field itself, which leaves a proxy unresolved.
		switch (featureID) {
		case ConfigMetadataPackage.COMMAND_RESULT_TYPE__VALID_FROM:
			return validFrom != null ? true : false;
		case ConfigMetadataPackage.COMMAND_RESULT_TYPE__VALID_UNTIL:
			return validUntil != null ? true : false;
		case ConfigMetadataPackage.COMMAND_RESULT_TYPE__NAME:
			return name != null ? true : false;
		case ConfigMetadataPackage.COMMAND_RESULT_TYPE__DATA_TYPE:
			return dataType != null ? true : false;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public void eSet(final int featureID, final Object newValue) {
		// A wrongly typed newValue throws ClassCastException at the cast, while null clears the
		// feature.
		switch (featureID) {
		case ConfigMetadataPackage.COMMAND_RESULT_TYPE__VALID_FROM:
			setValidFrom((Version) newValue);
			return;
		case ConfigMetadataPackage.COMMAND_RESULT_TYPE__VALID_UNTIL:
			setValidUntil((Version) newValue);
			return;
		case ConfigMetadataPackage.COMMAND_RESULT_TYPE__NAME:
			setName((String) newValue);
			return;
		case ConfigMetadataPackage.COMMAND_RESULT_TYPE__DATA_TYPE:
			setDataType((DataType) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		// Resetting through the setters sends a SET notification from the old value to null, after
		// which eIsSet returns false.
		switch (featureID) {
		case ConfigMetadataPackage.COMMAND_RESULT_TYPE__VALID_FROM:
			setValidFrom(VALID_FROM_EDEFAULT);
			return;
		case ConfigMetadataPackage.COMMAND_RESULT_TYPE__VALID_UNTIL:
			setValidUntil(VALID_UNTIL_EDEFAULT);
			return;
		case ConfigMetadataPackage.COMMAND_RESULT_TYPE__NAME:
			setName(NAME_EDEFAULT);
			return;
		case ConfigMetadataPackage.COMMAND_RESULT_TYPE__DATA_TYPE:
			setDataType((DataType) null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public DataType getDataType() {
		// A successful resolution writes the real object back into the field and sends a RESOLVE
		// notification if anyone listens. A failed one returns the same proxy, sends nothing, and
		// is retried on the next call.
		if (dataType != null && dataType.eIsProxy()) {
			InternalEObject oldDataType = (InternalEObject) dataType;
			dataType = (DataType) eResolveProxy(oldDataType);
			if (dataType != oldDataType) {
				if (eNotificationRequired()) {
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							ConfigMetadataPackage.COMMAND_RESULT_TYPE__DATA_TYPE, oldDataType, dataType));
				}
			}
		}
		return dataType;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public Version getValidFrom() {
		return validFrom;
	}

	@Override
	public Version getValidUntil() {
		return validUntil;
	}

	@Override
	public void setDataType(final DataType newDataType) {
		// The old value is captured first for the notification, which goes out even when nothing
		// actually changed.
		DataType oldDataType = dataType;
		dataType = newDataType;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.COMMAND_RESULT_TYPE__DATA_TYPE,
					oldDataType, dataType));
		}
	}

	@Override
	public void setName(final String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.COMMAND_RESULT_TYPE__NAME, oldName,
					name));
		}
	}

	@Override
	public void setValidFrom(final Version newValidFrom) {
		Version oldValidFrom = validFrom;
		validFrom = newValidFrom;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					ConfigMetadataPackage.COMMAND_RESULT_TYPE__VALID_FROM, oldValidFrom, validFrom));
		}
	}

	@Override
	public void setValidUntil(final Version newValidUntil) {
		Version oldValidUntil = validUntil;
		validUntil = newValidUntil;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					ConfigMetadataPackage.COMMAND_RESULT_TYPE__VALID_UNTIL, oldValidUntil, validUntil));
		}
	}

	@Override
	public String toString() {
		// A proxy prints the superclass text alone, without the attribute list.
		if (eIsProxy()) {
			return super.toString();
		}

		// The data type reference is omitted. A result named r with no bounds yields " (validFrom:
		// null, validUntil: null, name: r)" after the base text.
		StringBuffer lResult = new StringBuffer(super.toString());
		lResult.append(" (validFrom: ");
		lResult.append(validFrom);
		lResult.append(", validUntil: ");
		lResult.append(validUntil);
		lResult.append(", name: ");
		lResult.append(name);
		lResult.append(')');
		return lResult.toString();
	}

	@Override
	protected EClass eStaticClass() {
		// This metaclass defines the COMMAND_RESULT_TYPE feature IDs that the switches above
		// depend on.
		return ConfigMetadataPackage.Literals.COMMAND_RESULT_TYPE;
	}

} // CommandResultTypeImpl
