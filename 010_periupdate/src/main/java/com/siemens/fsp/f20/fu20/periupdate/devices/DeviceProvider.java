package com.siemens.fsp.f20.fu20.periupdate.devices;

import java.util.Set;

/**
 * An interface allowing service providers to provide supported devices at peri update extension point.
 *
 */
public interface DeviceProvider {
  /**
   * @return the devices of a provider to be supported by perifix.
   */
  public Set<PeripheralDevice> getSupportedDevices();
}
