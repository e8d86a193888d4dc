/*
 * Typed string value for the error schema type, the type returned by the xgetError accessors
 * above.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.JavaStringHolderEx;

/**
 * An XML error.
 *
 * This is a string type.
 */
public class ErrorImpl extends JavaStringHolderEx implements com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error
{
	private static final long serialVersionUID = 1L;

	public ErrorImpl(SchemaType sType)
    {
        super(sType, false);
    }

    /**
     * The public constructor passes false; subclasses choose the flag here.
     */
    protected ErrorImpl(SchemaType sType, boolean b)
    {
        super(sType, b);
    }
}
