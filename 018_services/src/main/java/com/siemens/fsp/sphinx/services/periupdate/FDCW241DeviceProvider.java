/*
 * Supplies the peripheral update framework with a single FDCW241 device, built anew on every
 * request.
 */
package com.siemens.fsp.sphinx.services.periupdate;

import com.siemens.fsp.f20.fu20.periupdate.devices.DeviceProvider;
import com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice;

import java.util.Collections;
import java.util.Set;

/**
 * Provider of the FDCW241 peripheral device.
 */
public class FDCW241DeviceProvider implements DeviceProvider {

	public Set<PeripheralDevice> getSupportedDevices() {
		// The cast makes the immutable singleton a Set of PeripheralDevice rather than of
		// FDCW241Device.
		return Collections.singleton((PeripheralDevice) new FDCW241Device());
	}

}
