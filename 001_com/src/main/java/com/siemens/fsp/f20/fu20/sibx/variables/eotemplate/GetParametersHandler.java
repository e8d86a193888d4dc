/*
 * Delegates to the base getFeatures with the arguments true and false, then yields null;
 * validation requires only an element.
 */
package com.siemens.fsp.f20.fu20.sibx.variables.eotemplate;

import com.siemens.fsp.f20.fu20.sibx.variables.FS20TemplateVariableHandler;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * GetParameters - base function
 */
public final class GetParametersHandler extends FS20TemplateVariableHandler {

	@Override
	protected String resolve() throws XMLExporterException {
		getFeatures(true, false);
		return null;
	}

	@Override
	protected void validate() throws XMLExporterException {
		super.checkElement();
	}
}
