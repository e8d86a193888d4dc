package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.FeatureName;

/**
 * An XML featureName.
 *
 * This is an atomic type that is a restriction of a string type.
 */
public class FeatureNameImpl extends org.apache.xmlbeans.impl.values.JavaStringHolderEx implements FeatureName
{
    private static final long serialVersionUID = 1L;
    
    /**
     * The false flag is passed for the second argument of the JavaStringHolderEx constructor;
     * subclasses can pass their own value through the protected constructor.
     */
    public FeatureNameImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType, false);
    }
    
    protected FeatureNameImpl(org.apache.xmlbeans.SchemaType sType, boolean b)
    {
        super(sType, b);
    }
}
