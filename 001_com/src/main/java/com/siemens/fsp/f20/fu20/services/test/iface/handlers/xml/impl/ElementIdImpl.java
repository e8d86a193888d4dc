/*
 * Typed string value for the elementId schema type, keeping its text in the XmlBeans string holder
 * base class.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.JavaStringHolderEx;

/**
 * An XML elementId.
 *
 * This is a string type.
 */
public class ElementIdImpl extends JavaStringHolderEx implements ElementId
{
	private static final long serialVersionUID = 1L;

	public ElementIdImpl(SchemaType sType)
    {
        super(sType, false);
    }

    /**
     * The public constructor passes false; this one leaves the flag to subclasses.
     */
    protected ElementIdImpl(SchemaType sType, boolean b)
    {
        super(sType, b);
    }
}
