package com.siemens.fsp.epos.ws.mw;

/**
 * Calibration codes 192 to 196 lie apart from the general callback codes 50 to 55.
 */
public interface ICalibrationCallback extends ICallback {

	/**
	 * notifies that calibration has started
	 */
	public final static int CB_CALIBRATION_START = 192;
	/**
	 * notifies that calibration has successful finished
	 */
	public final static int CB_CALIBRATION_SUCCESS = 193;
	/**
	 * notifies that calibration has failed
	 */
	public final static int CB_CALIBRATION_FAILURE = 194;
	/**
	 * notifies that calibration has been cancelled
	 * 
	 */
	public final static int CB_CALIBRATION_CANCEL = 195;
	/**
	 * notifies that a new calibration step has started
	 */
	public final static int CB_CALIBRATION_STEP = 196;

}
