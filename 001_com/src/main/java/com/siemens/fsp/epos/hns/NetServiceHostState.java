/*
 * Two-value enumeration of a host's connection state, built on the framework Enum base with a name
 * and an integer code; other classes compare instances with ==, so only these constants should be
 * used.
 */
package com.siemens.fsp.epos.hns;

public final class NetServiceHostState extends com.siemens.fsp.quickstep.types.Enum {
    public static final NetServiceHostState CONNECTED =
        new NetServiceHostState("CONNECTED", 1);
    public static final NetServiceHostState DISCONNECTED =
        new NetServiceHostState("DISCONNECTED", 2);

    public NetServiceHostState(final String aStringValue,
                                final int anIntValue) {
        super(aStringValue, anIntValue);
    }
}
