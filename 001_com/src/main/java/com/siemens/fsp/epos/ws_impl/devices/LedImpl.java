package com.siemens.fsp.epos.ws_impl.devices;

import com.siemens.fsp.epos.ws.EnLEDColor;
import com.siemens.fsp.epos.ws.EnLEDId;
import com.siemens.fsp.epos.ws.EnLEDProperty;
import com.siemens.fsp.epos.ws.EnLEDState;
import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.epos.ws.devices.Led;
import com.siemens.fsp.quickstep.logging.Level;

/**
 * Implementation of a electronic LED device.
 * 
 */
public class LedImpl extends BaseDevice implements Led {

    /** Identifier of LED */
    protected EnLEDId id;

    /**
     * Generic numeric LED id; -1 marks an LED built from an EnLEDId, and every send then uses id
     * instead.
     */
    protected int idGeneric;

    /** LED state */
    protected EnLEDState state;

    /** LED color */
    protected EnLEDColor color;

    /******************************************************************************/
    /* LED interface methods */
    /******************************************************************************/

    /**
     * Constructor, which takes the LED id as paramerter. After constructing the
     * object is LED off and color is yellow.
     * 
     * @param id
     *            identifier of LED
     */
    public LedImpl(EnLEDId id) {
        // Both fields are set before the sends, because sendColor and sendState pick the wire id
        // from idGeneric.
        this.id = id;
        this.idGeneric = -1;
        state = EnLEDState.OFF;
        color = EnLEDColor.COLOR_YELLOW;
        // The initial OFF and yellow are pushed to the hardware at once, so device and object
        // agree from construction on.
        sendColor();
        sendState();
    }

    /**
     * Constructor
     * 
     * @param id
     *            Generic LED identifier
     */
    public LedImpl(int id) {
        this.idGeneric = id;
        // With a generic id, id is NOT_VALID and only idGeneric identifies the LED in messages and
        // traces.
        this.id = EnLEDId.NOT_VALID;
        state = EnLEDState.OFF;
        color = EnLEDColor.COLOR_YELLOW;
        sendColor();
        sendState();
    }

    /**
     * @see com.siemens.fsp.epos.ws.devices.Led#setColorState(EnLEDColor,
     *      EnLEDState)
     */
    public void setColorState(EnLEDColor color, EnLEDState state) {
        // Set only when a value really changes, so repeated calls with the same color and state
        // send nothing.
        boolean sendToHW = false;

        // Helper for writing the Trace only when trace enabled for efficiency
        if (Widgets.DRIVER_LOGGER.isLoggable(Level.DEBUG)) {
            if ((null != color) && (null != state)) {
                Widgets.DRIVER_LOGGER.logp(Level.DEBUG, this.getClass()
                        .getName(), "setColorState",
                        "LED:<" + this.idGeneric + "> State:<"
                                + state.toString() + "> Color:<"
                                + color.toString() + ">");
            } else if (color != null) {
                Widgets.DRIVER_LOGGER.logp(Level.DEBUG, this.getClass()
                        .getName(), "setColorState",
                        "LED:<" + this.idGeneric + "> Color:<"
                                + color.toString() + ">");
            } else if (state != null) {
                Widgets.DRIVER_LOGGER.logp(Level.DEBUG, this.getClass()
                        .getName(), "setColorState",
                        "LED:<" + this.idGeneric + "> State:<"
                                + state.toString() + ">");
            }
        }
        // A null color or NO_CHANGE leaves the current color as it is; only the state can then
        // trigger a send.
        if (null != color) {
            if (EnLEDColor.NO_CHANGE != color) {
                if (this.color != color) {
                    this.color = color;
					sendToHW = true;
                }
            }
        }
        // A null state keeps the current state.
        if (null != state && this.state != state) {
            this.state = state;
			sendToHW = true;
        }

		// Both messages go out together even if only one value changed, so the hardware always
		// gets a matching color and state pair.
		if (sendToHW) {
			sendColor();
			sendState();
		}
    }

    /** Send HW message */
    void sendColor() {
        // prepare the command to send to the hardware

        char[] buf = { (char) idGeneric, // element id
                (char) EnLEDProperty.COLOR.toInt(), // os-signals element
                // msg-type
                (char) color.toInt(), // os-signals element val
                (char) 127 // os-signals Message end
        };

        // For an LED built from an EnLEDId the first char becomes the enum's int; the four-char
        // frame is otherwise unchanged.
        if (idGeneric == -1) {
            buf[0] = (char) id.toInt();
        }

        // Helper for writing the Trace only when trace enabled for efficiency
        if (Widgets.DRIVER_LOGGER.isLoggable(Level.TRACE)) {
            if (idGeneric == -1) {
                Widgets.DRIVER_LOGGER.logp(Level.TRACE, this.getClass()
                        .getName(), "sendColor", "LED:<" + this.id.toString()
                        + "> Color:<" + this.color.toString() + ">");
            } else {
                Widgets.DRIVER_LOGGER.logp(Level.TRACE, this.getClass()
                        .getName(), "sendColor", "LED:<"
                        + String.valueOf(this.idGeneric) + "> Color:<"
                        + this.color.toString() + ">");
            }
        }
        // Frame layout is element id, property, value, then 127 as message end.
        sendHardwareMessage(buf);
    }

    /**
     * Send HW message
     * 
     */
    void sendState() {
        // prepare the command to send to the hardware

        char[] buf = { (char) idGeneric, // element id
                (char) EnLEDProperty.STATE.toInt(), // os-signals element
                // msg-type
                (char) state.toInt(), // os-signals element val
                (char) 127 // os-signals Message end
        };

        // Same id rule as sendColor: -1 means use the enum id.
        if (idGeneric == -1) {
            buf[0] = (char) id.toInt();
        }

        // Helper for writing the Trace only when trace enabled for efficiency
        if (Widgets.DRIVER_LOGGER.isLoggable(Level.TRACE)) {
            if (idGeneric == -1) {
                Widgets.DRIVER_LOGGER.logp(Level.TRACE, this.getClass()
                        .getName(), "sendState", "LED:<" + this.id.toString()
                        + "> State:<" + this.state.toString() + ">");
            } else {
                Widgets.DRIVER_LOGGER.logp(Level.TRACE, this.getClass()
                        .getName(), "sendState", "LED:<"
                        + String.valueOf(this.idGeneric) + "> State:<"
                        + this.state.toString() + ">");
            }
        }

        sendHardwareMessage(buf);
    }

    public EnLEDColor getColor() {
        return color;
    }

    public EnLEDState getLedState() {
        return state;
    }

    public int getIdGeneric() {
        return this.idGeneric;
    }

}
