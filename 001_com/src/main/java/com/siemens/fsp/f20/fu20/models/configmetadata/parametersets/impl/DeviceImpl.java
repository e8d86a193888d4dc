/*
 * Implements the device model object on top of EObjectImpl: a plain field backs each feature, and
 * every setter stores the new value and then sends a SET notification only when
 * eNotificationRequired reports listeners. The reflective eGet, eSet, eIsSet and eUnset switch on
 * the DEVICE__ feature IDs from ParameterSetsPackage and route to the typed getters and setters,
 * so generic EMF code and typed callers see the same state. The parameter-set list is created
 * lazily as a containment list, and the type reference may hold a proxy that getType resolves on
 * access.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.parametersets.impl;

import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.parametersets.Device;
import com.siemens.fsp.f20.fu20.models.configmetadata.parametersets.ParameterSetsPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.parametersets.Parameterset;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class DeviceImpl extends EObjectImpl implements Device {
    /**
     * May hold an unresolved proxy until getType resolves it; basicGetType returns it exactly as
     * stored.
     */
    protected ElementType type;

    /**
     * The EDEFAULT constants serve as the initial field values, as the baseline eIsSet compares
     * against, and as the values eUnset restores.
     */
    protected static final int PRODUCT_VERSION_EDEFAULT = 0;

    protected int productVersion = PRODUCT_VERSION_EDEFAULT;

    /**
     * Stays null until the first getParameterSets call; eIsSet treats null the same as an empty
     * list.
     */
    protected EList<Parameterset> parameterSets;

    /**
     * Default is -1 rather than 0, so a hwAddress of 0 is reported as set by eIsSet.
     */
    protected static final int HW_ADDRESS_EDEFAULT = -1;

    protected int hwAddress = HW_ADDRESS_EDEFAULT;

    /**
     * With an empty-string default, eIsSet reports set for every other value, including null,
     * because equals is called on the default and "".equals(null) is false.
     */
    protected static final String SENSOR_OPERATING_MODE_EDEFAULT = "";

    protected String sensorOperatingMode = SENSOR_OPERATING_MODE_EDEFAULT;

    protected static final String PROPERTY_NAME_SOM_EDEFAULT = "";

    protected String propertyNameSOM = PROPERTY_NAME_SOM_EDEFAULT;

    protected static final String PROPERTY_VALUE_SOM_EDEFAULT = "";

    protected String propertyValueSOM = PROPERTY_VALUE_SOM_EDEFAULT;

    /**
     * Protected: outside this package and its subclasses, instances are obtained through the
     * factory's createDevice.
     */
    protected DeviceImpl() {
        super();
    }

    /**
     * Returns the stored type without proxy resolution, so it never loads the referenced object or
     * sends a RESOLVE notification.
     */
    public ElementType basicGetType() {
        return this.type;
    }

    /**
     * Reflective getter: resolve chooses between getType, which may replace a proxy, and
     * basicGetType; int features come back boxed as Integer, and coreType is only passed on to the
     * superclass for IDs not handled here.
     */
    public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
        switch (featureID)
        {
            case ParameterSetsPackage.DEVICE__TYPE:
                if (resolve) {
                    return getType();
                }
                return basicGetType();
            case ParameterSetsPackage.DEVICE__PRODUCT_VERSION:
                return getProductVersion();
            case ParameterSetsPackage.DEVICE__PARAMETER_SETS:
                return getParameterSets();
            case ParameterSetsPackage.DEVICE__HW_ADDRESS:
                return getHwAddress();
            case ParameterSetsPackage.DEVICE__SENSOR_OPERATING_MODE:
                return getSensorOperatingMode();
            case ParameterSetsPackage.DEVICE__PROPERTY_NAME_SOM:
                return getPropertyNameSOM();
            case ParameterSetsPackage.DEVICE__PROPERTY_VALUE_SOM:
                return getPropertyValueSOM();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * Called when a contained Parameterset is being detached from this device; basicRemove takes
     * it out of the list without triggering the inverse update again and adds any notification to
     * msgs.
     */
    public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
        switch (featureID)
        {
            case ParameterSetsPackage.DEVICE__PARAMETER_SETS:
                return ((InternalEList<?>)getParameterSets()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * Reports whether each feature differs from its default; for the list, an empty list counts as
     * unset, same as one never created.
     */
    public boolean eIsSet(final int featureID) {
        switch (featureID)
        {
            case ParameterSetsPackage.DEVICE__TYPE:
                return this.type != null;
            case ParameterSetsPackage.DEVICE__PRODUCT_VERSION:
                return this.productVersion != PRODUCT_VERSION_EDEFAULT;
            case ParameterSetsPackage.DEVICE__PARAMETER_SETS:
                return this.parameterSets != null && !this.parameterSets.isEmpty();
            case ParameterSetsPackage.DEVICE__HW_ADDRESS:
                return this.hwAddress != HW_ADDRESS_EDEFAULT;
            case ParameterSetsPackage.DEVICE__SENSOR_OPERATING_MODE:
                return !SENSOR_OPERATING_MODE_EDEFAULT.equals(this.sensorOperatingMode);
            case ParameterSetsPackage.DEVICE__PROPERTY_NAME_SOM:
                return !PROPERTY_NAME_SOM_EDEFAULT.equals(this.propertyNameSOM);
            case ParameterSetsPackage.DEVICE__PROPERTY_VALUE_SOM:
                return !PROPERTY_VALUE_SOM_EDEFAULT.equals(this.propertyValueSOM);
        }
        return super.eIsSet(featureID);
    }

    /**
     * Reflective setter: int features expect an Integer, so another type raises ClassCastException
     * and null raises NullPointerException on intValue.
     */
    public void eSet(final int featureID, final Object newValue) {
        switch (featureID)
        {
            case ParameterSetsPackage.DEVICE__TYPE:
                setType((ElementType) newValue);
                return;
            case ParameterSetsPackage.DEVICE__PRODUCT_VERSION:
                setProductVersion(((Integer)newValue).intValue());
                return;
            // Clearing first makes this a full replacement; addAll on the containment list makes
            // this device the container of each added Parameterset.
            case ParameterSetsPackage.DEVICE__PARAMETER_SETS:
                getParameterSets().clear();
                getParameterSets().addAll((Collection<? extends Parameterset>)newValue);
                return;
            case ParameterSetsPackage.DEVICE__HW_ADDRESS:
                setHwAddress(((Integer)newValue).intValue());
                return;
            case ParameterSetsPackage.DEVICE__SENSOR_OPERATING_MODE:
                setSensorOperatingMode((String)newValue);
                return;
            case ParameterSetsPackage.DEVICE__PROPERTY_NAME_SOM:
                setPropertyNameSOM((String)newValue);
                return;
            case ParameterSetsPackage.DEVICE__PROPERTY_VALUE_SOM:
                setPropertyValueSOM((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * Restores each feature to its EDEFAULT, or null for type, through the normal setters, so
     * listeners still get SET notifications; the list is cleared, not set back to null.
     */
    public void eUnset(final int featureID) {
        switch (featureID)
        {
            case ParameterSetsPackage.DEVICE__TYPE:
                setType((ElementType) null);
                return;
            case ParameterSetsPackage.DEVICE__PRODUCT_VERSION:
                setProductVersion(PRODUCT_VERSION_EDEFAULT);
                return;
            case ParameterSetsPackage.DEVICE__PARAMETER_SETS:
                getParameterSets().clear();
                return;
            case ParameterSetsPackage.DEVICE__HW_ADDRESS:
                setHwAddress(HW_ADDRESS_EDEFAULT);
                return;
            case ParameterSetsPackage.DEVICE__SENSOR_OPERATING_MODE:
                setSensorOperatingMode(SENSOR_OPERATING_MODE_EDEFAULT);
                return;
            case ParameterSetsPackage.DEVICE__PROPERTY_NAME_SOM:
                setPropertyNameSOM(PROPERTY_NAME_SOM_EDEFAULT);
                return;
            case ParameterSetsPackage.DEVICE__PROPERTY_VALUE_SOM:
                setPropertyValueSOM(PROPERTY_VALUE_SOM_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    public int getHwAddress() {
        return this.hwAddress;
    }

    /**
     * The list and its containment link exist only after the first call; the owner and feature ID
     * given here let the list set this device as container of added elements and raise
     * notifications for that feature.
     */
    public EList<Parameterset> getParameterSets() {
        if (this.parameterSets == null) {
            this.parameterSets = new EObjectContainmentEList<Parameterset>(Parameterset.class, this, ParameterSetsPackage.DEVICE__PARAMETER_SETS);
        }
        return this.parameterSets;
    }

    public int getProductVersion() {
        return this.productVersion;
    }

    public String getPropertyNameSOM() {
        return this.propertyNameSOM;
    }

    public String getPropertyValueSOM() {
        return this.propertyValueSOM;
    }

    public String getSensorOperatingMode() {
        return this.sensorOperatingMode;
    }

    /**
     * If the stored type is a proxy, eResolveProxy tries to load it; the field is overwritten with
     * the result and a RESOLVE notification is sent only when the object changed, so a proxy that
     * cannot be resolved stays stored and is returned.
     */
    public ElementType getType() {
        if (this.type != null && this.type.eIsProxy()) {
            final InternalEObject oldType = (InternalEObject)this.type;
            this.type = (ElementType)eResolveProxy(oldType);
            if (this.type != oldType && eNotificationRequired()) {
                eNotify(new ENotificationImpl(this, Notification.RESOLVE, ParameterSetsPackage.DEVICE__TYPE, oldType, this.type));
            }
        }
        return this.type;
    }

    public void setHwAddress(final int newHwAddress) {
        final int oldHwAddress = this.hwAddress;
        this.hwAddress = newHwAddress;
        // The notification carries old and new values and is built only when eNotificationRequired
        // is true, so no object is allocated when nobody listens.
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, ParameterSetsPackage.DEVICE__HW_ADDRESS, oldHwAddress, this.hwAddress));
        }
    }

    public void setProductVersion(final int newProductVersion) {
        final int oldProductVersion = this.productVersion;
        this.productVersion = newProductVersion;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, ParameterSetsPackage.DEVICE__PRODUCT_VERSION, oldProductVersion, this.productVersion));
        }
    }

    public void setPropertyNameSOM(final String newPropertyNameSOM) {
        final String oldPropertyNameSOM = this.propertyNameSOM;
        this.propertyNameSOM = newPropertyNameSOM;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, ParameterSetsPackage.DEVICE__PROPERTY_NAME_SOM, oldPropertyNameSOM, this.propertyNameSOM));
        }
    }

    public void setPropertyValueSOM(final String newPropertyValueSOM) {
        final String oldPropertyValueSOM = this.propertyValueSOM;
        this.propertyValueSOM = newPropertyValueSOM;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, ParameterSetsPackage.DEVICE__PROPERTY_VALUE_SOM, oldPropertyValueSOM, this.propertyValueSOM));
        }
    }

    public void setSensorOperatingMode(final String newSensorOperatingMode) {
        final String oldSensorOperatingMode = this.sensorOperatingMode;
        this.sensorOperatingMode = newSensorOperatingMode;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, ParameterSetsPackage.DEVICE__SENSOR_OPERATING_MODE, oldSensorOperatingMode, this.sensorOperatingMode));
        }
    }

    /**
     * Stores the given object as is, proxy or not, without resolving it; null clears the
     * reference, which is how eUnset resets it.
     */
    public void setType(final ElementType newType) {
        final ElementType oldType = this.type;
        this.type = newType;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, ParameterSetsPackage.DEVICE__TYPE, oldType, this.type));
        }
    }

    /**
     * Proxies print only the superclass form; otherwise the five scalar attributes are appended,
     * e.g. " (productVersion: 0, hwAddress: -1, sensorOperatingMode: , propertyNameSOM: ,
     * propertyValueSOM: )" for a fresh device, while type and parameterSets are left out.
     */
    public String toString() {
        if (eIsProxy()) { return super.toString(); }

        final StringBuffer lResult = new StringBuffer(super.toString());
        lResult.append(" (productVersion: ");
        lResult.append(this.productVersion);
        lResult.append(", hwAddress: ");
        lResult.append(this.hwAddress);
        lResult.append(", sensorOperatingMode: ");
        lResult.append(this.sensorOperatingMode);
        lResult.append(", propertyNameSOM: ");
        lResult.append(this.propertyNameSOM);
        lResult.append(", propertyValueSOM: ");
        lResult.append(this.propertyValueSOM);
        lResult.append(')');
        return lResult.toString();
    }

    /**
     * Links this class to its EClass metadata; it is read through Literals, so the package must be
     * initializable at that point.
     */
    protected EClass eStaticClass() {
        return ParameterSetsPackage.Literals.DEVICE;
    }
}
