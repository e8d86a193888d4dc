/*
 * Stores a siteName as a Java string that XMLBeans checks against its schema type's facets; the
 * public constructor fixes the base-class flag to false, and subclasses may pass their own.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SiteName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.JavaStringHolderEx;

/**
 * An XML siteName.
 *
 * This is a restricted type.
 */
public class SiteNameImpl extends JavaStringHolderEx implements SiteName {
    private static final long serialVersionUID = 1L;

    public SiteNameImpl(final SchemaType sType) {
        super(sType, false);
    }

    protected SiteNameImpl(final SchemaType sType, final boolean whiteSpaceRule) {
        super(sType, whiteSpaceRule);
    }
}
