/*
 * Serves as an abstract base for model objects that share six converter settings: three strings,
 * comment, name and renamedTo, each defaulting to null, and three enum flags, convert, logChanges
 * and directlyOverwrite, each defaulting to NONE. Typed setters and the reflective eGet, eSet,
 * eUnset and eIsSet all read and write the same fields. The reflective methods switch on
 * ConverterPackage feature IDs and pass any other ID to EObjectImpl via super. Each setter sends a
 * SET notification with the old and new value when listeners need it. String setters store null as
 * given, while enum setters map null to NONE, so the three enum fields are never null but the
 * string fields can be.
 */
package com.siemens.fsp.f20.fu20.models.converter.impl;

import com.siemens.fsp.f20.fu20.models.converter.BaseConverterProperties;
import com.siemens.fsp.f20.fu20.models.converter.BooleanValues;
import com.siemens.fsp.f20.fu20.models.converter.ConverterPackage;
import com.siemens.fsp.f20.fu20.models.converter.DirectlyOverwriteValues;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Base Converter Properties</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.converter.impl.BaseConverterPropertiesImpl#getComment <em>Comment</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.converter.impl.BaseConverterPropertiesImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.converter.impl.BaseConverterPropertiesImpl#getRenamedTo <em>Renamed To</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.converter.impl.BaseConverterPropertiesImpl#getConvert <em>Convert</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.converter.impl.BaseConverterPropertiesImpl#getLogChanges <em>Log Changes</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.converter.impl.BaseConverterPropertiesImpl#getDirectlyOverwrite <em>Directly Overwrite</em>}</li>
 * </ul>
 * </p>
 */
public abstract class BaseConverterPropertiesImpl extends EObjectImpl implements BaseConverterProperties {
	/**
	 * The default value of the '{@link #getComment() <em>Comment</em>}' attribute.
	 * @see #getComment()
	 */
	protected static final String COMMENT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getComment() <em>Comment</em>}' attribute.
	 * @see #getComment()
	 */
	protected String comment = COMMENT_EDEFAULT;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getRenamedTo() <em>Renamed To</em>}' attribute.
	 * @see #getRenamedTo()
	 */
	protected static final String RENAMED_TO_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRenamedTo() <em>Renamed To</em>}' attribute.
	 * @see #getRenamedTo()
	 */
	protected String renamedTo = RENAMED_TO_EDEFAULT;

	/**
	 * The default value of the '{@link #getConvert() <em>Convert</em>}' attribute.
	 * @see #getConvert()
	 */
	protected static final BooleanValues CONVERT_EDEFAULT = BooleanValues.NONE;

	/**
	 * The cached value of the '{@link #getConvert() <em>Convert</em>}' attribute.
	 * @see #getConvert()
	 */
	protected BooleanValues convert = CONVERT_EDEFAULT;

	/**
	 * The default value of the '{@link #getLogChanges() <em>Log Changes</em>}' attribute.
	 * @see #getLogChanges()
	 */
	protected static final BooleanValues LOG_CHANGES_EDEFAULT = BooleanValues.NONE;

	/**
	 * The cached value of the '{@link #getLogChanges() <em>Log Changes</em>}' attribute.
	 * @see #getLogChanges()
	 */
	protected BooleanValues logChanges = LOG_CHANGES_EDEFAULT;

	/**
	 * The default value of the '{@link #getDirectlyOverwrite() <em>Directly Overwrite</em>}' attribute.
	 * @see #getDirectlyOverwrite()
	 */
	protected static final DirectlyOverwriteValues DIRECTLY_OVERWRITE_EDEFAULT = DirectlyOverwriteValues.NONE;

	/**
	 * The cached value of the '{@link #getDirectlyOverwrite() <em>Directly Overwrite</em>}' attribute.
	 * @see #getDirectlyOverwrite()
	 */
	protected DirectlyOverwriteValues directlyOverwrite = DIRECTLY_OVERWRITE_EDEFAULT;

	/**
	 * The class is abstract and the constructor protected, so only subclasses create instances.
	 */
	protected BaseConverterPropertiesImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Returns the metaclass whose feature IDs the switches below handle.
		return ConverterPackage.Literals.BASE_CONVERTER_PROPERTIES;
	}

	@Override
	public String getComment() {
		return comment;
	}

	@Override
	public void setComment(String newComment) {
		String oldComment = comment;
		// Null is stored as given, so getComment can return null; the old value is kept so
		// listeners see both sides of the change.
		comment = newComment;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					ConverterPackage.BASE_CONVERTER_PROPERTIES__COMMENT, oldComment, comment));
		}
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		String oldName = name;
		// Same pattern as setComment; a repeated value is stored and notified again, since no
		// equality check is made.
		name = newName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					ConverterPackage.BASE_CONVERTER_PROPERTIES__NAME, oldName, name));
		}
	}

	@Override
	public String getRenamedTo() {
		return renamedTo;
	}

	@Override
	public void setRenamedTo(String newRenamedTo) {
		String oldRenamedTo = renamedTo;
		// Only records the target name; nothing in this class applies or checks the rename against
		// name.
		renamedTo = newRenamedTo;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					ConverterPackage.BASE_CONVERTER_PROPERTIES__RENAMED_TO, oldRenamedTo, renamedTo));
		}
	}

	@Override
	public BooleanValues getConvert() {
		return convert;
	}

	@Override
	public void setConvert(BooleanValues newConvert) {
		BooleanValues oldConvert = convert;
		// Null maps to NONE; for example, setConvert(null) while convert holds another value
		// stores NONE and notifies a change from that value to NONE.
		convert = newConvert == null ? CONVERT_EDEFAULT : newConvert;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					ConverterPackage.BASE_CONVERTER_PROPERTIES__CONVERT, oldConvert, convert));
		}
	}

	@Override
	public BooleanValues getLogChanges() {
		return logChanges;
	}

	@Override
	public void setLogChanges(BooleanValues newLogChanges) {
		BooleanValues oldLogChanges = logChanges;
		// Null likewise falls back to NONE, keeping logChanges non-null.
		logChanges = newLogChanges == null ? LOG_CHANGES_EDEFAULT : newLogChanges;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					ConverterPackage.BASE_CONVERTER_PROPERTIES__LOG_CHANGES, oldLogChanges, logChanges));
		}
	}

	@Override
	public DirectlyOverwriteValues getDirectlyOverwrite() {
		return directlyOverwrite;
	}

	@Override
	public void setDirectlyOverwrite(DirectlyOverwriteValues newDirectlyOverwrite) {
		DirectlyOverwriteValues oldDirectlyOverwrite = directlyOverwrite;
		// Null falls back to NONE, so directlyOverwrite is never null either.
		directlyOverwrite = newDirectlyOverwrite == null ? DIRECTLY_OVERWRITE_EDEFAULT : newDirectlyOverwrite;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					ConverterPackage.BASE_CONVERTER_PROPERTIES__DIRECTLY_OVERWRITE, oldDirectlyOverwrite,
					directlyOverwrite));
		}
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// resolve and coreType have no effect on these six attributes and are only forwarded for
		// other IDs.
		switch (featureID) {
		case ConverterPackage.BASE_CONVERTER_PROPERTIES__COMMENT:
			return getComment();
		case ConverterPackage.BASE_CONVERTER_PROPERTIES__NAME:
			return getName();
		case ConverterPackage.BASE_CONVERTER_PROPERTIES__RENAMED_TO:
			return getRenamedTo();
		case ConverterPackage.BASE_CONVERTER_PROPERTIES__CONVERT:
			return getConvert();
		case ConverterPackage.BASE_CONVERTER_PROPERTIES__LOG_CHANGES:
			return getLogChanges();
		case ConverterPackage.BASE_CONVERTER_PROPERTIES__DIRECTLY_OVERWRITE:
			return getDirectlyOverwrite();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		// Each value is cast to the feature's type, so a value of the wrong type throws
		// ClassCastException; a null passes the cast, and the string setters then store null while
		// the enum setters store NONE.
		switch (featureID) {
		case ConverterPackage.BASE_CONVERTER_PROPERTIES__COMMENT:
			setComment((String) newValue);
			return;
		case ConverterPackage.BASE_CONVERTER_PROPERTIES__NAME:
			setName((String) newValue);
			return;
		case ConverterPackage.BASE_CONVERTER_PROPERTIES__RENAMED_TO:
			setRenamedTo((String) newValue);
			return;
		case ConverterPackage.BASE_CONVERTER_PROPERTIES__CONVERT:
			setConvert((BooleanValues) newValue);
			return;
		case ConverterPackage.BASE_CONVERTER_PROPERTIES__LOG_CHANGES:
			setLogChanges((BooleanValues) newValue);
			return;
		case ConverterPackage.BASE_CONVERTER_PROPERTIES__DIRECTLY_OVERWRITE:
			setDirectlyOverwrite((DirectlyOverwriteValues) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Defaults are restored through the setters, so unsetting still sends notifications.
		switch (featureID) {
		case ConverterPackage.BASE_CONVERTER_PROPERTIES__COMMENT:
			setComment(COMMENT_EDEFAULT);
			return;
		case ConverterPackage.BASE_CONVERTER_PROPERTIES__NAME:
			setName(NAME_EDEFAULT);
			return;
		case ConverterPackage.BASE_CONVERTER_PROPERTIES__RENAMED_TO:
			setRenamedTo(RENAMED_TO_EDEFAULT);
			return;
		case ConverterPackage.BASE_CONVERTER_PROPERTIES__CONVERT:
			setConvert(CONVERT_EDEFAULT);
			return;
		case ConverterPackage.BASE_CONVERTER_PROPERTIES__LOG_CHANGES:
			setLogChanges(LOG_CHANGES_EDEFAULT);
			return;
		case ConverterPackage.BASE_CONVERTER_PROPERTIES__DIRECTLY_OVERWRITE:
			setDirectlyOverwrite(DIRECTLY_OVERWRITE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ConverterPackage.BASE_CONVERTER_PROPERTIES__COMMENT:
			// With null defaults, each string feature counts as set exactly when its field is
			// non-null.
			return COMMENT_EDEFAULT == null ? comment != null : !COMMENT_EDEFAULT.equals(comment);
		case ConverterPackage.BASE_CONVERTER_PROPERTIES__NAME:
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		case ConverterPackage.BASE_CONVERTER_PROPERTIES__RENAMED_TO:
			return RENAMED_TO_EDEFAULT == null ? renamedTo != null : !RENAMED_TO_EDEFAULT.equals(renamedTo);
		case ConverterPackage.BASE_CONVERTER_PROPERTIES__CONVERT:
			// Enum constants are compared by identity, so a flag explicitly set to NONE reads as
			// unset.
			return convert != CONVERT_EDEFAULT;
		case ConverterPackage.BASE_CONVERTER_PROPERTIES__LOG_CHANGES:
			return logChanges != LOG_CHANGES_EDEFAULT;
		case ConverterPackage.BASE_CONVERTER_PROPERTIES__DIRECTLY_OVERWRITE:
			return directlyOverwrite != DIRECTLY_OVERWRITE_EDEFAULT;
		}
		// Any ID not listed here is answered by the superclass.
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy returns only the base string, with no feature values.
		if (eIsProxy()) {
			return super.toString();
		}

		// Appends all six fields in declaration order inside parentheses; null strings appear as
		// "null", for example "(comment: null, name: ..., ...)".
		StringBuffer lResult = new StringBuffer(super.toString());
		lResult.append(" (comment: ");
		lResult.append(comment);
		lResult.append(", name: ");
		lResult.append(name);
		lResult.append(", renamedTo: ");
		lResult.append(renamedTo);
		lResult.append(", convert: ");
		lResult.append(convert);
		lResult.append(", logChanges: ");
		lResult.append(logChanges);
		lResult.append(", directlyOverwrite: ");
		lResult.append(directlyOverwrite);
		lResult.append(')');
		return lResult.toString();
	}

} // BaseConverterPropertiesImpl
