package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.FileName;

/**
 * An XML fileName.
 *
 * This is an atomic type that is a restriction of a string type.
 */
public class FileNameImpl extends org.apache.xmlbeans.impl.values.JavaStringHolderEx implements FileName
{
    private static final long serialVersionUID = 1L;
    
    /**
     * Passes false for the JavaStringHolderEx flag, as FeatureNameImpl does; the protected
     * constructor lets subclasses choose it.
     */
    public FileNameImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType, false);
    }
    
    protected FileNameImpl(org.apache.xmlbeans.SchemaType sType, boolean b)
    {
        super(sType, b);
    }
}
