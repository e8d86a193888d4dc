package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.JavaStringHolderEx;

/**
 * An XML userName.
 *
 * This is an atomic type that is a restriction of java.lang.String.
 */
public class UserNameImpl extends JavaStringHolderEx implements UserName
{
    private static final long serialVersionUID = 1L;
    
    public UserNameImpl(SchemaType sType)
    {
        // The false flag marks this as a plain instance, not a complex-content one.
        super(sType, false);
    }
    
    protected UserNameImpl(SchemaType sType, boolean b)
    {
        // Lets subclasses pass the complex-content flag through to the string holder.
        super(sType, b);
    }
}
