/*
 * Declares UTC timestamps for four power-supply fault conditions: mains failure, battery failure,
 * power converter failure and emergency power operation. Each has a getter and a setter that
 * returns a boolean, and the nested Commands interface adds nothing to DsElement's.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

public interface ReportPowerSupplyFaultsInterface extends BaseInterface {
	
	public long getMainsSupplyFailureTimeStampUtc();


	public long getBatteryFailureTimeStampUtc();

	public long getPowerConverterFailureTimeStampUtc();

	public long getEmergencyPowerOperationTimeStampUtc();

	
	public boolean setMainsSupplyFailureTimeStampUtc(long mainsSupplyFailureTimeStampUtc);

	public boolean setBatteryFailureTimeStampUtc(long batteryFailureTimeStampUtc);

	public boolean setPowerConverterFailureTimeStampUtc(long powerconverterFailureTimeStampUtc);

	public boolean setEmergencyPowerOperationTimeStampUtc(long emergencyPowerOperationTimeStampUtc);


	public interface Commands extends DsElement.Commands {
	}

	
}
