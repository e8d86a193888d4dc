/*
 * Resolves to the SVO type string that the inherited getSVOType derives from the current element;
 * validate checks only that an element is present.
 */
package com.siemens.fsp.f20.fu20.sibx.variables.eotypetemplate;

import com.siemens.fsp.f20.fu20.sibx.variables.FS20TemplateVariableHandler;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * Request Get the SVO Type ID.
 */
public final class GetSVOTypeIDHandler extends FS20TemplateVariableHandler {
    @Override
    protected String resolve() throws XMLExporterException {
        return getSVOType(getElement());
    }

    @Override
    protected void validate() throws XMLExporterException {
        checkElement();
    }
}
