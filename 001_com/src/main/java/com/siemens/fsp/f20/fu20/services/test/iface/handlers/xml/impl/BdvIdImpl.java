package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.BdvId;

import org.apache.xmlbeans.SchemaType;

/**
 * An XML BdvId.
 *
 * This is a simple type holding a string value.
 */
public class BdvIdImpl extends org.apache.xmlbeans.impl.values.JavaStringHolderEx implements BdvId
{
    private static final long serialVersionUID = 1L;

    public BdvIdImpl(SchemaType sType)
    {
        // false marks an ordinary instance; the protected constructor passes the flag on for
        // subclasses.
        super(sType, false);
    }

    protected BdvIdImpl(SchemaType sType, boolean b)
    {
        super(sType, b);
    }
}
