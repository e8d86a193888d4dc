/*
 * Decodes touchscreen messages for the touchscreen device it extends. unmarshal reads a size, an
 * action byte and then either twelve calibration integers, which replace fCalibration, or an x and
 * y pair passed to dispatch. readCalibrationPoint switches calibration on in fRdpl, waits on this
 * object for up to the given time and switches it off again. Both it and unmarshal lock this
 * object, and the wait gives up that lock, so messages can still be decoded during the wait.
 * storeCalibrationData sends twelve values back through fRdpl.
 */
package com.ibm.ive.bmg.incarnation.remote;

import com.ibm.ive.bmg.BmgPoint;
import com.ibm.ive.bmg.devices.CalibrationData;
import com.ibm.ive.bmg.devices.TouchscreenDevice;

import java.io.DataInputStream;
import java.io.IOException;

public class Touchscreen extends TouchscreenDevice implements Unmarshaller {

	public static final int COORDINATS_CHECK_BIT = 0x20;
	public static final int PRESSURE_MEASUREMENT_BIT = 0x10;
	public static final int ECHO_MODE_BIT = 0x08;
	public static final int SELF_POwER_DOWN_BIT = 0x04;
	public static final int EXT_FILTER_PATH_BIT = 0x01;

	public static final int TOUCHSCREEN_MOVE = 0;

	public static final int TOUCHSCREEN_PRESSED = 1;

	public static final int TOUCHSCREEN_RELEASED = 2;

	public static final int TOUCHSCREEN_CALIBRATION_P = 3;

	public static final int TOUCHSCREEN_CALIBRATION_R = 4;

	public static final int TOUCHSCREEN_CALIBRATION_DATA = 5;

	int fVersion_day, fVersion_mounth, fVersion_year;
	int fComm_mode;
	boolean fWakeup_on_touch, fClock_readout;

	int fFocus_value, fMax_delta, fNum_calibarion_points, fFlags,
			fPressure_threshold;

	RemoteDisplay fRdpl;

	String fDevice;

	public Touchscreen(RemoteDisplay rdpl, int[] calib) {
		super(rdpl.fDisplay, calib);
		fRdpl = rdpl;
	}

	/**
	 * Returns 0 if fCalibrated is true once the wait ends, and -1 otherwise. A milliseconds value
	 * of 0 waits with no time limit, as Object.wait(0) does.
	 */
	public synchronized int readCalibrationPoint(BmgPoint point,
			int milliseconds) {
		fRdpl.setCalibration(true);
		fCalibrated = false;
		fCalibrationPoint = point;
		try {
			wait(milliseconds);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		fCalibrationPoint = null;
		fRdpl.setCalibration(false);
		return fCalibrated ? 0 : -1;
	}

	private void init(int version_day, int version_mounth, int version_year,
			int comm_mode, boolean wakeup_on_touch, boolean clock_readout,
			int focus_value, int max_delta, int num_calibarion_points,
			int flags, int pressure_threshold) {
		this.fVersion_day = version_day;
		this.fVersion_mounth = version_mounth;
		this.fVersion_year = version_year;
		this.fComm_mode = comm_mode;
		this.fWakeup_on_touch = wakeup_on_touch;
		this.fClock_readout = clock_readout;
		this.fFocus_value = focus_value;
		this.fMax_delta = max_delta;
		this.fNum_calibarion_points = num_calibarion_points;
		this.fFlags = flags;
		this.fPressure_threshold = pressure_threshold;
	}

	/*
	 * unmarshal the calibration data
	 */
	public synchronized void unmarshal(int cmd, DataInputStream in)
			throws IOException {
		// skip the size
		in.readInt();
		// get the action
		int action = in.read();

		// Calibration data frames carry twelve integers and no coordinates, so they return before
		// the x and y reads.
		if (TOUCHSCREEN_CALIBRATION_DATA == action) {
			int[] data = new int[12];

			for (int i = 0; i < data.length; i++) {
				data[i] = in.readInt();
			}

			// create the calibration data and store it
			fCalibration = new CalibrationData(this, data);

			return;
		}

		int x = in.readInt(); // get the x coordinate
		int y = in.readInt(); // get the y coordinate
		dispatch(action, x, y);
	}

	public void storeCalibrationData(int fX1, int fX2, int fX3, int fY1,
			int fY2, int fY3, int fA, int fB, int fC, int fD, int fE, int fF) {
		int[] data = new int[] { fX1, fX2, fX3, fY1, fY2, fY3, fA, fB, fC, fD,
				fE, fF };
		fRdpl.storeCaliration(data);
	}

	public String getName() {
		return "Touchscreen";
	}

}
