package com.siemens.fsp.f20.fu20.sibx.variables.octemplate;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.sibx.variables.FS20TemplateVariableHandler;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * GetMainObjRefHandler is a handler for the velocity VTL variable of the main object reference.
 */
public final class GetMainObjRefHandler extends FS20TemplateVariableHandler {

	// * METHODS ***************************************************************

	/** Overrides {@link FS20TemplateVariableHandler#validate()}. */
	@Override protected void validate() throws XMLExporterException {
		checkElement();
	}

	/** Overrides {@link FS20TemplateVariableHandler#resolve()}. Returns the target reference
	 *  of the main object.
	 */
	@Override protected String resolve() throws XMLExporterException {
		String retVal = "";

		final ConfigElement element = getElement();

		// Any other element type resolves from an empty ID.
		if (element.isInstanceOf("PanelElem")) {
			// is a Panel Elem - need to get corresponding BACnet element
			final ConfigElement bacnetElem = getBACnetHelper().getBACnetDeviceElement(element);
			retVal = getEOID(bacnetElem);

		} else if (element.isInstanceOf("GlobalConfigElem")) {
			retVal = getEOID(element);
		}
		// The reference is built from the element ID with a null second argument.
		return getTargetRef(retVal, null);
	}

}
