package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Url;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.JavaStringHolderEx;

/**
 * An XML url.
 *
 * This is an atomic type that is a restriction of java.lang.String.
 */
public class UrlImpl extends JavaStringHolderEx implements Url
{
    private static final long serialVersionUID = 1L;
    
    public UrlImpl(SchemaType sType)
    {
        // The false flag marks this as a plain instance, not a complex-content one.
        super(sType, false);
    }
    
    protected UrlImpl(SchemaType sType, boolean b)
    {
        // Lets subclasses pass the complex-content flag through to the string holder.
        super(sType, b);
    }
}
