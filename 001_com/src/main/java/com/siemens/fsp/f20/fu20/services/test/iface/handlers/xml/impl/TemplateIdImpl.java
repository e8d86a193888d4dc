/*
 * Holds a templateId as a Java string checked by XMLBeans against the facets of its schema type;
 * the public constructor passes false as the second base flag, and the protected one lets
 * subclasses choose it.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateId;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.JavaStringHolderEx;

/**
 * An XML templateId.
 *
 * This is a restricted type.
 */
public class TemplateIdImpl extends JavaStringHolderEx implements TemplateId {
    private static final long serialVersionUID = 1L;

    public TemplateIdImpl(final SchemaType sType) {
        super(sType, false);
    }

    protected TemplateIdImpl(final SchemaType sType, final boolean whiteSpaceRule) {
        super(sType, whiteSpaceRule);
    }
}
