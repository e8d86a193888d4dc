/*
 * Holds a versioned table of devices, each device owning its parameter sets, and answers which
 * parameter sets apply to a device type and product version. Devices live in a containment list
 * that is created on first use, so adding a device to a table makes the table its container. The
 * two getParameterSets overloads scan that list, pick one device by product version and return its
 * parameter sets wrapped in an unmodifiable list. The reflective methods dispatch on feature IDs
 * to the typed accessors and the list.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.parametersets.impl;

import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.parametersets.Device;
import com.siemens.fsp.f20.fu20.models.configmetadata.parametersets.ParameterSetsPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.parametersets.Parameterset;
import com.siemens.fsp.f20.fu20.models.configmetadata.parametersets.ParametersetTable;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class ParametersetTableImpl extends EObjectImpl implements ParametersetTable {
   /**
    * Null default: eIsSet reports version as set whenever it is non-null.
    */
   protected static final Version VERSION_EDEFAULT = null;
   protected Version version;
   /**
    * Created only on the first getDevices call; eIsSet checks it for null directly, so asking does
    * not force the list to be created.
    */
   protected EList<Device> devices;
   protected static final boolean SUPPORTS_DYNAMIC_PROPERTY_NAMES_EDEFAULT = false;
   protected boolean supportsDynamicPropertyNames;

   protected ParametersetTableImpl() {
      this.version = VERSION_EDEFAULT;
      this.supportsDynamicPropertyNames = false;
   }

   public Object eGet(int featureID, boolean resolve, boolean coreType) {
      switch(featureID) {
      case ParameterSetsPackage.PARAMETERSET_TABLE__VERSION:
         return this.getVersion();
      case ParameterSetsPackage.PARAMETERSET_TABLE__DEVICES:
         return this.getDevices();
      case ParameterSetsPackage.PARAMETERSET_TABLE__SUPPORTS_DYNAMIC_PROPERTY_NAMES:
         return this.isSupportsDynamicPropertyNames() ? Boolean.TRUE : Boolean.FALSE;
      default:
         return super.eGet(featureID, resolve, coreType);
      }
   }

   /**
    * Called when a contained device leaves this table, for example when it is added to another
    * container; basicRemove takes it out of the list without starting the inverse update again and
    * adds its notification to msgs.
    */
   public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
      switch(featureID) {
      case ParameterSetsPackage.PARAMETERSET_TABLE__DEVICES:
         return ((InternalEList)this.getDevices()).basicRemove(otherEnd, msgs);
      default:
         return super.eInverseRemove(otherEnd, featureID, msgs);
      }
   }

   public boolean eIsSet(int featureID) {
      switch(featureID) {
      case ParameterSetsPackage.PARAMETERSET_TABLE__VERSION:
         return VERSION_EDEFAULT == null ? this.version != null : !VERSION_EDEFAULT.equals(this.version);
      case ParameterSetsPackage.PARAMETERSET_TABLE__DEVICES:
         return this.devices != null && !this.devices.isEmpty();
      case ParameterSetsPackage.PARAMETERSET_TABLE__SUPPORTS_DYNAMIC_PROPERTY_NAMES:
         return this.supportsDynamicPropertyNames;
      default:
         return super.eIsSet(featureID);
      }
   }

   /**
    * Devices are replaced as a whole: the list is cleared and then the given collection, which
    * must be a Collection of Device, is added; clearing detaches the old devices from this table.
    */
   public void eSet(int featureID, Object newValue) {
      switch(featureID) {
      case ParameterSetsPackage.PARAMETERSET_TABLE__VERSION:
         this.setVersion((Version)newValue);
         break;
      case ParameterSetsPackage.PARAMETERSET_TABLE__DEVICES:
         this.getDevices().clear();
         this.getDevices().addAll((Collection)newValue);
         break;
      case ParameterSetsPackage.PARAMETERSET_TABLE__SUPPORTS_DYNAMIC_PROPERTY_NAMES:
         this.setSupportsDynamicPropertyNames((Boolean)newValue);
         break;
      default:
         super.eSet(featureID, newValue);
      }

   }

   public void eUnset(int featureID) {
      switch(featureID) {
      case ParameterSetsPackage.PARAMETERSET_TABLE__VERSION:
         this.setVersion(VERSION_EDEFAULT);
         break;
      case ParameterSetsPackage.PARAMETERSET_TABLE__DEVICES:
         this.getDevices().clear();
         break;
      case ParameterSetsPackage.PARAMETERSET_TABLE__SUPPORTS_DYNAMIC_PROPERTY_NAMES:
         this.setSupportsDynamicPropertyNames(false);
         break;
      default:
         super.eUnset(featureID);
      }

   }

   /**
    * The list is created with this table as owner and the devices feature ID, and this is what
    * makes added devices contained here.
    */
   public EList<Device> getDevices() {
      if (this.devices == null) {
         this.devices = new EObjectContainmentEList(Device.class, this, ParameterSetsPackage.PARAMETERSET_TABLE__DEVICES);
      }

      return this.devices;
   }

   /**
    * Picks the device of exactly this type, compared by identity, with the highest productVersion;
    * on a tie the first in list order stays, because the comparison is strict. Example: devices of
    * that type with versions 1, 3 and 2 give the version-3 device. With no matching device, the
    * result wraps an empty list.
    */
   public EList<Parameterset> getParameterSets(ElementType deviceType) {
      EList<Parameterset> parameterSets = new BasicEList();
      Device newestDeviceVersion = null;

      for(Device device : this.getDevices()) {
         if (device.getType() == deviceType && (newestDeviceVersion == null || device.getProductVersion() > newestDeviceVersion.getProductVersion())) {
            newestDeviceVersion = device;
         }
      }

      if (newestDeviceVersion != null) {
         parameterSets = newestDeviceVersion.getParameterSets();
      }

      // The unmodifiable wrapper keeps callers from changing the chosen device's list through the
      // returned value.
      return ECollections.unmodifiableEList(parameterSets);
   }

   /**
    * Example: devices of that type with versions 1, 4 and 2, and productVersion 3. Version 1 is
    * taken since 3 >= 1, 4 is skipped as above 3, and 2 replaces 1 as higher but not above 3,
    * giving the version-2 device. With productVersion 0 no device qualifies and the result is
    * empty; with productVersion 4 the loop stops at the version-4 device.
    */
   public EList<Parameterset> getParameterSets(ElementType deviceType, int productVersion) {
      EList<Parameterset> parameterSets = new BasicEList();
      Device closestDeviceVersion = null;

      // Exact version match wins; otherwise take the highest version not above productVersion
      for(Device device : this.getDevices()) {
         if (device.getType() != deviceType) {
            continue;
         }

         int deviceProductVersion = device.getProductVersion();
         if (deviceProductVersion == productVersion) {
            closestDeviceVersion = device;
            break;
         }

         // Once a candidate exists, a later device replaces it only if its version is higher and
         // still not above productVersion.
         if (closestDeviceVersion != null) {
            if (deviceProductVersion <= productVersion && deviceProductVersion > closestDeviceVersion.getProductVersion()) {
               closestDeviceVersion = device;
            }
            continue;
         }

         // The first candidate is accepted only when its version does not exceed productVersion.
         if (productVersion >= device.getProductVersion()) {
            closestDeviceVersion = device;
         }
      }

      if (closestDeviceVersion != null) {
         parameterSets = closestDeviceVersion.getParameterSets();
      }

      return ECollections.unmodifiableEList(parameterSets);
   }

   public Version getVersion() {
      return this.version;
   }

   public boolean isSupportsDynamicPropertyNames() {
      return this.supportsDynamicPropertyNames;
   }

   public void setSupportsDynamicPropertyNames(boolean newSupportsDynamicPropertyNames) {
      boolean oldSupportsDynamicPropertyNames = this.supportsDynamicPropertyNames;
      this.supportsDynamicPropertyNames = newSupportsDynamicPropertyNames;
      if (this.eNotificationRequired()) {
         this.eNotify(new ENotificationImpl(this, Notification.SET, ParameterSetsPackage.PARAMETERSET_TABLE__SUPPORTS_DYNAMIC_PROPERTY_NAMES, oldSupportsDynamicPropertyNames, this.supportsDynamicPropertyNames));
      }

   }

   /**
    * Sends a SET notification with the old and new values whenever listeners are attached, even if
    * the version is unchanged.
    */
   public void setVersion(Version newVersion) {
      Version oldVersion = this.version;
      this.version = newVersion;
      if (this.eNotificationRequired()) {
         this.eNotify(new ENotificationImpl(this, Notification.SET, ParameterSetsPackage.PARAMETERSET_TABLE__VERSION, oldVersion, this.version));
      }

   }

   /**
    * Devices are left out of the string; only version and the flag are appended.
    */
   public String toString() {
      if (this.eIsProxy()) {
         return super.toString();
      } else {
         StringBuffer lResult = new StringBuffer(super.toString());
         lResult.append(" (version: ");
         lResult.append(this.version);
         lResult.append(", supportsDynamicPropertyNames: ");
         lResult.append(this.supportsDynamicPropertyNames);
         lResult.append(')');
         return lResult.toString();
      }
   }

   protected EClass eStaticClass() {
      return ParameterSetsPackage.Literals.PARAMETERSET_TABLE;
   }
}
