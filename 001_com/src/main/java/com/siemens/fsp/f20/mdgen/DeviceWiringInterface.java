package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

/**
 * Wiring properties: whether isolator wiring is supported, and the configured and actual wiring.
 */
public interface DeviceWiringInterface extends BaseInterface {




	/**
	 * Get the property isIsolatorWiringSupported.
	 * @return The value of the property.
	 */
	public boolean getIsIsolatorWiringSupported(); 

	/**
	 * Get the property configuredDeviceWiring.
	 * @return The value of the property.
	 */
	public DeviceWiringEnum getConfiguredDeviceWiring(); 

	/**
	 * Get the property actualDeviceWiring.
	 * @return The value of the property.
	 */
	public DeviceWiringEnum getActualDeviceWiring(); 

	/**
	 * Set the property isIsolatorWiringSupported.
	 * @param value The new value of the property.
	 * @return true if successful, false otherwise.
	 */
	public boolean setIsIsolatorWiringSupported(boolean value); 

	/**
	 * Set the property configuredDeviceWiring.
	 * @param value The new value of the property.
	 * @return true if successful, false otherwise.
	 */
	public boolean setConfiguredDeviceWiring(DeviceWiringEnum value); 

	/**
	 * Set the property actualDeviceWiring.
	 * @param value The new value of the property.
	 * @return true if successful, false otherwise.
	 */
	public boolean setActualDeviceWiring(DeviceWiringEnum value); 

	// Commands
	interface Commands extends DsElement.Commands {
	}

}
