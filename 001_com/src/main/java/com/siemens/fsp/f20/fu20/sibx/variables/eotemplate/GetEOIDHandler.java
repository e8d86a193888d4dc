/*
 * Returns the EO ID that the base class computes for the current element; validation requires only
 * that an element is set.
 */
package com.siemens.fsp.f20.fu20.sibx.variables.eotemplate;

import com.siemens.fsp.f20.fu20.sibx.variables.FS20TemplateVariableHandler;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * GetEOID
 */
public final class GetEOIDHandler extends FS20TemplateVariableHandler {

	@Override
	protected String resolve() throws XMLExporterException {
		return getEOID(getElement());
	}

	@Override
	protected void validate() throws XMLExporterException {
		super.checkElement();
	}
}
