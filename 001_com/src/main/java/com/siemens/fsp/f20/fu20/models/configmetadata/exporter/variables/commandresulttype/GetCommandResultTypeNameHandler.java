/*
 * Resolves a template variable to the name of the CommandResultType in the current context,
 * returned exactly as getName() gives it.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.exporter.variables.commandresulttype;

import com.siemens.fsp.f20.fu20.models.configmetadata.CommandResultType;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataCurrentContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler;

public class GetCommandResultTypeNameHandler extends AbstractTemplateVariableHandler<ConfigMetadataGlobalContext, ConfigMetadataCurrentContext> {

	@Override
	protected String resolve() throws XMLExporterException {
		// The cast ties this handler to CommandResultType elements, such as those in the contexts
		// built by the CommandResultType list handler.
		return ((CommandResultType)getCurrentContext().getElement()).getName();
	}

	@Override
	protected void validate() throws XMLExporterException {
		if (!(getCurrentContext().getElement() instanceof CommandResultType)) {
			XMLExporterException.createExportError();
		}
	}

}
