/*
 * Returns the current list value unchanged as the enum index; validate requires the element, the
 * feature and the current list value to be present before it is read.
 */
package com.siemens.fsp.f20.fu20.sibx.variables.parametertypes;

import com.siemens.fsp.f20.fu20.sibx.variables.FS20TemplateVariableHandler;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

public class GetEnumIndexHandler extends FS20TemplateVariableHandler {

    @Override
    protected String resolve() throws XMLExporterException {
        return getCurrentListValue();
    }

    @Override
    protected void validate() throws XMLExporterException {
        checkElement();
        checkFeature();
        checkCurrentListValue();
    }
}
