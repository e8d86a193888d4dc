/*
 * Resolves a device channel's parameter-set IDs by picking the best-matching Device entry from its
 * device type's parameter-set table. Candidates are filtered by device type and hardware address,
 * then split by sensor operating mode, then ranked by product version. At each stage the more
 * specific group is tried first, and the generic group only when that yields nothing. The chosen
 * device's parameter sets are mapped to their IDs. An element without a usable product version
 * gets an empty list and a warning.
 */
package com.siemens.fsp.f20.fu20.constraints.util.parametersets.impl;

import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.constraints.interfaces.internal.ParameterSetsProvider;
import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsPlugin;
import com.siemens.fsp.f20.fu20.constraints.util.parametersets.ParameterSetUtils;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.parametersets.Device;
import com.siemens.fsp.f20.fu20.models.configmetadata.parametersets.Parameterset;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ParameterSetsProviderImpl implements ParameterSetsProvider {
  /**
   * Serves both as the blank-mode test value and as the sample target type when converting a
   * property value to String.
   */
  private static final String EMPTY_STRING = ""; //$NON-NLS-1$
  private static final Log LOGGER = LogFactory.getLog(ConstraintsPlugin.getDefault(), ParameterSetsProviderImpl.class);

  /**
   * A null element, or one with no matching device, yields a shared immutable empty list.
   * Otherwise the result is a new LinkedList in the device's parameter-set order.
   */
  public List<Integer> getParameterSetIDs(ConfigElement element) {
    List<Integer> parameterSetIDs = Collections.emptyList();

    if (element != null) {
      int productVersion = ParameterSetUtils.getProductVersion(element);
      if (productVersion != ParameterSetUtils.PRODUCT_VERSION_NONE) {
        List<Parameterset> parameterSets = getParameterSetsInternal(element);
        if (!parameterSets.isEmpty()) {
          parameterSetIDs = new LinkedList<Integer>();
          for (Parameterset paramSet : parameterSets) {
            parameterSetIDs.add(Integer.valueOf(paramSet.getPsId()));
          }
          return parameterSetIDs;
        }
      } else if (LOGGER.isWarnEnabled()) {
        LOGGER.warn(".getParameterSets: Missing property 'productVersion' on element of type '"
          + element.getElementType().getTypeName() + "'! element: " + element);
      }
    }

    return parameterSetIDs;
  }

  /**
   * Picks the device with the highest product version not above the element's. For example, with
   * element version 5 and devices at 2, 7, 4, the 2 is taken, the 7 is skipped and the 4 replaces
   * the 2. Ties keep the first device found, and the result is null if every device's version is
   * higher or the list is empty.
   */
  private Device getClosestDeviceByProductVersion(ConfigElement element, List<Device> devicesToCheck) {
    Device closestDevice = null;
    int productVersion = ParameterSetUtils.getProductVersion(element);

    for (Device device : devicesToCheck) {
      int deviceProductVersion = device.getProductVersion();

      if (((closestDevice == null) || (deviceProductVersion > closestDevice.getProductVersion()))
          && (deviceProductVersion <= productVersion)) {
        closestDevice = device;
      }
    }

    return closestDevice;
  }

  private Device getClosestDeviceBySensorOperatingMode(ConfigElement element, final List<Device> devicesToCheck) {
    List<Device> devicesWithoutSensorOperatingMode = new LinkedList<Device>();
    List<Device> devicesWithSensorOperatingMode = new LinkedList<Device>();

    for (Device device : devicesToCheck) {
      String sensorOperatingModeProperty = null;
      String deviceSOM = null;

      // The table's dynamic-names flag decides what is compared. When set, the device supplies
      // both the property name and the value; otherwise the fixed "sensorOperatingMode" property
      // is used.
      if (element.getElementType().getConfigMetadata().getParameterSetTable().isSupportsDynamicPropertyNames()) {
        sensorOperatingModeProperty = device.getPropertyNameSOM();
        deviceSOM = device.getPropertyValueSOM();
      }
      else {
        sensorOperatingModeProperty = "sensorOperatingMode"; //$NON-NLS-1$
        deviceSOM = device.getSensorOperatingMode();
      }

      // A device with no mode is a generic fallback. A device with a mode is kept only if the
      // element's value matches it.
      if ((deviceSOM == null) || EMPTY_STRING.equals(deviceSOM)) {
        devicesWithoutSensorOperatingMode.add(device);
      }
      else {
        prepareOperatingModeValue(device, devicesWithSensorOperatingMode, sensorOperatingModeProperty, deviceSOM, element);
      }
    }

    // Mode-matching devices win whenever any of them has a version at or below the element's.
    // Generic devices are ranked only if none does.
    Device closestDevice = getClosestDeviceByProductVersion(element, devicesWithSensorOperatingMode);
    if (closestDevice == null) {
      closestDevice = getClosestDeviceByProductVersion(element, devicesWithoutSensorOperatingMode);
    }

    return closestDevice;
  }

  private void prepareOperatingModeValue(Device device, List<Device> devicesWithSensorOperatingMode,
    String sensorOperatingModeProperty, String deviceSOM, ConfigElement element) {
    // If the element lacks this property, the device lands in neither group.
    Object sensorOperatingModeValue = element.get(sensorOperatingModeProperty);

    if (sensorOperatingModeValue != null) {
      try {
        String sensorOperatingModeValueAsString =
            TypeConverterService.getInstance().convertToType(sensorOperatingModeValue, EMPTY_STRING).toString();

        if (deviceSOM.equals(sensorOperatingModeValueAsString)) {
          devicesWithSensorOperatingMode.add(device);
        }
      } catch (ConvertException convertException) {
        if (LOGGER.isTraceEnabled()) {
          LOGGER.trace(".getClosestDeviceBySensorOperatingMode: Cannot retrieve sensor operating mode value.",
            convertException);
        }
      }
    }
  }

  private List<Parameterset> getParameterSetsInternal(ConfigElement element) {
    List<Parameterset> parameterSets = Collections.emptyList();
    Device closestDevice = null;
    ElementType deviceType = element.getParent().getElementType();
    // The element must carry an Integer "hwAddress" property, which is cast and unboxed here.
    int hwAddress = ((Integer) element.get("hwAddress")).intValue(); //$NON-NLS-1$

    List<Device> devicesWithoutHwAddress = new LinkedList<Device>();
    List<Device> devicesWithHwAddress = new LinkedList<Device>();

    for (Device device : deviceType.getConfigMetadata().getParameterSetTable().getDevices()) {
      if (deviceType.equals(device.getType())) {
        // An address of -1 marks an entry valid for any address. For an element at address 3,
        // entry 3 goes to the specific group, -1 to the generic group, and 5 is dropped.
        if (device.getHwAddress() == -1) {
          devicesWithoutHwAddress.add(device);
        }
        else if (device.getHwAddress() == hwAddress) {
          devicesWithHwAddress.add(device);
        }
      }
    }

    // Address-specific entries are tried before the address-independent ones.
    closestDevice = getClosestDeviceBySensorOperatingMode(element, devicesWithHwAddress);
    if (closestDevice == null) {
      closestDevice = getClosestDeviceBySensorOperatingMode(element, devicesWithoutHwAddress);
    }

    if (closestDevice != null) {
      // Returned as a read-only view of the chosen device's own list.
      parameterSets = Collections.unmodifiableList(closestDevice.getParameterSets());
    }

    return parameterSets;
  }
}
