package com.siemens.fsp.f20.fu20.sibx.variables.sibxtemplate;

import com.siemens.fsp.f20.fu20.sibx.variables.FS20TemplateVariableHandler;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * Returns the XSLT IDREF to the OC element in the sections.xml file for this svo.
 * 
 */
public final class GetSVOIDRefHandler extends FS20TemplateVariableHandler {

	@Override
	protected String resolve() throws XMLExporterException {
		// Needs an element, which validate checks through checkElement.
		String id = getSVOID(getElement());
		// A null second argument is passed to getTargetRef.
		return getTargetRef(id, null);
	}

	@Override
	protected void validate() throws XMLExporterException {
		checkElement();
	}

}
