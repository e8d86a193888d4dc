package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.tl.Command;

/**
 * Calibration state and line load limits for a diagnostic line.
 */
public interface DiagnosticLoadLineInterface extends BaseInterface {




	/**
	 * Get the property calibrationMode.
	 * @return The value of the property.
	 */
	public P2CalibrationModeEnum getCalibrationMode(); 

	/**
	 * Get the property lastCalibrationTimeStampUtc.
	 * @return The value of the property.
	 */
	public long getLastCalibrationTimeStampUtc(); 

	/**
	 * Get the property lastCalibrationConfigurationId.
	 * @return The value of the property.
	 */
	public long getLastCalibrationConfigurationId(); 

	/**
	 * Get the property lastCalibrationFailed.
	 * @return The value of the property.
	 */
	public boolean getLastCalibrationFailed(); 

	/**
	 * Get the property resistanceLinePlusMaximal.
	 * @return The value of the property.
	 */
	public int getResistanceLinePlusMaximal(); 

	/**
	 * Get the property resistanceLineMinusMaximal.
	 * @return The value of the property.
	 */
	public int getResistanceLineMinusMaximal(); 

	/**
	 * Get the property resistanceLinePlus.
	 * @return The value of the property.
	 */
	public int getResistanceLinePlus(); 

	/**
	 * Get the property resistanceLineMinus.
	 * @return The value of the property.
	 */
	public int getResistanceLineMinus(); 

	/**
	 * Get the property resistanceLineDelta.
	 * @return The value of the property.
	 */
	public int getResistanceLineDelta(); 

	/**
	 * Get the property currentQuiescent.
	 * @return The value of the property.
	 */
	public int getCurrentQuiescent(); 

	/**
	 * Get the property currentLoadNominal.
	 * @return The value of the property.
	 */
	public int getCurrentLoadNominal(); 

	/**
	 * Get the property currentLoadMaximal.
	 * @return The value of the property.
	 */
	public int getCurrentLoadMaximal(); 

	/**
	 * Get the property voltageLoadCompensation.
	 * @return The value of the property.
	 */
	public int getVoltageLoadCompensation(); 

	/**
	 * Get the property currentLoadCompensation.
	 * @return The value of the property.
	 */
	public int getCurrentLoadCompensation(); 

	/**
	 * Get the property currentEnergySavingModeMaximal.
	 * @return The value of the property.
	 */
	public int getCurrentEnergySavingModeMaximal(); 

	/**
	 * Get the property resistanceLineEnergySavingModeMaximal.
	 * @return The value of the property.
	 */
	public int getResistanceLineEnergySavingModeMaximal(); 

	/**
	 * Set the property calibrationMode.
	 * @param value The new value of the property.
	 * @return true if successful, false otherwise.
	 */
	public boolean setCalibrationMode(P2CalibrationModeEnum value); 

	/**
	 * Set the property lastCalibrationTimeStampUtc.
	 * @param value The new value of the property.
	 * @return true if successful, false otherwise.
	 */
	public boolean setLastCalibrationTimeStampUtc(long value); 

	/**
	 * Set the property lastCalibrationConfigurationId.
	 * @param value The new value of the property.
	 * @return true if successful, false otherwise.
	 */
	public boolean setLastCalibrationConfigurationId(long value); 

	/**
	 * Set the property lastCalibrationFailed.
	 * @param value The new value of the property.
	 * @return true if successful, false otherwise.
	 */
	public boolean setLastCalibrationFailed(boolean value); 

	/**
	 * Set the property resistanceLinePlusMaximal.
	 * @param value The new value of the property.
	 * @return true if successful, false otherwise.
	 */
	public boolean setResistanceLinePlusMaximal(int value); 

	/**
	 * Set the property resistanceLineMinusMaximal.
	 * @param value The new value of the property.
	 * @return true if successful, false otherwise.
	 */
	public boolean setResistanceLineMinusMaximal(int value); 

	/**
	 * Set the property resistanceLinePlus.
	 * @param value The new value of the property.
	 * @return true if successful, false otherwise.
	 */
	public boolean setResistanceLinePlus(int value); 

	/**
	 * Set the property resistanceLineMinus.
	 * @param value The new value of the property.
	 * @return true if successful, false otherwise.
	 */
	public boolean setResistanceLineMinus(int value); 

	/**
	 * Set the property resistanceLineDelta.
	 * @param value The new value of the property.
	 * @return true if successful, false otherwise.
	 */
	public boolean setResistanceLineDelta(int value); 

	/**
	 * Set the property currentQuiescent.
	 * @param value The new value of the property.
	 * @return true if successful, false otherwise.
	 */
	public boolean setCurrentQuiescent(int value); 

	/**
	 * Set the property currentLoadNominal.
	 * @param value The new value of the property.
	 * @return true if successful, false otherwise.
	 */
	public boolean setCurrentLoadNominal(int value); 

	/**
	 * Set the property currentLoadMaximal.
	 * @param value The new value of the property.
	 * @return true if successful, false otherwise.
	 */
	public boolean setCurrentLoadMaximal(int value); 

	/**
	 * Set the property voltageLoadCompensation.
	 * @param value The new value of the property.
	 * @return true if successful, false otherwise.
	 */
	public boolean setVoltageLoadCompensation(int value); 

	/**
	 * Set the property currentLoadCompensation.
	 * @param value The new value of the property.
	 * @return true if successful, false otherwise.
	 */
	public boolean setCurrentLoadCompensation(int value); 

	/**
	 * Set the property currentEnergySavingModeMaximal.
	 * @param value The new value of the property.
	 * @return true if successful, false otherwise.
	 */
	public boolean setCurrentEnergySavingModeMaximal(int value); 

	/**
	 * Set the property resistanceLineEnergySavingModeMaximal.
	 * @param value The new value of the property.
	 * @return true if successful, false otherwise.
	 */
	public boolean setResistanceLineEnergySavingModeMaximal(int value); 

	/**
	 * Returns the incidentTestModeCalibration.
	 * @return the incidentTestModeCalibration.
	 */
	public IncidentTestModeCalibrationElem getIncidentTestModeCalibration();

	/**
	 * Returns the incidentFaultCalibration.
	 * @return the incidentFaultCalibration.
	 */
	public IncidentFaultCalibrationElem getIncidentFaultCalibration();

	/**
	 * Adds a child to the incidentTestModeCalibration.
	 * @param child the child to be added.
	 * @return the index of the added child.
	 */
	public int addToIncidentTestModeCalibration(IncidentTestModeCalibrationElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException;

	/**
	 * Removes a child from the incidentTestModeCalibration.
	 * @param child the child to be removed.
	 */
	public int removeFromIncidentTestModeCalibration(IncidentTestModeCalibrationElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException;

	/**
	 * Adds a child to the incidentFaultCalibration.
	 * @param child the child to be added.
	 * @return the index of the added child.
	 */
	public int addToIncidentFaultCalibration(IncidentFaultCalibrationElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException;

	/**
	 * Removes a child from the incidentFaultCalibration.
	 * @param child the child to be removed.
	 */
	public int removeFromIncidentFaultCalibration(IncidentFaultCalibrationElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException;
	// Commands
	interface Commands extends DsElement.Commands {
		/**
		 * Alias of the shared Command constant.
		 */
		public static final Command RQCALIBRATE = Command.RQCALIBRATE;
		public static final Command RQREPORTCALIBRATION = Command.RQREPORTCALIBRATION;
	}

}
