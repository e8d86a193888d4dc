package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

/**
 * Minimal line voltage property for a load device.
 */
public interface DiagnosticLoadDeviceInterface extends BaseInterface {




	/**
	 * Get the property voltageLineMinimal.
	 * @return The value of the property.
	 */
	public int getVoltageLineMinimal(); 

	/**
	 * Set the property voltageLineMinimal.
	 * @param value The new value of the property.
	 * @return true if successful, false otherwise.
	 */
	public boolean setVoltageLineMinimal(int value); 

	// Commands
	interface Commands extends DsElement.Commands {
	}

}
