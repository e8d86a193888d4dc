package com.siemens.fsp.f20.fu20.sibx.variables.parametertypes;

import com.siemens.fsp.f20.fu20.sibx.variables.FS20TemplateVariableHandler;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * This class resolves an F20 Element attribute value Maximum value.
 *
 *
 */
public final class GetMaxValueHandler extends ParameterTypesVariableHandler {

	/**
	 * Returns the maximum of the feature's value range, using the inherited validation.
	 */
	@Override
	protected String resolve() throws XMLExporterException {
		return getSupremum(FS20TemplateVariableHandler.VALUE_RANGE.MAX_VALUE);
	}

}
