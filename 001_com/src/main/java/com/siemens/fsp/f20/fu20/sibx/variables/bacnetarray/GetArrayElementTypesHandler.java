package com.siemens.fsp.f20.fu20.sibx.variables.bacnetarray;

import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * GetArrayElementTypes - iterates over the list values and processes the array element type template
 */
public final class GetArrayElementTypesHandler extends GetArrayElementsHandler {

	@Override
	protected String resolve() throws XMLExporterException {
		// False selects the element type template for every index in place of the element
		// template.
		resolveArrayElement(false);
		return null;
	}
}
