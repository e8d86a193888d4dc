package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.siemens.fsp.epos.ws.mw.ICalibrationCallback;

/**
 * A Callback object which is sent after being triggered from the touchscreen.
 */
public class CalibrationCallback extends Callback implements ICalibrationCallback{
	/**
	 * Constructor for a callback object.
	 * 
	 * @param mode
	 */
	public CalibrationCallback(String mode ) {
		super(convertMode(mode));
	}
	
	
	
	/**
	 * Any mode string not listed maps to 195; a null mode throws NullPointerException.
	 */
	protected static int convertMode(String mode){
		if(mode.equals("Dev_Start")){
			return CB_CALIBRATION_START;
		}else if (mode.equals("Dev_Fail")){
			return CB_CALIBRATION_FAILURE;
		}else if(mode.equals("Dev_Success")){
			return CB_CALIBRATION_SUCCESS;
		}else if (mode.equals("Dev_Step")){
			return CB_CALIBRATION_STEP;
		}
		else{
			return CB_CALIBRATION_CANCEL;
		}
	}
}
