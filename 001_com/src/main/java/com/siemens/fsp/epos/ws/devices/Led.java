package com.siemens.fsp.epos.ws.devices;

import com.siemens.fsp.epos.ws.EnLEDColor;
import com.siemens.fsp.epos.ws.EnLEDState;

/**
 * One LED with a single supported colour and a current state.
 */
public interface Led {
    /**
     * Sets the led color and state.
     * Colour NO_CHANGE or color NO_COLOR should result in no color change.
     * State NO_CHANGE should result in not change in LED state
     */
    public void setColorState(EnLEDColor theColor, EnLEDState theState);


    /**
     * Returns the LED color that can be set for the device. I.e. the supported color.
     */
    public EnLEDColor getColor();

    /**
     * Returns the current set state values of the LED.
     */
    public EnLEDState getLedState();

    /**
     * Numeric identifier of the LED, independent of colour.
     */
    public int getIdGeneric();

}
