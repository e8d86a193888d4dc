/*
 * Defines a fixed set of IP protocol constants. Each constant pairs a lowercase protocol string
 * with its own int code and passes both to the Enum superclass. NetworkService firewall methods
 * take these constants as their protocol argument.
 */
package com.siemens.fsp.quickstep.oss;

/**
 * Enumeration of IP protocol names
 * 
 *
 */
public class ProtocolEnum extends com.siemens.fsp.quickstep.types.Enum {
    private static final int _PROTO_UDP = 1;
    private static final int _PROTO_TCP = 2;
    private static final int _PROTO_ICMP = 3;
    private static final int _PROTO_IGMP = 4;

    /** UDP protocol. */
    public static final ProtocolEnum PROTO_UDP = new ProtocolEnum("udp", _PROTO_UDP);
    
    /** TCP protocol. */
    public static final ProtocolEnum PROTO_TCP = new ProtocolEnum("tcp", _PROTO_TCP);
    
    /** ICMP protocol. */
    public static final ProtocolEnum PROTO_ICMP = new ProtocolEnum("icmp", _PROTO_ICMP);
    
    /** IGMP protocol. */
    public static final ProtocolEnum PROTO_IGMP = new ProtocolEnum("igmp", _PROTO_IGMP);
   
    /**
     * Private, so no code outside this class can create further protocol values.
     */
    private ProtocolEnum(String stringValue, int intValue) {
        super(stringValue, intValue);
    }
}
