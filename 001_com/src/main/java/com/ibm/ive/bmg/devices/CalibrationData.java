package com.ibm.ive.bmg.devices;

import com.ibm.ive.bmg.BmgColor;
import com.ibm.ive.bmg.BmgComposer;
import com.ibm.ive.bmg.BmgFont;
import com.ibm.ive.bmg.BmgFontManager;
import com.ibm.ive.bmg.BmgGC;
import com.ibm.ive.bmg.BmgImage;
import com.ibm.ive.bmg.BmgOverlay;
import com.ibm.ive.bmg.BmgPoint;
import com.ibm.ive.bmg.BmgSystem;
import com.ibm.ive.bmg.BmgTextMetrics;

/**
 * CalibrationData
 * 
 * CalibrationData represents a transformation which remaps a given set of source
 * coordinates to the destination set of coordinates. The transformation is
 * determined from a set of sample points (src_x,src_y --> dest_x,dest_y). The
 * samples are represented as CalibrationPoints and cover the complete screen by
 * their coordinates.
 * 
 * The Transformation is represented by
 * 
 * dx = (dx1 * sx + dx2 * sy + dx3) / dn; dy = (dy1 * sx + dy2 * sy + dy3) / dn;
 * 
 * where (sx,sy) are the source-coordinates and (dx,dy) the target coordinates.
 */
public class CalibrationData {

	/**
	 * One sample point: screen is the target position in display pixels, touch is the raw reading
	 * taken there, valid marks touch as usable.
	 */
	private class CalibrationPoint {

		/**
		 * fractX and fractY are in thousandths of the display size, so 125 on a 320 pixel wide
		 * display gives screen.x 40.
		 */
		public CalibrationPoint(int fractX, int fractY, String s) {
			screen = new BmgPoint();
			screen.x = fWidth * fractX / 1000;
			screen.y = fHeight * fractY / 1000;
			name = s;
		}

		public String getName() {
			return name;
		}

		BmgPoint touch = new BmgPoint();

		BmgPoint screen;

		String name;

		boolean valid = false;
	}
	// transformation matrix variables:
	CalibrationPoint[] points;

	long dx1 = 0;

	long dx2 = 0;

	long dx3 = 0;

	long dy1 = 0;

	long dy2 = 0;

	long dy3 = 0;

	long dn = 0;

	int fWidth;

	int fHeight;

	String fCalibrationMessage;

	String fConfirmationMessage;

	int fMessageDirection = 1;

	int fCountdown = 10;

	int fTolreance = 20;

	TouchscreenDevice device;

	Cursor fCross = Cursor.cross;

	private static boolean _CrossConfirmation = true;

	private static int _ValidationRange = 400;

	/**
	 * Creates a new calibration data object for a given display. The data is
	 * determined by interactive calibration.
	 * 
	 * @param dev
	 *            the touch screen device to which the AffineTransformation
	 *            should be applied
	 */
	public CalibrationData(TouchscreenDevice dev) {
		this(dev, null);
	}

	/**
	 * Creates a new calibration data object for a given display.
	 * 
	 * @param dev
	 *            the touch screen device to which the AffineTransformation
	 *            should be applied
	 * @param calibration
	 *            an array of integer values representing the calibration of this
	 *            device.
	 */
	public CalibrationData(TouchscreenDevice dev, int[] calibration) {
		device = dev;
		fWidth = device.getDisplay().getWidth();
		fHeight = device.getDisplay().getHeight();
		// Five points, the center plus the four corners at 12.5% and 87.5%, so the least-squares
		// fit always has more samples than the three unknowns per axis.
		points = new CalibrationPoint[5];
		points[0] = new CalibrationPoint(500, 500, "center");
		points[1] = new CalibrationPoint(125, 125, "upper left");
		points[2] = new CalibrationPoint(875, 125, "upper right");
		points[3] = new CalibrationPoint(125, 875, "lower left");
		points[4] = new CalibrationPoint(875, 875, "lower right");

		// A value that is not a number makes parseInt throw out of the constructor; zero or
		// negative keeps the default of 20.
		String msg = BmgSystem.getStringProperty("calibration_tolerance");
		if (msg != null) {
			int val = Integer.parseInt(msg);
			if (val > 0) {
				fTolreance = val;
			}
		}

		msg = BmgSystem.getStringProperty("calibration_message");
		if (msg != null) {
			fCalibrationMessage = msg;
		} else {
			fCalibrationMessage = "Please touch the cross for calibration within %1 seconds.";
		}

		msg = BmgSystem.getStringProperty("calibration_confirmation");
		if (msg != null) {
			fConfirmationMessage = msg;
		} else {
			if (_CrossConfirmation) {
				fConfirmationMessage = "Press the cross to accept the calibration settings within %1 seconds.";
			} else {
				fConfirmationMessage = "Press the yellow point to accept the calibration settings within %1 seconds.";
			}
		}

		msg = BmgSystem.getStringProperty("calibration_timeout");
		if (msg != null) {
			int val = Integer.parseInt(msg);
			if (val > 0) {
				fCountdown = val;
			}
		}

		BmgFont defaultFont = BmgFontManager.getDefaultFont();
		if (defaultFont != null) {
			fMessageDirection = defaultFont.getDirection();
		}
		// init needs points, fWidth, fHeight and the messages set first, because it may start
		// interactive calibration at once.
		init(calibration);
	}

	/**
	 * broadcastState
	 * 
	 * used to communicate to the environment the implementer side's state
	 * change
	 */
	protected void broadcastState(String state) {
		device.propagate(state);
	}

	/**
	 * The calibration array holds ten raw touch values (x,y for center, upper left, upper right,
	 * lower left, lower right) followed by width and height in slots 10 and 11. Stored data is
	 * used only when its size matches the current display; otherwise, or when it is null, the user
	 * is asked to calibrate.
	 */
	private void init(int[] calibration) {
		if (calibration != null) {
			int width = Math.abs(calibration[10]);
			int height = Math.abs(calibration[11]);
			if ((width == fWidth) && (height == fHeight)) {
				points[0].touch.x = calibration[0];
				points[0].touch.y = calibration[1];
				points[0].valid = true;
				points[1].touch.x = calibration[2];
				points[1].touch.y = calibration[3];
				points[1].valid = true;
				points[2].touch.x = calibration[4];
				points[2].touch.y = calibration[5];
				points[2].valid = true;
				points[3].touch.x = calibration[6];
				points[3].touch.y = calibration[7];
				points[3].valid = true;
				points[4].touch.x = calibration[8];
				points[4].touch.y = calibration[9];
				points[4].valid = true;
				initTransformation();
				// Points that fail validation are marked invalid, so collectCalibrationData asks
				// again only for those.
				if (!validateTransformation()) {
					collectCalibrationData(device);
				}
			} else {
				collectCalibrationData(device);
			}
		} else {
			collectCalibrationData(device);
		}
	}

	/**
	 * A null font draws nothing. The first "%1" in msg is replaced by countdown, but only when it
	 * is not at index 0.
	 */
	private void drawCalibrationMessage(BmgFont font, BmgGC gc,
			BmgTextMetrics m, String msg, int countdown) {
		if (font == null) {
			return;
		}
		// draw message
		gc.setColor(BmgColor.red);
		// For direction 1 the origin sits at the right end of the text, so the message is centred
		// either way.
		if (fMessageDirection == 1) {
			m.setOrigin((fWidth + m.getWidth()) / 2, fHeight / 4);
		} else {
			m.setOrigin((fWidth - m.getWidth()) / 2, fHeight / 4);
		}
		gc.fillPolygon(m.frameX, m.frameY, 4);
		BmgComposer txt = font.createComposer(fMessageDirection);
		int wildcard = msg.indexOf("%1");
		if (wildcard > 0) {
			StringBuffer sb = new StringBuffer();
			sb.append(msg.substring(0, wildcard));
			sb.append(Integer.toString(countdown));
			sb.append(msg.substring(wildcard + 2));
			txt.append(sb.toString());
		} else {
			txt.append(msg);
		}
		txt.updateMetric(m);
		gc.setColor(BmgColor.black);
		device.getDisplay().updateBegin(0, 0, fWidth, fHeight);
		if (fMessageDirection == 1) {
			gc.drawText(txt, (fWidth + m.getWidth()) / 2, fHeight / 4);
		} else {
			gc.drawText(txt, (fWidth - m.getWidth()) / 2, fHeight / 4);
		}
		txt.dispose();
		device.getDisplay().updateEnd(0, 0, fWidth, fHeight);
	}

	/**
	 * Waits up to one second per call for a touch, redrawing the message with the remaining
	 * seconds; each timeout recurses with countdown one lower and throws exceptionMsg when it
	 * reaches zero.
	 */
	private void readCalibrationPoint(BmgFont font, BmgGC gc,
			BmgTextMetrics m, String msg, int countdown, BmgPoint p,
			String exceptionMsg) {
		if (countdown <= 0) {
			throw new RuntimeException(exceptionMsg);
		}
		// The message drawn is always fCalibrationMessage, not the msg parameter.
		drawCalibrationMessage(font, gc, m, fCalibrationMessage, countdown);
		if (device.readCalibrationPoint(p, 1000) >= 0) {
			return;
		} else {
			countdown--;
			readCalibrationPoint(font, gc, m, msg, countdown, p, exceptionMsg);
		}
	}

	/**
	 * Loops until all five points pass validation, then asks for confirmation within fCountdown
	 * seconds. Only confirmation stores the data; a timeout throws. The finally block releases the
	 * overlays and image and broadcasts the final state in every case.
	 */
	private void collectCalibrationData(TouchScreen device) {
		String calibrationState = "Dev_Fail";
		BmgTextMetrics m = new BmgTextMetrics();
		BmgImage bg = new BmgImage(fWidth, fHeight, device.getDisplay()
				.getType());
		BmgGC gc = bg.getGC();
		gc.setColor(BmgColor.red);
		gc.fillRectangle(0, 0, fWidth, fHeight);
		BmgFont font = BmgFontManager.getDefaultFont();
		BmgOverlay bgovl = bg.putOn(device.getDisplay(), 0, 0, true);
		BmgOverlay ovl = fCross.fImage.putOn(device.getDisplay(), 0, 0, false);
		try {
			// Gives the cross and the background separate weights so the two overlays stack in a
			// set order.
			BmgSoftCursor.setOverlayWeight(ovl, 8);
			BmgSoftCursor.setOverlayWeight(bgovl, 9);
			boolean success = false;
			while (!success) {
				broadcastState("Dev_Start");
				// set overlays
				for (int i = 0; i < points.length; i++) {
					CalibrationPoint p = points[i];
					if (!p.valid) {
						ovl.setOrigin(p.screen.x - 16, p.screen.y - 16);
						// show the cross at the calibration point
						ovl.setVisible(true);
						readCalibrationPoint(font, gc, m,
								fCalibrationMessage, fCountdown, p.touch,
								"Calibration aborted (timeout reading "
										+ p.name + ")");
						broadcastState("Dev_Step");
						p.valid = true;
					}
				}
				initTransformation();
				success = validateTransformation();
				if (!success) {
					broadcastState("Dev_Fail");
				}
			}

			// provide user confirmation of calibration
			if (_CrossConfirmation) {
				ovl.setOrigin(fWidth / 2 - 16, fHeight * 3 / 4 - 16);
			} else {
				ovl.setVisible(false);
				gc.setColor(BmgColor.yellow);
				device.getDisplay().updateBegin(0, 0, fWidth, fHeight);
				gc.fillEllipse(fWidth / 2 - fTolreance / 2, fHeight * 3 / 4
						- fTolreance / 2, fTolreance, fTolreance);
				device.getDisplay().updateEnd(0, 0, fWidth, fHeight);
			}

			int seconds = fCountdown;
			BmgPoint accept = new BmgPoint();
			while (seconds > 0) {
				drawCalibrationMessage(font, gc, m, fConfirmationMessage,
						seconds);
				// The accept point is seeded with 500,750 before each read.
				accept.x = 500;
				accept.y = 750;
				if (device.readCalibrationPoint(accept, 1000) >= 0) {
					transformCoordinates(accept);
					// Accepted only when the transformed touch lies inside the circle of diameter
					// fTolreance centred at half width, three quarters height; with tolerance 20
					// the squared distance must be under 100.
					if ((accept.x - fWidth / 2) * (accept.x - fWidth / 2)
							+ (accept.y - fHeight * 3 / 4)
							* (accept.y - fHeight * 3 / 4) < (fTolreance
							* fTolreance / 4)) {
						device.storeCalibrationData(points[0].touch.x,
								points[0].touch.y, points[1].touch.x,
								points[1].touch.y, points[2].touch.x,
								points[2].touch.y, points[3].touch.x,
								points[3].touch.y, points[4].touch.x,
								points[4].touch.y, fWidth, fHeight);
						calibrationState = "Dev_Success";
						return;
					}
				}
				seconds--;
			}
			calibrationState = "Dev_Canx";
			throw new RuntimeException("Calibration aborted (accept timeout)");
		} finally {
			gc.dispose();
			ovl.setVisible(false);
			bgovl.setVisible(false);
			bgovl.remove();
			bgovl.dispose();
			ovl.remove();
			ovl.dispose();
			bg.dispose();
			broadcastState(calibrationState);
		}
	}

	/**
	 * Returns false if any point is invalid or maps more than sqrt(400) = 20 thousandths of the
	 * display (2%) from its target on both axes combined; failing points are marked invalid.
	 */
	private boolean validateTransformation() {
		boolean result = true;
		BmgPoint point = new BmgPoint();
		CalibrationPoint p;
		for (int i = 0; i < points.length; i++) {
			p = points[i];
			if (!p.valid) {
				result = false;
			} else {
				point.x = p.touch.x;
				point.y = p.touch.y;
				transformCoordinates(point);
				// Errors are scaled to thousandths of the display so one threshold serves any
				// resolution.
				int dx = (point.x - p.screen.x) * 1000 / fWidth;
				int dy = (point.y - p.screen.y) * 1000 / fHeight;
				if (dx * dx + dy * dy > CalibrationData._ValidationRange) {
					p.valid = false;
					result = false;
				}
			}
		}
		return result;
	}

	/**
	 * Must run before transformCoordinates. dn is zero if the touch points are collinear or
	 * identical, which makes transformCoordinates divide by zero.
	 */
	private void initTransformation() {
		/*
		 * Least-squares fit of an affine mapping from touch coordinates to
		 * screen coordinates over all calibration points. The normal equations
		 * are solved by Cramer's rule; dn is the common determinant.
		 */

		// calculate value sums
		long sumXX = 0; // sum of touch.x * touch.x
		long sumYY = 0; // sum of touch.y * touch.y
		long sumXY = 0; // sum of touch.x * touch.y
		long sumX = 0; // sum of touch.x
		long sumY = 0; // sum of touch.y
		long x1 = 0; // sum of touch.x * screen.x
		long x2 = 0; // sum of touch.y * screen.x
		long x3 = 0; // sum of screen.x
		long y1 = 0; // sum of touch.x * screen.y
		long y2 = 0; // sum of touch.y * screen.y
		long y3 = 0; // sum of screen.y
		CalibrationPoint p;
		for (int i = 0; i < points.length; i++) {
			p = points[i];
			// Each product is computed in int before widening, so raw values above about 46340
			// overflow.
			sumXX += (p.touch.x * p.touch.x);
			sumYY += (p.touch.y * p.touch.y);
			sumXY += (p.touch.x * p.touch.y);
			sumX += p.touch.x;
			sumY += p.touch.y;
			x1 += (p.touch.x * p.screen.x);
			x2 += (p.touch.y * p.screen.x);
			x3 += p.screen.x;
			y1 += (p.touch.x * p.screen.y);
			y2 += (p.touch.y * p.screen.y);
			y3 += p.screen.y;
		}
		// pre compute numerators and denominator:
		dn = points.length
				* (sumXX * sumYY - sumXY * sumXY) + 2 * sumXY * sumX * sumY
				- sumXX * sumY * sumY - sumYY * sumX * sumX;
		dx1 = points.length
				* (x1 * sumYY - x2 * sumXY)
				+ sumY
				* (x2 * sumX - x1 * sumY)
				+ x3
				* (sumXY * sumY - sumYY * sumX);
		dx2 = points.length
				* (x2 * sumXX - x1 * sumXY)
				+ sumX
				* (x1 * sumY - x2 * sumX)
				+ x3
				* (sumXY * sumX - sumXX * sumY);
		dx3 = x3
				* (sumXX * sumYY - sumXY * sumXY)
				+ x1
				* (sumXY * sumY - sumYY * sumX) + x2
				* (sumXY * sumX - sumXX * sumY);

		dy1 = points.length
				* (y1 * sumYY - y2 * sumXY)
				+ sumY
				* (y2 * sumX - y1 * sumY)
				+ y3
				* (sumXY * sumY - sumYY * sumX);
		dy2 = points.length
				* (y2 * sumXX - y1 * sumXY)
				+ sumX
				* (y1 * sumY - y2 * sumX)
				+ y3
				* (sumXY * sumX - sumXX * sumY);

		dy3 = y3
				* (sumXX * sumYY - sumXY * sumXY)
				+ y1
				* (sumXY * sumY - sumYY * sumX) + y2
				* (sumXY * sumX - sumXX * sumY);
	}

	/**
	 * transformCoordinates
	 * 
	 * applies the device transformation matrix on the sample coordinates. The
	 * coordinates are translated into screen values.
	 */
	public void transformCoordinates(BmgPoint p) {
		// Integer division truncates towards zero, so results can be off by up to one pixel.
		long x = (p.x * dx1 + p.y * dx2 + dx3) / dn;
		long y = (p.x * dy1 + p.y * dy2 + dy3) / dn;
		p.x = (int) x;
		p.y = (int) y;
	}

}
