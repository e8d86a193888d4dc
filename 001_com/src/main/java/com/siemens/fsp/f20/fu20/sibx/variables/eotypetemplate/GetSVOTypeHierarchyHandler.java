/*
 * Emits the SVO type hierarchy sub-template for the current element and returns null. If the
 * BACnet helper yields an empty template, it falls back to the private EO type hierarchy template;
 * validate requires element and context.
 */
package com.siemens.fsp.f20.fu20.sibx.variables.eotypetemplate;

import com.siemens.fsp.f20.fu20.sibx.variables.FS20TemplateVariableHandler;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * Request Get the SVO Type hierarchy.
 */
public final class GetSVOTypeHierarchyHandler extends FS20TemplateVariableHandler {

    @Override
    protected String resolve() throws XMLExporterException {

        String template = getBACnetHelper().getSVOTypeHierarchyTemplate(getElement(), getSibxProperties());

        if ("".equals(template)) {
            template = getSibxProperties().getEOTypeHierarchyPrivate();
        }

        // The current feature and list value are passed on, so the sub-template resolves at the
        // same position as this variable.
        processTemplate(template, getElement(), getFeature(), getCurrentListValue());

        return null;
    }

    @Override
    protected void validate() throws XMLExporterException {
        checkElement();
        checkContext();
    }
}
