package com.siemens.fsp.f20.fu20.sibx.variables.octemplate;

import com.siemens.fsp.f20.fu20.sibx.variables.FS20TemplateVariableHandler;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * GetObjectContainerIDHandler is a handler for velocity VTL variable: oc-id.
 */
public final class GetObjectContainerIDHandler extends FS20TemplateVariableHandler {

	// * METHODS ***************************************************************

	/** Overrides {@link FS20TemplateVariableHandler#validate()}. */
	@Override protected void validate() throws XMLExporterException {
		// The element must be checked first because getOCID is applied to it directly.
		checkElement();
	}

	/** Overrides {@link FS20TemplateVariableHandler#resolve()}. Returns the object container ID
	 *  of the element.
	 */
	@Override protected String resolve() throws XMLExporterException {
		// The value comes straight from getOCID on the current element, with no branch by element
		// type.
		return getOCID(getElement());
	}
}
