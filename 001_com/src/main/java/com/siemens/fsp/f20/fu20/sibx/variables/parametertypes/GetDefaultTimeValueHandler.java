package com.siemens.fsp.f20.fu20.sibx.variables.parametertypes;

import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * This class resolves an F20 Element attribute value to a hh:mm format.
 *
 *
 */
public final class GetDefaultTimeValueHandler extends ParameterTypesVariableHandler {

	/**
	 * Resolves the feature's default value in hh:mm form; validation is inherited.
	 */
	@Override
	protected String resolve() throws XMLExporterException {
		return getDateTimeValue(ParameterTypesVariableHandler.DATE_TIME.TIME_DEFAULT);
	}

}
