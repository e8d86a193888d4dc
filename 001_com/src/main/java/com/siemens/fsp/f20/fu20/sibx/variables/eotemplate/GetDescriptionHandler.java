/*
 * Gives the element's description: the customerText value for EposElement instances, otherwise the
 * element type's name.
 */
package com.siemens.fsp.f20.fu20.sibx.variables.eotemplate;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.sibx.variables.FS20TemplateVariableHandler;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * GetDescription - default description - eo type name or user text
 */
public final class GetDescriptionHandler extends FS20TemplateVariableHandler {

	@Override
	protected String resolve() {
		String desc = null;
		ConfigElement element = getElement();
		if (element.isInstanceOf("EposElement")) {
			// There is no fallback here: an EposElement with missing or blank customerText yields
			// that null or blank value unchanged.
			desc = (String) element.get("customerText");
		} else {
			desc = getElementType().getTypeName();
		}

		return desc;
	}

	@Override
	protected void validate() throws XMLExporterException {
		super.checkElement();
	}
	
}
