package com.siemens.fsp.epos.ws.devices;

import com.siemens.fsp.epos.ws.EnBacklight;

/**
 * Contrast and backlight access; NoDisplayImpl reports fixed values when no display exists.
 */
public interface Display {

    /**
     * A no-display implementation reports this value from getContrast.
     */
    public static final int DEFAULT_CONTRAST = 0xe5;

    /**
     * Sets the display contrast.
     * Use DEFAULT_CONTRAST constant in order to reset to default contrast
     */
    public void setContrast(int contrastLevel);

    /**
     * Gets the last set contrast.
     */
    public int getContrast();

    public void setBacklight(boolean status);

    public boolean getBacklight();

    void setBacklightBrightness(EnBacklight theState);

    EnBacklight getBacklightBrightness();
}
