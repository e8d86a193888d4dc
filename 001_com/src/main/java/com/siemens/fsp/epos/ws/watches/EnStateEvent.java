/*
 * Closed set of states that StateEvent records as an old/new pair and StateWatch queues.
 */
package com.siemens.fsp.epos.ws.watches;

public class EnStateEvent extends com.siemens.fsp.quickstep.types.Enum {
    /**
     * The constructor is private, so these five instances are the only possible values.
     */
    private EnStateEvent(final String value, final int number) {
        super(value, number);
    }

    /**
     * The codes are not contiguous: 5 to 9 are unused and the disconnect request is 10. Don't
     * derive one state from arithmetic on another's code.
     */
    public static final int _VIS_DISCONNECTED = 1;
    public static final int _VIS_OBSERVE_ACTIVE = 2;
    public static final int _VIS_SYNCH_ACTIVE = 3;
    public static final int _VIS_ACCESS_ACTIVE = 4;
    public static final int _VIS_REQUEST_DISCONNECT = 10;

    /**
     * Each display string equals its constant's name.
     */
    public static final EnStateEvent VIS_DISCONNECTED = new EnStateEvent("VIS_DISCONNECTED", _VIS_DISCONNECTED);
    public static final EnStateEvent VIS_OBSERVE_ACTIVE = new EnStateEvent("VIS_OBSERVE_ACTIVE", _VIS_OBSERVE_ACTIVE);
    public static final EnStateEvent VIS_SYNCH_ACTIVE = new EnStateEvent("VIS_SYNCH_ACTIVE", _VIS_SYNCH_ACTIVE);
    public static final EnStateEvent VIS_ACCESS_ACTIVE = new EnStateEvent("VIS_ACCESS_ACTIVE", _VIS_ACCESS_ACTIVE);
    public static final EnStateEvent VIS_REQUEST_DISCONNECT = new EnStateEvent(
        "VIS_REQUEST_DISCONNECT",
        _VIS_REQUEST_DISCONNECT);

}
