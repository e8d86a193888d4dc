/*
 * Defines three typed constants on the quickstep Enum base class, each pairing a name string with
 * an int code from 0 to 2. The public underscore-prefixed int fields let code switch on the raw
 * code, while the object constants carry both the name and the code.
 */
package com.siemens.fsp.f20.mdgen;

public class InternalAiModeEnum extends com.siemens.fsp.quickstep.types.Enum {

    public static final int _INACTIVE_MC_LINK_PULSES_ACTIVE_FLASHING = 0;

    public static final int _INACTIVE_OFF_ACTIVE_STEADY_ON = 1;

    public static final int _INACTIVE_FLASHING_ACTIVE_STEADY_ON = 2;

    public static final InternalAiModeEnum INACTIVE_MC_LINK_PULSES_ACTIVE_FLASHING = new InternalAiModeEnum(
            "INACTIVE_MC_LINK_PULSES_ACTIVE_FLASHING",
            _INACTIVE_MC_LINK_PULSES_ACTIVE_FLASHING);

    public static final InternalAiModeEnum INACTIVE_OFF_ACTIVE_STEADY_ON = new InternalAiModeEnum(
            "INACTIVE_OFF_ACTIVE_STEADY_ON",
            _INACTIVE_OFF_ACTIVE_STEADY_ON);

    public static final InternalAiModeEnum INACTIVE_FLASHING_ACTIVE_STEADY_ON = new InternalAiModeEnum(
            "INACTIVE_FLASHING_ACTIVE_STEADY_ON",
            _INACTIVE_FLASHING_ACTIVE_STEADY_ON);

    /**
     * Public, so callers can build further instances with any name and code; nothing here keeps
     * the pairs unique.
     */
    public InternalAiModeEnum(String stringValue, int intValue) {
        super(stringValue, intValue);
    }

}
