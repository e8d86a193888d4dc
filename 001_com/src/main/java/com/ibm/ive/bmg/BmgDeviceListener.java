package com.ibm.ive.bmg;

/**
 * Receives the control strings propagated by a device.
 */
public interface BmgDeviceListener {
	/**
	 * Mode strings passed to listeners through BmgDevice.propagate.
	 */
	String	MODE_START    = "Dev_Start";
	String	MODE_SUCCESS  = "Dev_Success";
	String	MODE_FAILED   = "Dev_Fail";
	String	MODE_CANCEL   = "Dev_Canx";
	String	MODE_STEP     = "Dev_Step";

	public void control(String mode);
}
