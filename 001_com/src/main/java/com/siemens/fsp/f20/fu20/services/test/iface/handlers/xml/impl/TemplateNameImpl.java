/*
 * Keeps a templateName as a Java string value that XMLBeans validates against its schema type's
 * restricting facets; the public constructor sets the base-class flag to false, and subclasses can
 * override it through the protected constructor.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.JavaStringHolderEx;

/**
 * An XML templateName.
 *
 * This is a restricted type.
 */
public class TemplateNameImpl extends JavaStringHolderEx implements TemplateName {
    private static final long serialVersionUID = 1L;

    public TemplateNameImpl(final SchemaType sType) {
        super(sType, false);
    }

    protected TemplateNameImpl(final SchemaType sType, final boolean whiteSpaceRule) {
        super(sType, whiteSpaceRule);
    }
}
