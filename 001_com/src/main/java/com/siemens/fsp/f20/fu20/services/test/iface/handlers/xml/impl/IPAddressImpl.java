package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.IPAddress;

import org.apache.xmlbeans.SchemaType;

/**
 * A document containing a simple value definition for the ipAddress simple type.
 */
public class IPAddressImpl extends org.apache.xmlbeans.impl.values.JavaStringHolderEx implements IPAddress {

	private static final long serialVersionUID = 1L;

	public IPAddressImpl(SchemaType sType) {
        // The false flag is passed through to the string holder base; the protected constructor
        // lets subclasses choose it.
        super(sType, false);
    }

    protected IPAddressImpl(SchemaType sType, boolean b) {
        super(sType, b);
    }
}
