/*
 * Returns the BACnet helper's object identifier for the current element unchanged. Validate
 * requires both an element and a site before resolving.
 */
package com.siemens.fsp.f20.fu20.sibx.variables.eotemplate;

import com.siemens.fsp.f20.fu20.sibx.variables.FS20TemplateVariableHandler;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * GetEOObjectIdentifier. Handler delegates all logic directly to the BACnet helper.
 */
public final class GetEOObjectIdentifierHandler extends FS20TemplateVariableHandler {

	@Override
	protected String resolve() {
		return getBACnetHelper().getEOObjectIdentifier(getElement());
	}
	@Override
	protected void validate() throws XMLExporterException {
		super.checkElement();
		super.checkSite();
	}
}
