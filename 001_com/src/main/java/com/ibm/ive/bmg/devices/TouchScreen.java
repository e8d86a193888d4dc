package com.ibm.ive.bmg.devices;

import com.ibm.ive.bmg.BmgDisplay;
import com.ibm.ive.bmg.BmgPoint;

/**
 * What the calibration needs from a platform touch screen driver.
 */
public interface TouchScreen {

    /**
     * This is the display the raw touch positions are calibrated against.
     */
    public BmgDisplay getDisplay();

    /**
     * Waits up to timeout milliseconds for a touch and stores its raw position in point.
     * 
     * @return 0 or more when a point was read, negative on timeout
     */
    public int readCalibrationPoint(BmgPoint point, int timeout);

    /**
     * Five raw points are stored together with a width and a height in one call.
     */
    public void storeCalibrationData(int x0, int y0, int x1, int y1, int x2, int y2, int x3, int y3, int x4,
            int y4, int width, int height);
}
