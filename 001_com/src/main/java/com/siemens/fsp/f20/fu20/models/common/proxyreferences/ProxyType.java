package com.siemens.fsp.f20.fu20.models.common.proxyreferences;

/**
 * This enum offers a set of values that distinguish between the different proxy types.
 */
public enum ProxyType {
    /*
     * The plain ID of an object.
     */
    ELEMENT_ID(""),

    /*
     * The scheme used in URI identifiers to mark an XPath expression.
     */
    XPATH("xpath");
    
	/**
	 * Separates a protocol id from the rest, e.g. "xpath" and "a/b" give "xpath:a/b".
	 */
	public static final String PROTOCOL_DELIMITER = ":";
	
    /*
     * Internal
     */
    private ProxyType (final String protocolId) {
        _protocolId = protocolId;
    }

    /*
     * The name of this type as used in an uri.
     */
    private String _protocolId;
    
    /**
     * Returns the protocol identifier of this type.
     * 
     * @return The protocol id
     */
    public String getProtocolId() {
        return _protocolId;
    }
}
