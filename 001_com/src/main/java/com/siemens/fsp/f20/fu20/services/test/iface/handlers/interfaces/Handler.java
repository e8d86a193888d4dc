package com.siemens.fsp.f20.fu20.services.test.iface.handlers.interfaces;

/**
 * <code>Handler</code> specifies a handler with an identifier.
 * 
 */
public interface Handler
{
    /**
     * @return identifier of this <code>Handler</code>.
     */
    String handlerId();
}
