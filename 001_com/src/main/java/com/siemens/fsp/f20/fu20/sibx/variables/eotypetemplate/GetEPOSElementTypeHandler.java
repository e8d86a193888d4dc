/*
 * Resolves to the type name of the current element's type; validate checks only that an element is
 * present.
 */
package com.siemens.fsp.f20.fu20.sibx.variables.eotypetemplate;

import com.siemens.fsp.f20.fu20.sibx.variables.FS20TemplateVariableHandler;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * Request Get the EPOS Element type.
 */
public final class GetEPOSElementTypeHandler extends FS20TemplateVariableHandler {
    @Override
    protected String resolve() {
        return getElementType().getTypeName();
    }

    @Override
    protected void validate() throws XMLExporterException {
        checkElement();
    }
}
