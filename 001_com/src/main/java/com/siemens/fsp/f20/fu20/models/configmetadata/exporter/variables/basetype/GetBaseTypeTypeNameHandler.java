/*
 * Supplies a template variable's text as the type name of the current element, which is expected
 * to be a BaseType. resolve casts the context element and returns its getTypeName value, and
 * validate tests for the same type that the cast relies on.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.exporter.variables.basetype;

import com.siemens.fsp.f20.fu20.models.configmetadata.BaseType;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataCurrentContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler;

/**
 * The Class GetBaseTypeTypeNameHandler.
 */
public class GetBaseTypeTypeNameHandler extends
		AbstractTemplateVariableHandler<ConfigMetadataGlobalContext, ConfigMetadataCurrentContext> {
	@Override
	protected String resolve() throws XMLExporterException {
		// The cast throws ClassCastException if the element is not a BaseType, so this line
		// depends on the element matching the type tested in validate.
		return ((BaseType) getCurrentContext().getElement()).getTypeName();
	}

	@Override
	protected void validate() throws XMLExporterException {
		if (!(getCurrentContext().getElement() instanceof BaseType)) {
			XMLExporterException.createExportError();
		}
	}
}
