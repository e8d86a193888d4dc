/*
 * Defines the two connection states, CONNECTED and DISCONNECTED, as shared constants of the
 * quickstep Enum base type, each carrying a name string and an int code.
 */
package com.siemens.fsp.epos.ins_impl;

public final class NetServicePortState extends com.siemens.fsp.quickstep.types.Enum {

    /**
     * CONNECTED.
     */
    public static final NetServicePortState CONNECTED = new NetServicePortState(
            "CONNECTED", 1);

    /**
     * DISCONNECTED.
     */
    public static final NetServicePortState DISCONNECTED = new NetServicePortState(
            "DISCONNECTED", 2);

    /**
     * Constructor for NetServicePortState.
     * 
     * @param stringValue
     * @param intValue
     */
    public NetServicePortState(String stringValue, int intValue) {
        // The base type receives both values; the constants pass codes 1 and 2.
        super(stringValue, intValue);
    }

}
