/*
 * Represents the type of a command parameter as an EMF model object, holding two Version bounds
 * for its validity, a name, and a reference to a DataType. Reflective access by feature ID in
 * eGet, eSet, eIsSet and eUnset is routed to the typed accessors, and unknown IDs go to
 * ConfigMetadataObjectBaseImpl. Setters assign first and then, if anything is listening, send a
 * SET notification with old and new values. The data type reference can be a proxy that
 * getDataType resolves and stores back, whereas basicGetDataType leaves it untouched.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.impl;

import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configmetadata.CommandParamType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.DataType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ValidFromUntil;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * The commandparamtype element.<br>
 */
public class CommandParamTypeImpl extends ConfigMetadataObjectBaseImpl implements CommandParamType {

	/*
	 * <validfrom>: Start version number from which the element definition is valid.
	 *
	 * This element is inherited from ValidFromUntil.
	 */
	protected static final Version VALID_FROM_EDEFAULT = null;

	/**
	 * The value stays null until set, and eIsSet treats null as unset.
	 */
	protected Version validFrom = VALID_FROM_EDEFAULT;
	/* <validuntil>: End version number for which the element definition is valid */
	protected static final Version VALID_UNTIL_EDEFAULT = null;

	/**
	 * eUnset restores this upper bound to null through setValidUntil, so listeners see the change.
	 */
	protected Version validUntil = VALID_UNTIL_EDEFAULT;

	/* <name>: name attribute. */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * A null name counts as unset, which is also its starting value.
	 */
	protected String name = NAME_EDEFAULT;

	/* <datatype>: The command param datatype */
	protected DataType dataType;

	/**
	 * Maps the feature IDs of ValidFromUntil to the feature IDs of this class.
	 */
	@Override
	public int eBaseStructuralFeatureID(final int derivedFeatureID, final Class<?> baseClass) {
		// Translates this class's two validity IDs into ValidFromUntil's numbering. Any other ID
		// asked against that interface gives -1, for example COMMAND_PARAM_TYPE__NAME, and other
		// base classes are deferred to the superclass.
		if (baseClass == ValidFromUntil.class) {
			switch (derivedFeatureID) {
			case ConfigMetadataPackage.COMMAND_PARAM_TYPE__VALID_FROM:
				return ConfigMetadataPackage.VALID_FROM_UNTIL__VALID_FROM;
			case ConfigMetadataPackage.COMMAND_PARAM_TYPE__VALID_UNTIL:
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
		// Mirror of eBaseStructuralFeatureID for the opposite direction. Both switches have to
		// list the same pairs, or interface-level reflection reads the wrong slot.
		if (baseClass == ValidFromUntil.class) {
			switch (baseFeatureID) {
			case ConfigMetadataPackage.VALID_FROM_UNTIL__VALID_FROM:
				return ConfigMetadataPackage.COMMAND_PARAM_TYPE__VALID_FROM;
			case ConfigMetadataPackage.VALID_FROM_UNTIL__VALID_UNTIL:
				return ConfigMetadataPackage.COMMAND_PARAM_TYPE__VALID_UNTIL;
			default:
				return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/**
	 * Protected, so instances are created only from this package or a subclass.
	 */
	protected CommandParamTypeImpl() {
		super();

	}

	/**
	 * Gives back the stored reference without any proxy resolution, so calling it never loads
	 * another resource.
	 */
	public DataType basicGetDataType() {
		return dataType;
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
		case ConfigMetadataPackage.COMMAND_PARAM_TYPE__VALID_FROM:
			return getValidFrom();
		case ConfigMetadataPackage.COMMAND_PARAM_TYPE__VALID_UNTIL:
			return getValidUntil();
		case ConfigMetadataPackage.COMMAND_PARAM_TYPE__NAME:
			return getName();
		case ConfigMetadataPackage.COMMAND_PARAM_TYPE__DATA_TYPE:
			// Resolving is optional: with resolve false an unresolved proxy may be returned
			// exactly as stored.
			if (resolve) {
				return getDataType();
			}
			return basicGetDataType();
		}
		// IDs not listed here fall through to ConfigMetadataObjectBaseImpl.
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		// All four features default to null, so each is set when its field is non-null. The data
		// type field is read directly, so a proxy counts as set and is not resolved by this query.
		switch (featureID) {
		case ConfigMetadataPackage.COMMAND_PARAM_TYPE__VALID_FROM:
			return validFrom != null ? true : false;
		case ConfigMetadataPackage.COMMAND_PARAM_TYPE__VALID_UNTIL:
			return validUntil != null ? true : false;
		case ConfigMetadataPackage.COMMAND_PARAM_TYPE__NAME:
			return name != null ? true : false;
		case ConfigMetadataPackage.COMMAND_PARAM_TYPE__DATA_TYPE:
			return dataType != null ? true : false;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public void eSet(final int featureID, final Object newValue) {
		// A value of the wrong type fails the cast with ClassCastException, while null is accepted
		// and clears the feature.
		switch (featureID) {
		case ConfigMetadataPackage.COMMAND_PARAM_TYPE__VALID_FROM:
			setValidFrom((Version) newValue);
			return;
		case ConfigMetadataPackage.COMMAND_PARAM_TYPE__VALID_UNTIL:
			setValidUntil((Version) newValue);
			return;
		case ConfigMetadataPackage.COMMAND_PARAM_TYPE__NAME:
			setName((String) newValue);
			return;
		case ConfigMetadataPackage.COMMAND_PARAM_TYPE__DATA_TYPE:
			setDataType((DataType) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		// Unsetting goes through the setters rather than the fields, so a SET notification to null
		// is still sent, and eIsSet then reports false.
		switch (featureID) {
		case ConfigMetadataPackage.COMMAND_PARAM_TYPE__VALID_FROM:
			setValidFrom(VALID_FROM_EDEFAULT);
			return;
		case ConfigMetadataPackage.COMMAND_PARAM_TYPE__VALID_UNTIL:
			setValidUntil(VALID_UNTIL_EDEFAULT);
			return;
		case ConfigMetadataPackage.COMMAND_PARAM_TYPE__NAME:
			setName(NAME_EDEFAULT);
			return;
		case ConfigMetadataPackage.COMMAND_PARAM_TYPE__DATA_TYPE:
			setDataType((DataType) null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public DataType getDataType() {
		// Only a non-null proxy is resolved. A successful resolution replaces the field so later
		// calls return at once, but a failed one returns the same proxy, sends nothing, and is
		// retried next time.
		if (dataType != null && dataType.eIsProxy()) {
			InternalEObject oldDataType = (InternalEObject) dataType;
			dataType = (DataType) eResolveProxy(oldDataType);
			if (dataType != oldDataType) {
				if (eNotificationRequired()) {
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							ConfigMetadataPackage.COMMAND_PARAM_TYPE__DATA_TYPE, oldDataType, dataType));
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
		// The previous value is kept for the notification, which is sent even if the new value is
		// the same object.
		DataType oldDataType = dataType;
		dataType = newDataType;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.COMMAND_PARAM_TYPE__DATA_TYPE,
					oldDataType, dataType));
		}
	}

	@Override
	public void setName(final String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.COMMAND_PARAM_TYPE__NAME, oldName,
					name));
		}
	}

	@Override
	public void setValidFrom(final Version newValidFrom) {
		Version oldValidFrom = validFrom;
		validFrom = newValidFrom;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					ConfigMetadataPackage.COMMAND_PARAM_TYPE__VALID_FROM, oldValidFrom, validFrom));
		}
	}

	@Override
	public void setValidUntil(final Version newValidUntil) {
		Version oldValidUntil = validUntil;
		validUntil = newValidUntil;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					ConfigMetadataPackage.COMMAND_PARAM_TYPE__VALID_UNTIL, oldValidUntil, validUntil));
		}
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass text, with no attribute values.
		if (eIsProxy()) {
			return super.toString();
		}

		// The data type is left out of the text. A parameter named p with only validFrom set shows
		// " (validFrom: <version text>, validUntil: null, name: p)".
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
		// The feature IDs used in the switches belong to the metaclass returned here.
		return ConfigMetadataPackage.Literals.COMMAND_PARAM_TYPE;
	}

} // CommandParamTypeImpl
