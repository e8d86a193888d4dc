/*
 * Defines a fixed set of firewall chain constants. Each constant pairs a chain string with its own
 * int code and passes both to the Enum superclass. Because the constructor is private, only this
 * class can create instances, and NetworkService methods take these constants as their chain
 * argument.
 */
package com.siemens.fsp.quickstep.oss;

/**
 * Enumeration of firewall chain names
 * 
 *
 */
public class ChainEnum extends com.siemens.fsp.quickstep.types.Enum {
    /**
     * Codes 1 to 4 give each of the four constants its own int value.
     */
    private static final int _CHAIN_FORWARD = 1;
    private static final int _CHAIN_INPUT = 2;
    private static final int _CHAIN_OUTPUT = 3;
    private static final int _CHAIN_FS20UDP = 4;

    /** Firewall chain: Forwarding. */
    public static final ChainEnum CHAIN_FORWARD = new ChainEnum("FORWARD", _CHAIN_FORWARD);

    /** Firewall chain: Incoming. */
    public static final ChainEnum CHAIN_INPUT =  new ChainEnum("INPUT", _CHAIN_INPUT);

    /** Firewall chain: Outgoing. */
    public static final ChainEnum CHAIN_OUTPUT =  new ChainEnum("OUTPUT", _CHAIN_OUTPUT);

    /** Firewall chain: UDP processing. */
    public static final ChainEnum CHAIN_FS20UDP = 
                            new ChainEnum("udp-processing", _CHAIN_FS20UDP);
    
    private ChainEnum(String stringValue, int intValue) {
        super(stringValue, intValue);
    }
}
