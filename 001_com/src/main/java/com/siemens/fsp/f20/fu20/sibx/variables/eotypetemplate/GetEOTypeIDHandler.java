/*
 * Resolves to the EO type string that the inherited getEOType derives from the current element;
 * validate checks only that an element is present.
 */
package com.siemens.fsp.f20.fu20.sibx.variables.eotypetemplate;

import com.siemens.fsp.f20.fu20.sibx.variables.FS20TemplateVariableHandler;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * Request Get the EO Type ID.
 */
public final class GetEOTypeIDHandler extends FS20TemplateVariableHandler {
    @Override
    protected String resolve() throws XMLExporterException {
        return getEOType(getElement());
    }

    @Override
    protected void validate() throws XMLExporterException {
        checkElement();
    }
}
