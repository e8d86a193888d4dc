package com.ibm.ive.bmg.devices;

import com.ibm.ive.bmg.BmgDisplay;
import com.ibm.ive.bmg.BmgEvent;
import com.ibm.ive.bmg.BmgMouseEvent;
import com.ibm.ive.bmg.BmgPoint;
import com.ibm.ive.bmg.BmgSignal;
import com.ibm.ive.bmg.BmgSystem;

/*
 * UI driver base class for touchscreens.
 * 
 *  This class provides cursor support for touch screen devices.
 *  The core functionality is the dispatch method, which needs to be called
 *  from the platspecific touch screen driver for all display dependant data.
 *  (These are pointer coordinates and stylus state).
 *  The connection to the platspecific driver implementation is done by using
 *  the <class>TouchScreen</class> interface.
 *
 *  calibration:
 *  Calibration can be done in two ways:
 *  i) by using an instance	of <class>CalibrationData</class> or,
 *  ii) by taking the touchscreens own implementation.
 *
 *  The latter is done in an absolute hardware implementation specific (static) way
 *  and is not altered dynamically.
 *
 *  The former is done in a more intelligent way. By providing a proximity check
 *  (projects measured coordinates to the ones set by the user interactively).
 *  The major advantage of this is that it is a software solution.
 *  Also it has the benefit to dynamically adjust the calibration.
 *
 *  display: The touch screen is bound to a single display. This means coordinates
 *          need to be mapped for every <class>Dispay</class> instance, to which the
 *          driver should be connected.
 *
 */
public abstract class TouchscreenDevice extends PlatformDevice implements
		TouchScreen {

	/**
	 * MOVE
	 * 
	 * indicator constant that the stylus is moved while still touching the
	 * display.
	 * 
	 * <dl>
	 * <dt><b>Sender/Receiver:</b><dd>
	 * <code>dispatch</code> message call from a implementation
	 * specific driver
	 * </dl>
	 * 
	 * @see TouchscreenDevice#dispatch
	 */
	public static final int MOVE = 0;

	/**
	 * PRESSED
	 * 
	 * indicator constant that the stylus is out of the pen up state.
	 * 
	 * <dl>
	 * <dt><b>Sender/Receiver:</b><dd>
	 * <code>dispatch</code> message call from a implementation
	 * specific driver
	 * </dl>
	 * 
	 * @see TouchscreenDevice#dispatch
	 */
	public static final int PRESSED = 1;

	/**
	 * RELEASED
	 * 
	 * indicator constant that the stylus goes up.
	 * 
	 * <dl>
	 * <dt><b>Sender/Receiver:</b><dd>
	 * <code>dispatch</code> message call from a implementation
	 * specific driver
	 * </dl>
	 * 
	 * @see TouchscreenDevice#dispatch
	 */
	public static final int RELEASED = 2;

	/**
	 * CALIBRATION_P
	 * 
	 * indicator constant that the stylus is pressed and waiting for the
	 * calibratin to start. This is the first inndicator in the calibration
	 * procedure.
	 * 
	 * <dl>
	 * <dt><b>Sender/Receiver:</b><dd>
	 * <code>dispatch</code> message call from a implementation
	 * specific driver
	 * </dl>
	 * 
	 * @see TouchscreenDevice#dispatch
	 */
	public static final int CALIBRATION_P = 3;

	/**
	 * CALIBRATION_R
	 * 
	 * indicator constant that the stylus has left the physical touch display.
	 * This resets the calibration procedure
	 * 
	 * <dl>
	 * <dt><b>Sender/Receiver:</b><dd>
	 * <code>dispatch</code> message call from a implementation
	 * specific driver
	 * </dl>
	 * 
	 * @see TouchscreenDevice#dispatch
	 */
	public static final int CALIBRATION_R = 4;

	/**
	 * @field fDisplay the display to which this touch screen is bound.
	 */
	protected BmgDisplay fDisplay;

	public CalibrationData fCalibration;

	protected PointerDevice fPointer;

	protected BmgPoint fCalibrationPoint;

	protected int fHold;

	protected int fLast_x;

	protected int fLast_y;

	public boolean fPressed;

	protected boolean fCalibrated;

	/**
	 * TouchscreenDevice
	 * 
	 * prepares device for use.
	 */
	public TouchscreenDevice(BmgDisplay fDisplay, int[] calibration) {
		this.fDisplay = fDisplay;
		register();
		// A first value of -1 means no stored calibration. A failed CalibrationData is ignored,
		// leaving fCalibration null so raw coordinates are used.
		if ((calibration != null) && (calibration[0] != -1)) {
			int cwidth = Math.abs(calibration[10]);
			int cheight = Math.abs(calibration[11]);
			if (cwidth == fDisplay.getWidth()
					&& cheight == fDisplay.getHeight()) {
				try {
					fCalibration = new CalibrationData(this, calibration);
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * @field fPos is used to obtain the display locations of the stylus.
	 */
	private BmgPoint fPos = new BmgPoint();

	/**
	 * field fLastDpl is used for logic handling of the input.
	 */
	private BmgPoint fLastDpl = new BmgPoint();

	/**
	 * @field fCalibrationLock is set once a calibration point has been taken
	 *        and blocks further calibration samples until it is released.
	 */
	private boolean fCalibrationLock;

	/**
	 * @field _CalibratonTolerance holds the maximum squared distance between
	 *        successive calibration samples.
	 */
	protected static int _CalibratonTolerance = 40;

	/**
	 * @field _CalibrationHold holds the number of samples the stylus has to be
	 *        held at a calibration point.
	 */
	protected static int _CalibrationHold = 5;

	/**
	 * @field fWakeupTime time until which input is ignored.
	 */
	private long fWakeupTime = 0;

	/**
	 * @field fCalibrationLockDelay delay in ms for bringing some more silence
	 *        on calibration lock/unlock.
	 */
	private int fCalibrationLockDelay = 1500;

	/**
	 * static class initialization
	 */
	static {
		// check for some calibration settings:
		int val = BmgSystem.getIntProperty("touch_hold");
		if (val != 0) {
			_CalibrationHold = val;
		}
		val = BmgSystem.getIntProperty("touch_tolerance");
		if (val != 0) {
			_CalibratonTolerance = val;
		}
	}

	// === some UI driver access ================================================

	/**
	 * getDisplay
	 * 
	 * @return the display, on which this touch screen driver operates
	 */
	public BmgDisplay getDisplay() {
		return fDisplay;
	}

	/**
	 * Shows the cross only while the stylus is down.
	 */
	public synchronized void connect(PointerDevice device) {
		fPointer = device;
		fPointer.setCursor(Cursor.cross);
		fPointer.setVisible(fPressed);
	}

	// === implementation ==============================================
	/**
	 * postEvent
	 * 
	 * calls BmgSystem.getEventQueue().postEvent for the given event.
	 * Synchronized by the event queue object.
	 * 
	 * @param e
	 *            BmgEvent
	 */
	public void postEvent(BmgEvent e) {
		BmgSystem.getEventQueue().postEvent(e);
	}

	// === PlatformDevice interface =============================================

	/**
	 * control
	 * 
	 * defined device driver commands. Actually, there is only one command
	 * defined: "calibrate" which triggers the calibration procedure.
	 * 
	 * @param signal
	 *            if not null, released when the command has been processed.
	 * @param controlData
	 *            contains the command.
	 * @return String a state value (OK = command accepted, "unkown command
	 *         name" otherwise)
	 */
	public String control(BmgSignal signal, String controlData) {
		try {
			// currently only calibrate is used:
			if ("calibrate".equalsIgnoreCase(controlData)) {
				// Calibration blocks for the whole interactive procedure; a timeout is returned as its
				// message.
				try {
					calibrate();
					return "OK";
				} catch (Exception e) {
					return e.getMessage();
				}
			}
			return new StringBuffer().append("unknown commwnd \"").append(
					controlData).append("\"").toString();
		} finally {
			if (signal != null) {
				signal.signal();
			}
		}
	}

	// === interface TouchScreen ==================================================

	/**
	 * dispatch
	 * 
	 * dispatches touchscreen state information. It's for the device implementer
	 * to call this method whenever the state of the touch screen changes.
	 * 
	 * @param action
	 *            the new state of the touch screen. Currently, the following
	 *            states are allowed: PRESSED -- to notify when a touch has
	 *            occurred RELEASED -- to notify when a touch has ended MOVE - for
	 *            notifying mouse movements for feedback. CALIBRATION_P -- to
	 *            signal that matching target for specified calibration concerned
	 *            point has been detected. CALIBRATION_R -- to signal that first
	 *            matching target point has been lost. The platform implementation
	 *            is asked to signal on this state when detection has to be
	 *            restarted for specified calibration point.
	 * @param x
	 *            the horizontal touch coordinate
	 * @param y
	 *            the vertical touch coordinate
	 */
	protected void dispatch(int action, int x, int y) {
		// After a calibration sample is taken, input is ignored until fWakeupTime. Calibration
		// events pass through unless the lock is set.
		if ((fWakeupTime != 0)
				&& (((action != CALIBRATION_P) && (action != CALIBRATION_R)) || fCalibrationLock)) {
			if (System.currentTimeMillis() < fWakeupTime) {
				return;
			}
			fWakeupTime = 0;
		}
		if (action == CALIBRATION_P) {
			// check if we are in the middle
			if ((fCalibrationPoint != null) && (!fCalibrationLock)) {
				// it is requested to find the point
				// we permit some jitter on the stylus,
				// as long as it does not exceed some limit.
				fWakeupTime = System.currentTimeMillis()
						+ fCalibrationLockDelay;
				// The squared distance from the last average is compared with
				// _CalibratonTolerance; a larger jump restarts the hold count from this sample.
				int diff_x = fLast_x - x;
				int diff_y = fLast_y - y;
				if ((diff_x * diff_x + diff_y * diff_y) >= _CalibratonTolerance) {
					// we have a new location of the stylus, so reset calibration
					// waiting.
					fLast_x = x;
					fLast_y = y;
					fHold = 0;
					return;
				}
				// we are at least somewhere close to the calibration point.
				fHold++; // holding + 1
				// estimate the average point, where the stylus is held.
				fLast_x = (fLast_x + x) / 2;
				fLast_y = (fLast_y + y) / 2;
				// The point is taken on the (_CalibrationHold + 1)th close sample, six with the
				// default of 5.
				if (fHold > _CalibrationHold) {
					// the point is now specified of interest.
					fCalibrationPoint.x = fLast_x;
					fCalibrationPoint.y = fLast_y;
					// now we are done.
					fCalibrated = true;
					// reset all used variables.
					fLast_x = fLast_y = fHold = 0;
					// mark that the calibration is locked until CALIBRATION_R
					// or a regular event arrives.
					fCalibrationLock = true;
					// wake up the waiting calibrator.
					synchronized (this) {
						notify();
					}
				}
				return;
			} // end fCalibrationPoint != null && ! waiting
		} else if (action == CALIBRATION_R) {
			// Calibrator takes back control.
			// reset the required variables for detection.
			fLast_x = fLast_y = fHold = 0;
			// permit new calibration.
			fCalibrationLock = false;
		} else if (action == RELEASED) {
			fPressed = false;
			// The release is posted at the last display position, since release coordinates may be
			// unreliable.
			postEvent(BmgMouseEvent.create(fDisplay, BmgMouseEvent.ACTION_BUTTON1_RELEASED,
					fLastDpl.x, fLastDpl.y));
			if (fPointer != null) {
				fPointer.setVisible(false);
			}
		} else {
			// this dispatch call is solely for PRESSED or MOVE:
			fPos.x = x;
			fPos.y = y;
			if (fCalibration != null) {
				fCalibration.transformCoordinates(fPos);
			}
			x = fPos.x;
			y = fPos.y;
			// we always should make sure that the point has not crossed
			// the display scope at all:
			if (x < 0)
				x = 0;
			else if (x > fDisplay.getWidth())
				x = fDisplay.getWidth();
			if (y < 0)
				y = 0;
			else if (y > fDisplay.getHeight())
				y = fDisplay.getHeight();
			// =============================================
			if ((action == MOVE) && fPressed
					&& ((fLastDpl.x != x) || (fLastDpl.y != y))) {
				if (fPointer != null) {
					fPointer.moveTo(x, y);
				} else {
					postEvent(new BmgMouseEvent(fDisplay,
							1, x, y));
				}
			} else if (action == PRESSED) {
				fPressed = true;
				if (fPointer != null) {
					fPointer.setVisible(true);
				}
				postEvent(new BmgMouseEvent(fDisplay,
						2, x, y));

			}
			fLastDpl.x = x;
			fLastDpl.y = y;
			// Any regular event also releases the calibration lock.
			fCalibrationLock = false;
		}
	}

	/**
	 * isCalibrated
	 * 
	 * checks if the device is calibrated.
	 * 
	 * @return boolean true if this device is calibrated, otherwise false.
	 */
	public boolean isCalibrated() {
		if (fCalibration != null) {
			return true;
		}
		return false;
	}

	/**
	 * calibrate
	 * 
	 * recalibrates the touch screen interactively.
	 */
	public void calibrate() {
		// Replacing the data with a new interactive calibration; if it throws, the previous
		// calibration stays in place.
		fCalibration = new CalibrationData(this);
	}

}
