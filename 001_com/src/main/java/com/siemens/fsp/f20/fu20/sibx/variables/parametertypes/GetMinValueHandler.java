/*
 * Returns the range minimum through getSupremum with MIN_VALUE. validate checks nothing, so
 * resolve runs on whatever element or feature the context holds.
 */
package com.siemens.fsp.f20.fu20.sibx.variables.parametertypes;

import com.siemens.fsp.f20.fu20.sibx.variables.FS20TemplateVariableHandler;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * This class resolves an F20 Element attribute value Minimum value.
 *
 *
 */
public final class GetMinValueHandler extends ParameterTypesVariableHandler {

	@Override
	protected String resolve() throws XMLExporterException {
		return getSupremum(FS20TemplateVariableHandler.VALUE_RANGE.MIN_VALUE);
	}

	@Override
	protected void validate() {
		return;
	}

}
