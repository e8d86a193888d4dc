package com.siemens.fsp.f20.fu20.sibx.variables.bacnetarray;

import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * GetArrayElementType - default value in list which is define as many
 */
public final class GetArrayElementTypeHandler extends GetArrayElementInstanceHandler {

	@Override
	protected String resolve() throws XMLExporterException {
		// False selects the property's default values in place of the element's stored list.
		resolveArrayElement(false);
		return null;
	}
}
