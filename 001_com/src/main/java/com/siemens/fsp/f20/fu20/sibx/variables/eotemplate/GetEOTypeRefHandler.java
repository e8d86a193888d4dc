/*
 * Builds the target reference to the element's EO type itself and passes no property name, unlike
 * the array and description handlers, which pass one.
 */
package com.siemens.fsp.f20.fu20.sibx.variables.eotemplate;

import com.siemens.fsp.f20.fu20.sibx.variables.FS20TemplateVariableHandler;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * GetEOTypeRef
 */
public final class GetEOTypeRefHandler extends FS20TemplateVariableHandler {

	@Override
	protected String resolve() throws XMLExporterException {
		String type = getEOType(getElement());
		return getTargetRef(type , null);
	}

	@Override
	protected void validate() throws XMLExporterException {
		super.checkElement();
	}

}
