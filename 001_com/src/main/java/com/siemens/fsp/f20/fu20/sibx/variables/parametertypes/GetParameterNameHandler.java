package com.siemens.fsp.f20.fu20.sibx.variables.parametertypes;

import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * Retrieve the current attribute name
 */
public final class GetParameterNameHandler extends ParameterTypesVariableHandler {

    /**
     * Requires a current feature, checked in validate.
     */
    @Override
    protected String resolve() {
        return getFeature().getName();
    }

    @Override
    protected void validate() throws XMLExporterException {
        checkFeature(); // check for current feature in context
    }
}
