/*
 * Renders every CommandResultType of a ConfigMetadata element. resolve iterates
 * getCommandResultTypes in order and, for each entry, processes one template with the shared
 * global context and a new current context that holds that entry.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.exporter.variables.commandresulttype;

import com.siemens.fsp.f20.fu20.models.configmetadata.CommandResultType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataCurrentContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.utils.ExporterUtils;
import com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler;

public class GetCommandResultTypesHandler extends AbstractTemplateVariableHandler<ConfigMetadataGlobalContext, ConfigMetadataCurrentContext> {

	@Override
	protected String resolve() throws XMLExporterException {
		for(CommandResultType commandResultType : ((ConfigMetadata)getCurrentContext().getElement()).getCommandResultTypes()) {
			// This evaluates to "commandresulttype" on every pass, so all entries share one
			// template location from the global properties.
			String templateName = CommandResultType.class.getSimpleName().toLowerCase();
			ExporterUtils.processTemplate(getGlobalContext().getProperties().getTemplateLocation(templateName), getGlobalContext(), new ConfigMetadataCurrentContext(commandResultType));
		}
		// The output comes from the processTemplate calls; the handler itself returns null, also
		// for an empty list.
		return null;
	}

	@Override
	protected void validate() throws XMLExporterException {
		if (!(getCurrentContext().getElement() instanceof ConfigMetadata)) {
			XMLExporterException.createExportError();
		}
	}

}
