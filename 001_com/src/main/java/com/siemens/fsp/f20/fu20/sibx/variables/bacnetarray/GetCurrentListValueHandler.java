/*
 * Returns the current list value kept in the shared handler state as the variable's text. Validate
 * requires an element, a feature and that list value to be set first.
 */
package com.siemens.fsp.f20.fu20.sibx.variables.bacnetarray;

import com.siemens.fsp.f20.fu20.sibx.variables.FS20TemplateVariableHandler;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * GetCurrentListValue - the current list value
 */
public class GetCurrentListValueHandler extends FS20TemplateVariableHandler {

	@Override
	protected String resolve() {
		return getCurrentListValue();
	}

	@Override
	protected void validate() throws XMLExporterException {
		super.checkElement();
		super.checkFeature();
		super.checkCurrentListValue();
	}
}
