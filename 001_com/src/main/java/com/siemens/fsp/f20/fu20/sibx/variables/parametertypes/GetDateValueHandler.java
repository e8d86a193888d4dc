package com.siemens.fsp.f20.fu20.sibx.variables.parametertypes;

import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * This class resolves an F20 Element attribute value to a date.
 *
 *
 */
public final class GetDateValueHandler extends ParameterTypesVariableHandler {

	/**
	 * No validation is done; any needed context is left to the date conversion helper.
	 */
	@Override
	protected String resolve() throws XMLExporterException {
		return getDateTimeValue(ParameterTypesVariableHandler.DATE_TIME.DATE);
	}

	@Override
	protected void validate() {
		return;
	}

}
