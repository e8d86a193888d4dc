/*
 * Reads an LM8300 touchscreen through native calls and turns touch samples into pointer moves or
 * mouse events on a display. init records the controller's parameters, and dispatch decodes raw
 * 3-byte samples. A sample either feeds a pending calibration point or, once calibration data
 * exists, is transformed, clamped to the display, and posted as press, move and release events.
 * Calibration data is read from a text file at construction. When that data is absent, run builds
 * it on a separate thread, and storeCalibrationData writes the twelve values back.
 */
package com.ibm.ive.bmg.incarnation.platformnative.linux;

import com.ibm.ive.bmg.BmgDisplay;
import com.ibm.ive.bmg.BmgMouseEvent;
import com.ibm.ive.bmg.BmgPoint;
import com.ibm.ive.bmg.BmgSignal;
import com.ibm.ive.bmg.BmgSystem;
import com.ibm.ive.bmg.devices.CalibrationData;
import com.ibm.ive.bmg.devices.Cursor;
import com.ibm.ive.bmg.devices.PointerDevice;
import com.ibm.ive.bmg.devices.TouchscreenDevice;
import com.ibm.ive.bmg.incarnation.platformnative.NativeResidence;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.StringTokenizer;

public class LM8300 extends TouchscreenDevice {
	
	static {
		BmgSystem.loadLibrary("bmglm8300");
	}
	
	/**
	 * Both readCalibrationData and storeCalibrationData use this file, so a stored calibration is
	 * picked up by the next read.
	 */
	static String calibrationFileName = "/etc/touchscreen.cal";
	
	public static final int COORDINATS_CHECK_BIT = 0x20;
	public static final int PRESSURE_MEASUREMENT_BIT = 0x10;
	public static final int ECHO_MODE_BIT = 0x8;
	public static final int SELF_POwER_DOWN_BIT = 0x4;
	public static final int EXT_FILTER_PATH_BIT = 0x1;
	private long fHandle;
	private boolean fDisposed;
	int fVersion_day;
	int fVersion_mounth;
	int fVersion_year;
	int fComm_mode;
	boolean fWakeup_on_touch;
	boolean fClock_readout;
	int fFocus_value;
	int fMax_delta;
	int fNum_calibarion_points;
	int fFlags;
	int fPressure_threshold;
	BmgPoint fCalibrationPoint;
	private boolean fPressed;
	private int fHold;
	private BmgPoint fLast = new BmgPoint();
	private BmgPoint fPos = new BmgPoint(); 
	private BmgPoint fLastDpl = new BmgPoint();
	NativeResidence fRes;
	private boolean fCoordinateCheck;
	String fDevice;
	private PointerDevice fPointer;

	public LM8300(BmgDisplay display, NativeResidence res) {
		this(display, "/dev/ttyS1", res);
	}
	
	
	public LM8300(BmgDisplay display, String dev, NativeResidence res) {
		// readCalibrationData yields null when the file is missing or malformed, which leaves
		// fCalibration unset until run builds it.
		super(display, readCalibrationData());
		fRes = res;
		fDisplay = display;
		if (dev == null) 
			fDevice = System.getProperty("LM8300");
		else
			fDevice = dev;
		// run, stop and close all take this handle.
		fHandle = open(fRes.getEnvHandle(), fDevice);;
		register();
	}

	/**
	 * Publishes the wanted point, then blocks until dispatch clears fCalibrationPoint after
	 * writing the raw coordinates of a steadily held touch into it. Since dispatch is synchronized
	 * on the same object and wait releases the monitor, samples must arrive on another thread. The
	 * loop exits only with the field null, so the result is 0.
	 */
	public synchronized int readCalibrationPoint(BmgPoint point, int timeout) {
		fCalibrationPoint = point;
		while(fCalibrationPoint != null) {
			try {
				wait();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		if (fCalibrationPoint == null)
			return 0;
		return -1;
	}

	public BmgDisplay getDisplay() {
		return fDisplay;
	}

	public String control(BmgSignal controlling, String command) {
		try {
			if ("calibrate".equalsIgnoreCase(command)) {
				calibrate();
				return "OK";
			}
			return "unknown commwnd \"" + command + "\"";
		} finally {
			// The signal is raised in finally, so the caller is signalled whether or not the
			// command is recognised, and even if calibrate throws.
			if (controlling != null) {
				controlling.signal();
			}
		}
	}

	public boolean isCalibrated() {
		if (fCalibration != null)
			return true;
		else
			return false;
	}

	public void calibrate() {
		fCalibration = new CalibrationData(this);
	}

	public String getName() {
		return "LM8300";
	}
	
	/**
	 * Reads up to 1024 characters and parses the first twelve whitespace-separated integers, in
	 * the order storeCalibrationData writes them. Any failure, including fewer than twelve tokens,
	 * returns null.
	 */
	static int[] readCalibrationData()  {
		try {
			FileReader reader = new FileReader(calibrationFileName);
			char[] buf = new char[1024];
			reader.read(buf);
			int[] calibrationData = new int[12];
			StringTokenizer st = new StringTokenizer(new String(buf));
			for (int i=0;i<12;i++) {
				calibrationData[i] = Integer.parseInt(st.nextToken());
			}
			return calibrationData;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public void run(BmgSignal eventBehavior) {
		// Without calibration data, CalibrationData is built on its own thread from whatever the
		// file now holds, possibly null. The native run call below is made without waiting for
		// that thread.
		if (fCalibration == null) {
			final LM8300 self = this;
			Thread calibrator = new Thread("calibrator") { 
					public void run() {
						fCalibration = new CalibrationData(self, readCalibrationData());
					}
					
			};
			calibrator.start();
		}
		
		run(fRes.getEnvHandle(), fHandle, eventBehavior);
	}
	
	public void stop(BmgSignal cleanupBehavior) {
		stop(fRes.getEnvHandle(), fHandle, cleanupBehavior);
	}
	
	public void dispose() {
		// The flag keeps the handle from being closed twice when the finalizer runs after an
		// explicit dispose.
		if (fDisposed)
			return;
		fDisposed = true;
		close(fRes.getDisposeHandle(), fHandle);
	}

	public void finalize() {
		dispose();
	}
	
	
	/**
	 * Sets the pointer driven by touch input; without one, mouse events are posted instead.
	 */
	public synchronized void connect(PointerDevice device) {
		fPointer = device;
		fPointer.setCursor(Cursor.cross);
		// The cursor is shown only while a touch is currently held.
		fPointer.setVisible(fPressed);
	}

	private void init(int version_day,
					  int version_mounth,
					  int version_year,
					  int comm_mode,
					  boolean wakeup_on_touch,
					  boolean clock_readout,
					  int focus_value,
					  int max_delta,
					  int num_calibarion_points,
					  int flags,
					  int pressure_threshold) {
		fVersion_day = version_day;
		fVersion_mounth = version_mounth;
		fVersion_year = version_year;
		fComm_mode = comm_mode;
		fWakeup_on_touch = wakeup_on_touch;
		fClock_readout = clock_readout;
		fFocus_value = focus_value;
		fMax_delta = max_delta;
		fNum_calibarion_points = num_calibarion_points;
		fFlags = flags;
		fPressure_threshold = pressure_threshold;
	}

	public void dispatch(byte[] buffer) {
		// Bits 3–5 of byte 0 are x's low three bits and bits 0–2 are y's; bytes 1 and 2 supply the
		// higher bits shifted left by 3, and bit 6 is the press flag. For example, {0x4A, 0x10,
		// 0x20} gives x = 1 | 128 = 129, y = 2 | 256 = 258, pressed.
		int x = ((buffer[0] & 0x38) >> 3) | (buffer[1] << 3);
		int y =  (buffer[0] & 0x07) | (buffer[2] << 3);
		boolean pressed = (buffer[0] & 0x40) == 0x40;
		dispatch(x, y, pressed);
	}

	private synchronized void dispatch(int x, int y, boolean pressed) {
		// In calibration mode, samples only feed the pending point and never reach the display.
		if(fCalibrationPoint != null) {
			if (fPointer != null)
				fPointer.setVisible(false);
				
			if (pressed) {
				// The requested point is scaled by 1024/1000 into raw units, and touches farther
				// than 125 units away are dropped. For example, point (500, 500) expects (512,
				// 512). A touch at (600, 600) has a squared distance of 88² + 88² = 15488, which
				// is within 15625, so it counts.
				int expexted_x = (fCalibrationPoint.x * 1024) / 1000 ;  
				int expexted_y = (fCalibrationPoint.y * 1024) / 1000 ;  
				// ignore touches too far away from the expected calibration point
				if (((x - expexted_x) * (x - expexted_x) + 
					(y - expexted_y) * (y - expexted_y)) > (125 * 125)
					)
					return;
				
				if(fLast.x == x && fLast.y == y) {
					fHold++;
				} else {
					fLast.x = x;
					fLast.y = y;
					fHold = 0;
				}
				
				// A point is taken once fHold exceeds 60, which is the 62nd identical sample in a
				// row. Its raw coordinates replace the requested ones, and the waiting reader is
				// woken.
				if(fHold > 60) {
					fCalibrationPoint.x = x;
					fCalibrationPoint.y = y;
					fCalibrationPoint = null;
					fLast.x = 0;
					fLast.y = 0;
					fHold = 0;
					notify();
				}
				// Returning here skips the final fHold reset, so the hold count keeps building
				// across samples.
				return;
			} else {
				// Lifting the finger resets the hold, so a fresh steady touch has to start over.
				fLast.x = 0;
				fLast.y = 0;
				fHold = 0;
			}
		} else {
			if (pressed && fCalibration != null) {
				// Identical samples while already pressed return before the transform and leave
				// fPressed unchanged.
				if(fLast.x == x && fLast.y == y && pressed == fPressed) {
					fHold++;
					return;
				} else {
					fLast.x = fPos.x = x;
					fLast.y = fPos.y = y;
					fCalibration.transformCoordinates(fPos);
					x = fPos.x;
					y = fPos.y;
					
					// Transformed coordinates are clamped to 0..width and 0..height, both ends
					// inclusive.
					if (x < 0) x = 0;
					else if (x > fDisplay.getWidth()) x = fDisplay.getWidth();
					
					if (y < 0) y = 0;
					else if (y > fDisplay.getHeight()) y = fDisplay.getHeight();
					
					// A move goes out only when the display position changed: to the pointer if
					// one is connected, otherwise as a mouse move event.
					if (fLastDpl.x != x || fLastDpl.y != y) {
						if (fPointer != null) {
							fPointer.moveTo(x, y);
						} else {
							postEvent(BmgMouseEvent.create(fDisplay, BmgMouseEvent.ACTION_MOVE, x, y));
						}
					}
					
					fLastDpl.x = x;
					fLastDpl.y = y;
					
					
					
					// The press event follows the move and is sent only on the change from
					// released to pressed.
					if (!fPressed) {
						if (fPointer != null)
							fPointer.setVisible(true);
						postEvent(BmgMouseEvent.create(fDisplay, BmgMouseEvent.ACTION_BUTTON1_PRESSED, x, y));
					}
				}
			} else if(fCalibration != null && fPressed) {
				// The release is reported at the last posted display position, not at the release
				// sample's coordinates.
				postEvent(BmgMouseEvent.create(fDisplay, BmgMouseEvent.ACTION_BUTTON1_RELEASED, fLastDpl.x, fLastDpl.y));
				if (fPointer != null)
					fPointer.setVisible(false);
			}
		}
		

		// Stored last so that the next sample can detect press and release transitions.
		fPressed = pressed;
		fHold = 0;
	}
	
	private native long open(long envHandle, String device);
	private native int run(long envHandle, long handle, BmgSignal eventBehavior);
	private native int stop(long envHandle, long handle, BmgSignal cleanupBehavior);
	private native int close(long envHandle, long handle);
	private native int calibrate(long envHandle, long handle, int width, int height);

	public void storeCalibrationData(int tx0c, int ty0c, int sx0, int sy0, int tx1c, int ty1c, int sx1, int sy1, int ar, int as, int x_max, int y_max) {
		try {
			// Writes the twelve values separated by spaces, in the order readCalibrationData reads
			// them back. An IOException is ignored, so nothing is written or reported.
			FileWriter writer = new FileWriter(calibrationFileName);
		    writer.write(Integer.toString(tx0c));
		    writer.write(' ');
		    writer.write(Integer.toString(ty0c));
		    writer.write(' ');
		    writer.write(Integer.toString(sx0));
		    writer.write(' ');
		    writer.write(Integer.toString(sy0));
		    writer.write(' ');
		    writer.write(Integer.toString(tx1c));
		    writer.write(' ');
		    writer.write(Integer.toString(ty1c));
		    writer.write(' ');
		    writer.write(Integer.toString(sx1));
		    writer.write(' ');
		    writer.write(Integer.toString(sy1));
		    writer.write(' ');
		    writer.write(Integer.toString(ar));
		    writer.write(' ');
		    writer.write(Integer.toString(as));
		    writer.write(' ');
		    writer.write(Integer.toString(x_max));
		    writer.write(' ');
		    writer.write(Integer.toString(y_max));
		    writer.write(' ');
		    writer.close();
		} catch (IOException e) {
			
		}
	}


}
