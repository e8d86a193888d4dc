/*
 * Returns, as the variable's text, the export name that BACNET_ARRAY_PROPS maps the current
 * feature's name to.
 */
package com.siemens.fsp.f20.fu20.sibx.variables.bacnetarray;

import com.siemens.fsp.f20.fu20.sibx.utils.BACnetHelper;
import com.siemens.fsp.f20.fu20.sibx.variables.FS20TemplateVariableHandler;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

import org.eclipse.core.runtime.Assert;

/**
 * GetParameterTypeName - bacnet property array name
 */
public final class GetParameterTypeNameHandler extends FS20TemplateVariableHandler {

	@Override
	protected String resolve() {
		String name = BACnetHelper.BACNET_ARRAY_PROPS.getExportName(getFeature().getName());
		// Null means the feature has no entry in the map; the assertion then throws instead of
		// handing null to the template.
		Assert.isNotNull(name, "not bacnet array property " + getFeature().getName());
		return name;
	}

	@Override
	protected void validate() throws XMLExporterException {
		super.checkElement();
		super.checkFeature();
	}

}
