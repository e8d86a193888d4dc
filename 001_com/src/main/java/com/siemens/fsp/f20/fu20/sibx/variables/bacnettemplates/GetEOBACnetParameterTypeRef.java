/*
 * Resolves the reference to the Description property of the element's EO type, and does so only
 * for the customerText feature.
 */
package com.siemens.fsp.f20.fu20.sibx.variables.bacnettemplates;

import com.siemens.fsp.f20.fu20.sibx.variables.FS20TemplateVariableHandler;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

import org.eclipse.core.runtime.Assert;

/**
 * GetEOBACnetParameterTypeRef - target reference of the description for the customer text
 */
public class GetEOBACnetParameterTypeRef extends FS20TemplateVariableHandler {

	@Override
	protected String resolve() throws XMLExporterException {
		String value = "";
		if ("customerText".equals(getFeature().getName())) {
			value = getTargetRef(getEOType(getElement()), "Description");
		} else {
			// The Eclipse assertion always throws for any other feature name, so the empty initial
			// value never reaches the caller.
			Assert.isTrue(false, "This handler is done only for customer text!");
		}
		return value;
	}

	@Override
	protected void validate() throws XMLExporterException {
		super.checkElement();
		super.checkFeature();
	}

}
