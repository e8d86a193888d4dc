/*
 * Holds the metadata of one data type as an EMF model object with six attributes: valid-from and
 * valid-until versions, a type name, a system-definition flag, an instance class and a
 * min/max-capable flag. Generic model code reads and writes them through eGet, eSet, eIsSet and
 * eUnset, which route each feature ID to the matching typed getter or setter and pass unknown IDs
 * up to the superclass. Each setter stores the new value first and then sends a SET notification
 * to listeners when any are attached. The two ID-mapping methods translate the valid-from and
 * valid-until IDs between this class and the ValidFromUntil interface it implements.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.impl;

import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.DataType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ValidFromUntil;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * Adds six attributes to the superclass; every reflective method here handles its own six IDs
 * before it delegates, so an ID handled here never reaches the superclass.
 */
public class DataTypeImpl extends ConfigMetadataObjectBaseImpl implements DataType {
    /**
     * The default value of the '{@link #getValidFrom() <em>Valid From</em>}' attribute.
     * @see #getValidFrom()
     */
    protected static final Version VALID_FROM_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getValidFrom() <em>Valid From</em>}' attribute.
     * @see #getValidFrom()
     */
    protected Version validFrom = VALID_FROM_EDEFAULT;

    /**
     * The default value of the '{@link #getValidUntil() <em>Valid Until</em>}' attribute.
     * @see #getValidUntil()
     */
    protected static final Version VALID_UNTIL_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getValidUntil() <em>Valid Until</em>}' attribute.
     * @see #getValidUntil()
     */
    protected Version validUntil = VALID_UNTIL_EDEFAULT;

    /**
     * The default value of the '{@link #getTypeName() <em>Type Name</em>}' attribute.
     * @see #getTypeName()
     */
    protected static final String TYPE_NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getTypeName() <em>Type Name</em>}' attribute.
     * @see #getTypeName()
     */
    protected String typeName = TYPE_NAME_EDEFAULT;

    /**
     * The default value of the '{@link #isSystemDefinition() <em>System Definition</em>}' attribute.
     * @see #isSystemDefinition()
     */
    protected static final boolean SYSTEM_DEFINITION_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isSystemDefinition() <em>System Definition</em>}' attribute.
     * @see #isSystemDefinition()
     */
    protected boolean systemDefinition = SYSTEM_DEFINITION_EDEFAULT;

    /**
     * The cached value of the '{@link #getInstanceClass() <em>Instance Class</em>}' attribute.
     * @see #getInstanceClass()
     */
    protected Class<?> instanceClass;

    /**
     * The default value of the '{@link #isMinMaxCapable() <em>Min Max Capable</em>}' attribute.
     * @see #isMinMaxCapable()
     */
    protected static final boolean MIN_MAX_CAPABLE_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isMinMaxCapable() <em>Min Max Capable</em>}' attribute.
     * @see #isMinMaxCapable()
     */
    protected boolean minMaxCapable = MIN_MAX_CAPABLE_EDEFAULT;

    /**
     * Protected, so only this package or subclasses can create instances; every attribute starts
     * at its null or false default.
     */
    protected DataTypeImpl() {
        super();
    }

    /**
     * Maps this class's feature IDs to those of {@link ValidFromUntil}.
     */
    @Override
    public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
        // Only the ValidFromUntil interface is translated here. For example, DATA_TYPE__VALID_FROM
        // maps to VALID_FROM_UNTIL__VALID_FROM, while an ID such as DATA_TYPE__TYPE_NAME returns
        // -1 because that interface has no such feature; any other base class goes to the
        // superclass.
        if (baseClass == ValidFromUntil.class) {
            switch (derivedFeatureID) {
            case ConfigMetadataPackage.DATA_TYPE__VALID_FROM:
                return ConfigMetadataPackage.VALID_FROM_UNTIL__VALID_FROM;
            case ConfigMetadataPackage.DATA_TYPE__VALID_UNTIL:
                return ConfigMetadataPackage.VALID_FROM_UNTIL__VALID_UNTIL;
            default:
                return -1;
            }
        }
        return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
    }

    /**
     * Maps feature IDs of {@link ValidFromUntil} to those of this class.
     */
    @Override
    public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
        // Inverse of eBaseStructuralFeatureID: a ValidFromUntil ID becomes this class's ID, and an
        // ID outside the two mapped ones returns -1.
        if (baseClass == ValidFromUntil.class) {
            switch (baseFeatureID) {
            case ConfigMetadataPackage.VALID_FROM_UNTIL__VALID_FROM:
                return ConfigMetadataPackage.DATA_TYPE__VALID_FROM;
            case ConfigMetadataPackage.VALID_FROM_UNTIL__VALID_UNTIL:
                return ConfigMetadataPackage.DATA_TYPE__VALID_UNTIL;
            default:
                return -1;
            }
        }
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // Reads through the public getters rather than the fields, so an override of a getter also
        // changes what reflective callers see.
        switch (featureID) {
        case ConfigMetadataPackage.DATA_TYPE__VALID_FROM:
            return getValidFrom();
        case ConfigMetadataPackage.DATA_TYPE__VALID_UNTIL:
            return getValidUntil();
        case ConfigMetadataPackage.DATA_TYPE__TYPE_NAME:
            return getTypeName();
        case ConfigMetadataPackage.DATA_TYPE__SYSTEM_DEFINITION:
            // The primitive boolean is boxed to the shared Boolean constants, since eGet must
            // return an Object.
            return isSystemDefinition()? Boolean.TRUE : Boolean.FALSE;
        case ConfigMetadataPackage.DATA_TYPE__INSTANCE_CLASS:
            return getInstanceClass();
        case ConfigMetadataPackage.DATA_TYPE__MIN_MAX_CAPABLE:
            return isMinMaxCapable()? Boolean.TRUE : Boolean.FALSE;
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public boolean eIsSet(int featureID) {
        // For the reference attributes, "set" means non-null, which matches their null defaults.
        // For the two flags it means "differs from false", so a flag explicitly set to false still
        // reports as not set.
        switch (featureID) {
        case ConfigMetadataPackage.DATA_TYPE__VALID_FROM:
            return validFrom != null;
        case ConfigMetadataPackage.DATA_TYPE__VALID_UNTIL:
            return validUntil != null;
        case ConfigMetadataPackage.DATA_TYPE__TYPE_NAME:
            return typeName != null;
        case ConfigMetadataPackage.DATA_TYPE__SYSTEM_DEFINITION:
            return systemDefinition != SYSTEM_DEFINITION_EDEFAULT;
        case ConfigMetadataPackage.DATA_TYPE__INSTANCE_CLASS:
            return instanceClass != null;
        case ConfigMetadataPackage.DATA_TYPE__MIN_MAX_CAPABLE:
            return minMaxCapable != MIN_MAX_CAPABLE_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        // The cast must match the feature's type, or a ClassCastException is thrown. For the two
        // flag cases, a null value also throws a NullPointerException when the Boolean is unboxed
        // for the primitive setter.
        switch (featureID) {
        case ConfigMetadataPackage.DATA_TYPE__VALID_FROM:
            setValidFrom((Version)newValue);
            return;
        case ConfigMetadataPackage.DATA_TYPE__VALID_UNTIL:
            setValidUntil((Version)newValue);
            return;
        case ConfigMetadataPackage.DATA_TYPE__TYPE_NAME:
            setTypeName((String)newValue);
            return;
        case ConfigMetadataPackage.DATA_TYPE__SYSTEM_DEFINITION:
            setSystemDefinition((Boolean)newValue);
            return;
        case ConfigMetadataPackage.DATA_TYPE__INSTANCE_CLASS:
            setInstanceClass((Class<?>)newValue);
            return;
        case ConfigMetadataPackage.DATA_TYPE__MIN_MAX_CAPABLE:
            setMinMaxCapable((Boolean)newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    protected EClass eStaticClass() {
        // Returns the package's literal for this class, which links each instance to its metadata
        // description.
        return ConfigMetadataPackage.Literals.DATA_TYPE;
    }

    @Override
    public void eUnset(int featureID) {
        // Restores each attribute through its setter rather than the field, so listeners get a SET
        // notification, and eIsSet returns false afterwards.
        switch (featureID) {
        case ConfigMetadataPackage.DATA_TYPE__VALID_FROM:
            setValidFrom(VALID_FROM_EDEFAULT);
            return;
        case ConfigMetadataPackage.DATA_TYPE__VALID_UNTIL:
            setValidUntil(VALID_UNTIL_EDEFAULT);
            return;
        case ConfigMetadataPackage.DATA_TYPE__TYPE_NAME:
            setTypeName(TYPE_NAME_EDEFAULT);
            return;
        case ConfigMetadataPackage.DATA_TYPE__SYSTEM_DEFINITION:
            setSystemDefinition(SYSTEM_DEFINITION_EDEFAULT);
            return;
        case ConfigMetadataPackage.DATA_TYPE__INSTANCE_CLASS:
            // The cast gives the null literal the parameter type of setInstanceClass.
            setInstanceClass((Class<?>)null);
            return;
        case ConfigMetadataPackage.DATA_TYPE__MIN_MAX_CAPABLE:
            setMinMaxCapable(MIN_MAX_CAPABLE_EDEFAULT);
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public Class<?> getInstanceClass() {
        return instanceClass;
    }

    @Override
    public String getTypeName() {
        return typeName;
    }

    @Override
    public Version getValidFrom() {
        return validFrom;
    }

    @Override
    public Version getValidUntil() {
        return validUntil;
    }

    /**
     * Not supported.
     */
    @Override
    public boolean isInstance(Object value) {
        // Always throws, so callers cannot use this object to test whether a value belongs to the
        // data type.
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isMinMaxCapable() {
        return minMaxCapable;
    }

    @Override
    public boolean isSystemDefinition() {
        return systemDefinition;
    }

    @Override
    public void setInstanceClass(Class<?> newInstanceClass) {
        // The old value is captured before assignment so the notification can carry both old and
        // new values. A notification is sent even when the new value equals the old one.
        Class<?> oldInstanceClass = instanceClass;
        instanceClass = newInstanceClass;
        // Building the notification is skipped when eNotificationRequired reports that no listener
        // needs it, which keeps plain writes cheap.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.DATA_TYPE__INSTANCE_CLASS, oldInstanceClass, instanceClass));
    }

    @Override
    public void setMinMaxCapable(boolean newMinMaxCapable) {
        // Same pattern as setInstanceClass. The booleans are passed to the ENotificationImpl
        // constructor that takes primitive old and new values.
        boolean oldMinMaxCapable = minMaxCapable;
        minMaxCapable = newMinMaxCapable;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.DATA_TYPE__MIN_MAX_CAPABLE, oldMinMaxCapable, minMaxCapable));
    }

    @Override
    public void setSystemDefinition(boolean newSystemDefinition) {
        // Same store-then-notify order; listeners see systemDefinition already updated when they
        // are called.
        boolean oldSystemDefinition = systemDefinition;
        systemDefinition = newSystemDefinition;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.DATA_TYPE__SYSTEM_DEFINITION, oldSystemDefinition, systemDefinition));
    }

    @Override
    public void setTypeName(String newTypeName) {
        // Accepts null, which eIsSet then reports as unset for the type name.
        String oldTypeName = typeName;
        typeName = newTypeName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.DATA_TYPE__TYPE_NAME, oldTypeName, typeName));
    }

    @Override
    public void setValidFrom(Version newValidFrom) {
        // Stores the version as given without validating it against validUntil, so the from/until
        // range is not enforced by this object.
        Version oldValidFrom = validFrom;
        validFrom = newValidFrom;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.DATA_TYPE__VALID_FROM, oldValidFrom, validFrom));
    }

    @Override
    public void setValidUntil(Version newValidUntil) {
        // Same store-then-notify pattern as setValidFrom, with the valid-until feature ID.
        Version oldValidUntil = validUntil;
        validUntil = newValidUntil;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.DATA_TYPE__VALID_UNTIL, oldValidUntil, validUntil));
    }

    @Override
    public String toString() {
        // A proxy's attributes have not been loaded, so only the superclass text is returned for
        // it.
        if (eIsProxy())
            return super.toString();

        // For a new instance this appends " (validFrom: null, validUntil: null, typeName: null,
        // systemDefinition: false, instanceClass: null, minMaxCapable: false)" to the superclass
        // text.
        StringBuffer lResult = new StringBuffer(super.toString());
        lResult.append(" (validFrom: "); //$NON-NLS-1$
        lResult.append(validFrom);
        lResult.append(", validUntil: "); //$NON-NLS-1$
        lResult.append(validUntil);
        lResult.append(", typeName: "); //$NON-NLS-1$
        lResult.append(typeName);
        lResult.append(", systemDefinition: "); //$NON-NLS-1$
        lResult.append(systemDefinition);
        lResult.append(", instanceClass: "); //$NON-NLS-1$
        // Appending the Class object prints its toString form, such as "class java.lang.String",
        // or "null" when it is unset.
        lResult.append(instanceClass);
        lResult.append(", minMaxCapable: "); //$NON-NLS-1$
        lResult.append(minMaxCapable);
        lResult.append(')');
        return lResult.toString();
    }

} // DataTypeImpl
