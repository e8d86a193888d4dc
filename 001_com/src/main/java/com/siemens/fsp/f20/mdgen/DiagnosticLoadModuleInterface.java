package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;

/**
 * Load module data: the P2 maximal current as an enum, and the energy saving mode current limit as
 * an int.
 */
public interface DiagnosticLoadModuleInterface extends BaseInterface {




	/**
	 * Get the property maxCurrentP2.
	 * @return The value of the property.
	 */
	public P2CurrentEnum getMaxCurrentP2(); 

	/**
	 * Get the property currentEnergySavingModeMaximal.
	 * @return The value of the property.
	 */
	public int getCurrentEnergySavingModeMaximal(); 

	/**
	 * Set the property maxCurrentP2.
	 * @param value The new value of the property.
	 * @return true if successful, false otherwise.
	 */
	public boolean setMaxCurrentP2(P2CurrentEnum value); 

	/**
	 * Set the property currentEnergySavingModeMaximal.
	 * @param value The new value of the property.
	 * @return true if successful, false otherwise.
	 */
	public boolean setCurrentEnergySavingModeMaximal(int value); 

	/**
	 * Returns the incidentFaultCalibrationOverload.
	 * @return the incidentFaultCalibrationOverload.
	 */
	public IncidentFaultCalibrationOverloadElem getIncidentFaultCalibrationOverload();

	/**
	 * Adds a child to the incidentFaultCalibrationOverload.
	 * @param child the child to be added.
	 * @return the index of the added child.
	 */
	public int addToIncidentFaultCalibrationOverload(IncidentFaultCalibrationOverloadElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException;

	/**
	 * Removes a child from the incidentFaultCalibrationOverload.
	 * @param child the child to be removed.
	 */
	public int removeFromIncidentFaultCalibrationOverload(IncidentFaultCalibrationOverloadElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException;
	// Commands
	interface Commands extends DsElement.Commands {
	}

}
