/*
 * Implements Display with no hardware: all setters are ignored, contrast reads as DEFAULT_CONTRAST
 * and the backlight as off.
 */
package com.siemens.fsp.epos.ws.devices;

import com.siemens.fsp.epos.ws.EnBacklight;

public class NoDisplayImpl implements Display {


    public void setContrast(int contrastLevel) {
    }


    public int getContrast() {
        return DEFAULT_CONTRAST;
    }


    public void setBacklight(boolean status) {
    }


    public boolean getBacklight() {
        return false;
    }

    public void setBacklightBrightness(EnBacklight theState) {
    }

    /**
     * Unlike the other getters this returns null, so callers must check for it.
     */
    public EnBacklight getBacklightBrightness() {
        return null;
    }
}
