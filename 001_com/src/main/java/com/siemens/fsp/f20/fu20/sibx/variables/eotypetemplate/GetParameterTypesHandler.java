/*
 * Writes the parameter types of the current element through getFeatures(false, false) and returns
 * null, so all output comes from that call.
 */
package com.siemens.fsp.f20.fu20.sibx.variables.eotypetemplate;

import com.siemens.fsp.f20.fu20.sibx.variables.FS20TemplateVariableHandler;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * Write all the parameter types of a the current element.
 */
public class GetParameterTypesHandler extends FS20TemplateVariableHandler {
    @Override
    protected String resolve() throws XMLExporterException {
        getFeatures(false, false);
        return null;
    }

    @Override
    protected void validate() throws XMLExporterException {
        checkElement();
    }
}
