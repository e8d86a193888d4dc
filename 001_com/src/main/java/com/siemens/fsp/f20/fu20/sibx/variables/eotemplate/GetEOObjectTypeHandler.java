/*
 * Returns the element's BACnet object type number from the helper as decimal text, so 5 becomes
 * "5". Validation requires an element and a site.
 */
package com.siemens.fsp.f20.fu20.sibx.variables.eotemplate;

import com.siemens.fsp.f20.fu20.sibx.variables.FS20TemplateVariableHandler;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * GetEOObjectType
 */
public final class GetEOObjectTypeHandler extends FS20TemplateVariableHandler {

	@Override
	protected String resolve() {
		return Integer.toString(getBACnetHelper().getBACnetObjectType(getElement()));
	}
	@Override
	protected void validate() throws XMLExporterException {
		super.checkElement();
		super.checkSite();
	}
}
