/*
 * Typed string value for the elementCategory schema type, holding its text through the XmlBeans
 * string holder base class.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementCategory;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.JavaStringHolderEx;

/**
 * An XML elementCategory.
 *
 * This is a string type.
 */
public class ElementCategoryImpl extends JavaStringHolderEx implements ElementCategory
{
	private static final long serialVersionUID = 1L;

	public ElementCategoryImpl(SchemaType sType)
    {
        super(sType, false);
    }

    /**
     * The public constructor fixes the flag at false; subclasses can pass their own.
     */
    protected ElementCategoryImpl(SchemaType sType, boolean b)
    {
        super(sType, b);
    }
}
