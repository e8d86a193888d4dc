/*
 * Processes the EO hierarchy template for the element. Then, only for BACnet element types that
 * have private children, it also processes the private hierarchy template, in that order. Both
 * calls use the same element, feature and current list value, and the handler yields null.
 */
package com.siemens.fsp.f20.fu20.sibx.variables.eotemplate;

import com.siemens.fsp.f20.fu20.sibx.variables.FS20TemplateVariableHandler;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * GetHierarchyParameters - EO hierarchy, plus the private hierarchy for BACnet types with private children
 */
public final class GetHierarchyParametersHandler extends FS20TemplateVariableHandler {

	@Override
	protected String resolve() throws XMLExporterException {
		processTemplate(getSibxProperties().getEOHierarchy(), getElement(), getFeature(), getCurrentListValue());
		if (getBACnetHelper().isBACnetType(getElementType()) && hasPrivateChildren()) {
			processTemplate(getSibxProperties().getEOPrivateHierarchy(), getElement(), getFeature(), getCurrentListValue());
		}
		return null;
	}
	@Override
	protected void validate() throws XMLExporterException {
		super.checkElement();
	}
}
