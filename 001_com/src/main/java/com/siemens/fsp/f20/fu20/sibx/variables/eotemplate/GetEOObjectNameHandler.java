/*
 * Returns the BACnet name that the base class derives for the current element; validate requires
 * both an element and a site.
 */
package com.siemens.fsp.f20.fu20.sibx.variables.eotemplate;

import com.siemens.fsp.f20.fu20.sibx.variables.FS20TemplateVariableHandler;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * GetEOObjectName
 */
public final class GetEOObjectNameHandler extends FS20TemplateVariableHandler {

	@Override
	protected String resolve() throws XMLExporterException {
		return getBACnetName(getElement());
	}

	@Override
	protected void validate() throws XMLExporterException {
		super.checkElement();
		super.checkSite();
	}
}
