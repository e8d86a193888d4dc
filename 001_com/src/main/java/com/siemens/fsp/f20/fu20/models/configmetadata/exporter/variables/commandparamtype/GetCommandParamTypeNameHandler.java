/*
 * Resolves a template variable to the name of the CommandParamType held in the current context,
 * and returns getName() unchanged.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.exporter.variables.commandparamtype;

import com.siemens.fsp.f20.fu20.models.configmetadata.CommandParamType;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataCurrentContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler;

public class GetCommandParamTypeNameHandler extends AbstractTemplateVariableHandler<ConfigMetadataGlobalContext, ConfigMetadataCurrentContext> {

	@Override
	protected String resolve() throws XMLExporterException {
		// Whatever getName returns, including null, goes back to the base class as the variable's
		// value, with no formatting.
		return ((CommandParamType)getCurrentContext().getElement()).getName();
	}

	@Override
	protected void validate() throws XMLExporterException {
		if (!(getCurrentContext().getElement() instanceof CommandParamType)) {
			XMLExporterException.createExportError();
		}
	}

}
