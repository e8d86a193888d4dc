/*
 * Emits the EO type hierarchy sub-template for the current element instead of returning text, so
 * resolve returns null; validate requires element and context.
 */
package com.siemens.fsp.f20.fu20.sibx.variables.eotypetemplate;

import com.siemens.fsp.f20.fu20.sibx.variables.FS20TemplateVariableHandler;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * Request Get the EO Type hierarchy.
 */
public final class GetEOTypeHierarchyHandler extends FS20TemplateVariableHandler {
    @Override
    protected String resolve() throws XMLExporterException {
        String template = getBACnetHelper().getEOTypeHierarchyTemplate(getElement(), getSibxProperties());

        // When the BACnet helper yields an empty string, the private EO type hierarchy template is
        // used as fallback.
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
