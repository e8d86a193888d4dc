/*
 * Typed string value for the elementAddress schema type, storing its text through the XmlBeans
 * string holder base class.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementAddress;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.JavaStringHolderEx;

/**
 * An XML elementAddress.
 *
 * This is a string type.
 */
public class ElementAddressImpl extends JavaStringHolderEx implements ElementAddress
{
	private static final long serialVersionUID = 1L;

	public ElementAddressImpl(SchemaType sType)
    {
        super(sType, false);
    }

    /**
     * The public constructor passes false for the flag; this one lets subclasses choose it.
     */
    protected ElementAddressImpl(SchemaType sType, boolean b)
    {
        super(sType, b);
    }
}
