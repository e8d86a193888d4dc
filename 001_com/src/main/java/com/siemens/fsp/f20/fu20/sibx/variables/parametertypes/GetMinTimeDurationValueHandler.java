package com.siemens.fsp.f20.fu20.sibx.variables.parametertypes;

import com.siemens.fsp.f20.fu20.sibx.variables.FS20TemplateVariableHandler;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * This class resolves an F20 Element attribute value to a time value.
 *
 *
 */
public final class GetMinTimeDurationValueHandler extends ParameterTypesVariableHandler {

	/**
	 * Converts the minimum of the feature's value range into a time duration string.
	 */
	@Override
	protected String resolve() throws XMLExporterException {
		return getTimeDuration(getSupremum(FS20TemplateVariableHandler.VALUE_RANGE.MIN_VALUE));
	}

	/**
	 * No checks are made here; context checks are left to the shared helpers.
	 */
	@Override
	protected void validate() {
		return;
	}

}
