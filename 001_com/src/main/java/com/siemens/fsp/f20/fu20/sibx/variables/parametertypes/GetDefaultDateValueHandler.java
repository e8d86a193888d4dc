package com.siemens.fsp.f20.fu20.sibx.variables.parametertypes;

import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * This class resolves an F20 Element attribute value to a date.
 *
 *
 */
public final class GetDefaultDateValueHandler extends ParameterTypesVariableHandler {

    /**
     * Resolves the feature's default value as a date; validation is inherited.
     */
    @Override
    protected String resolve() throws XMLExporterException {
        return getDateTimeValue(ParameterTypesVariableHandler.DATE_TIME.DATE_DEFAULT);
    }
}
