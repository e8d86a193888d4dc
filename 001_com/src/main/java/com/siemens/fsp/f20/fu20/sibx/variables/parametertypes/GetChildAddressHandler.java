package com.siemens.fsp.f20.fu20.sibx.variables.parametertypes;

import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * This class resolves the FS20 address of the element corresponding to the input EOID.
 *
 *
 */
public final class GetChildAddressHandler extends ParameterTypesVariableHandler {

	/**
	 * The address is built from the element's EOID with no property part.
	 */
	@Override
	protected String resolve() throws XMLExporterException {
		String id = getEOID(getElement());
		return getTargetRef(id, null);
	}

	@Override
	protected void validate() throws XMLExporterException {
		checkElement(); // check for current element in context
	}

}
