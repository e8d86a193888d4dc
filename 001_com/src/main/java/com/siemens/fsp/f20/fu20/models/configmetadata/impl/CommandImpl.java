/*
 * Holds one command definition as an EMF model object: a validity range made of two Version
 * bounds, a name, and a reference to a CommandType. The reflective methods eGet, eSet, eIsSet and
 * eUnset switch on the package's feature IDs and pass each match to the typed getter or setter.
 * Any other ID goes to ConfigMetadataObjectBaseImpl. Each setter stores the value first and then
 * sends a SET notification with the old and new values, but only when adapters are listening. The
 * command type may be held as a proxy: getCommandType resolves it in place, while
 * basicGetCommandType returns whatever is stored.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.impl;

import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configmetadata.Command;
import com.siemens.fsp.f20.fu20.models.configmetadata.CommandType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.ValidFromUntil;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * The command element.<br>
 */
public class CommandImpl extends ConfigMetadataObjectBaseImpl implements Command {
	/*
	 * <validfrom>: Start version number from which the element definition is valid.
	 *
	 * This element is inherited from ValidFromUntil.
	 */
	protected static final Version VALID_FROM_EDEFAULT = null;

	/**
	 * Null doubles as the unset state: eIsSet tests this field against null, and eUnset writes
	 * VALID_FROM_EDEFAULT, which is null, back into it.
	 */
	protected Version validFrom = VALID_FROM_EDEFAULT;

	/* <validuntil>: End version number for which the element definition is valid */
	protected static final Version VALID_UNTIL_EDEFAULT = null;

	/**
	 * Like validFrom, null means unset here, so eIsSet reports false until a non-null Version is
	 * stored.
	 */
	protected Version validUntil = VALID_UNTIL_EDEFAULT;

	/* <name>: The command name */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * A null name counts as unset; toString prints it as the text null.
	 */
	protected String name = NAME_EDEFAULT;

	/* <commandtype>: The referenced command type */
	protected CommandType commandType;

	/**
	 * Maps the feature IDs of ValidFromUntil to the feature IDs of this class.
	 */
	@Override
	public int eBaseStructuralFeatureID(final int derivedFeatureID, final Class<?> baseClass) {
		// Only the two validity features have a counterpart in ValidFromUntil, so asking for
		// COMMAND__NAME against that interface yields -1 (no match). Any other base class is
		// handled by the superclass.
		if (baseClass == ValidFromUntil.class) {
			switch (derivedFeatureID) {
			case ConfigMetadataPackage.COMMAND__VALID_FROM:
				return ConfigMetadataPackage.VALID_FROM_UNTIL__VALID_FROM;
			case ConfigMetadataPackage.COMMAND__VALID_UNTIL:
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
		// This is the inverse of eBaseStructuralFeatureID and lets a caller that knows only
		// ValidFromUntil's IDs reach this class's slots. Both switches must stay mirror images, or
		// reflective access through the interface lands on the wrong feature.
		if (baseClass == ValidFromUntil.class) {
			switch (baseFeatureID) {
			case ConfigMetadataPackage.VALID_FROM_UNTIL__VALID_FROM:
				return ConfigMetadataPackage.COMMAND__VALID_FROM;
			case ConfigMetadataPackage.VALID_FROM_UNTIL__VALID_UNTIL:
				return ConfigMetadataPackage.COMMAND__VALID_UNTIL;
			default:
				return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/**
	 * Being protected, the constructor can be called only from this package or a subclass.
	 */
	protected CommandImpl() {
		super();
	}

	/**
	 * Returns the stored reference unchanged, which may be an unresolved proxy, and never triggers
	 * loading. eIsSet and the non-resolving branch of eGet rely on this.
	 */
	public CommandType basicGetCommandType() {
		return commandType;
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
		case ConfigMetadataPackage.COMMAND__VALID_FROM:
			return getValidFrom();
		case ConfigMetadataPackage.COMMAND__VALID_UNTIL:
			return getValidUntil();
		case ConfigMetadataPackage.COMMAND__NAME:
			return getName();
		case ConfigMetadataPackage.COMMAND__COMMAND_TYPE:
			// When resolve is false the caller gets the raw reference, possibly a proxy, so no
			// resource is loaded just to read it.
			if (resolve) {
				return getCommandType();
			}
			return basicGetCommandType();
		}
		// IDs not matched above, such as those declared by ConfigMetadataObjectBaseImpl, are
		// answered by the superclass.
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		// Every feature here defaults to null, so set simply means non-null. The command type is
		// checked through basicGetCommandType so that the query does not resolve a proxy.
		switch (featureID) {
		case ConfigMetadataPackage.COMMAND__VALID_FROM:
			return validFrom != null ? true : false;
		case ConfigMetadataPackage.COMMAND__VALID_UNTIL:
			return validUntil != null ? true : false;
		case ConfigMetadataPackage.COMMAND__NAME:
			return name != null ? true : false;
		case ConfigMetadataPackage.COMMAND__COMMAND_TYPE:
			return basicGetCommandType() != null ? true : false;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public void eSet(final int featureID, final Object newValue) {
		// A value of the wrong type makes the cast throw ClassCastException, while null passes the
		// cast and clears the field.
		switch (featureID) {
		case ConfigMetadataPackage.COMMAND__VALID_FROM:
			setValidFrom((Version) newValue);
			return;
		case ConfigMetadataPackage.COMMAND__VALID_UNTIL:
			setValidUntil((Version) newValue);
			return;
		case ConfigMetadataPackage.COMMAND__NAME:
			setName((String) newValue);
			return;
		case ConfigMetadataPackage.COMMAND__COMMAND_TYPE:
			setCommandType((CommandType) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		// Each case writes the null default through the public setter, so listeners get a SET
		// notification from the old value to null, and eIsSet then returns false.
		switch (featureID) {
		case ConfigMetadataPackage.COMMAND__VALID_FROM:
			setValidFrom(VALID_FROM_EDEFAULT);
			return;
		case ConfigMetadataPackage.COMMAND__VALID_UNTIL:
			setValidUntil(VALID_UNTIL_EDEFAULT);
			return;
		case ConfigMetadataPackage.COMMAND__NAME:
			setName(NAME_EDEFAULT);
			return;
		case ConfigMetadataPackage.COMMAND__COMMAND_TYPE:
			setCommandType((CommandType) null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public CommandType getCommandType() {
		// When eResolveProxy returns a different object, the field keeps it and later calls skip
		// this branch. If resolution fails, the same proxy comes back, no RESOLVE notification is
		// sent, and the next call tries again.
		if (commandType != null && commandType.eIsProxy()) {
			InternalEObject oldCommandType = (InternalEObject) commandType;
			commandType = (CommandType) eResolveProxy(oldCommandType);
			if (commandType != oldCommandType) {
				if (eNotificationRequired()) {
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ConfigMetadataPackage.COMMAND__COMMAND_TYPE,
							oldCommandType, commandType));
				}
			}
		}
		return commandType;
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
	public void setCommandType(final CommandType newCommandType) {
		// The old value is captured before the assignment so the notification can report both
		// values, and it is sent even when the new value equals the old.
		CommandType oldCommandType = commandType;
		commandType = newCommandType;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.COMMAND__COMMAND_TYPE, oldCommandType,
					commandType));
		}
	}

	@Override
	public void setName(final String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.COMMAND__NAME, oldName, name));
		}
	}

	@Override
	public void setValidFrom(final Version newValidFrom) {
		Version oldValidFrom = validFrom;
		validFrom = newValidFrom;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.COMMAND__VALID_FROM, oldValidFrom,
					validFrom));
		}
	}

	@Override
	public void setValidUntil(final Version newValidUntil) {
		Version oldValidUntil = validUntil;
		validUntil = newValidUntil;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.COMMAND__VALID_UNTIL, oldValidUntil,
					validUntil));
		}
	}

	@Override
	public String toString() {
		// For a proxy only the superclass text is returned, without the attribute list.
		if (eIsProxy()) {
			return super.toString();
		}

		// The command type is not printed. For a command named X with no bounds, the suffix reads
		// " (validFrom: null, validUntil: null, name: X)".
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
		// This EClass identifies the metaclass to EMF reflection, and its feature IDs are the ones
		// the switches above rely on.
		return ConfigMetadataPackage.Literals.COMMAND;
	}

} // CommandImpl
