/*
 * Returns the element's EO instance number from the BACnet helper. When that is empty, it returns
 * the sequence number of the element's elementId instead.
 */
package com.siemens.fsp.f20.fu20.sibx.variables.eotemplate;

import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.sibx.variables.FS20TemplateVariableHandler;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

import org.eclipse.core.runtime.Assert;

/**
 * GetEOInstanceNumber - falls back to the sequence number of the element id
 */
public final class GetEOInstanceNumberHandler extends FS20TemplateVariableHandler {

	@Override
	protected String resolve() {
		String eoInstanceNumber = getBACnetHelper().getEOInstanceNumber(getElement());
		// Only an empty string triggers the fallback; a null from the helper would be returned as
		// is.
		if ("".equals(eoInstanceNumber )) {
			ElementId elementId = (ElementId) getElement().get("elementId");
			Assert.isNotNull(elementId, "elementId must not be null of element: " + getElement());
			eoInstanceNumber = String.valueOf(elementId.getSequenceNbr());
		}
		return eoInstanceNumber;
	}
	@Override
	protected void validate() throws XMLExporterException {
		super.checkElement();
		super.checkSite();
	}
}
