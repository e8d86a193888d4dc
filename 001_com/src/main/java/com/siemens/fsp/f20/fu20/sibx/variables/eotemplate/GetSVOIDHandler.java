/*
 * Resolves the template variable to the SVO ID that the inherited getSVOID computes for the
 * current element; validate only checks that an element is present.
 */
package com.siemens.fsp.f20.fu20.sibx.variables.eotemplate;

import com.siemens.fsp.f20.fu20.sibx.variables.FS20TemplateVariableHandler;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * Get the ID of an SVO element.
 *
 */
public final class GetSVOIDHandler extends FS20TemplateVariableHandler {
    @Override
    protected String resolve() throws XMLExporterException {
        return getSVOID(getElement());
    }

    @Override
    protected void validate() throws XMLExporterException {
        checkElement();
    }
}
