/*
 * Expands the commands of an EOIType. For each command, in the order getCommands returns them,
 * resolve picks a template named after the command's EMF class. It processes that template with
 * the shared global context and a new current context that holds the command.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.exporter.variables.command;

import com.siemens.fsp.f20.fu20.models.configmetadata.Command;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataCurrentContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataGlobalContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.util.ConfigMetadataExporterUtil;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.utils.ExporterUtils;
import com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler;

public class GetCommandsHandler extends AbstractTemplateVariableHandler<ConfigMetadataGlobalContext, ConfigMetadataCurrentContext> {

	@Override
	protected String resolve() throws XMLExporterException {
		for (Command command : ((EOIType)getCurrentContext().getElement()).getCommands()) {
			// The template key is worked out for each command, so commands of different EClasses
			// can map to different templates; the lowercased EClass name goes through
			// getInterfaceName before the location lookup.
			String templateName  =  ConfigMetadataExporterUtil.getInterfaceName(command.eClass().getName().toLowerCase());
			ExporterUtils.processTemplate(getGlobalContext().getProperties().getTemplateLocation(templateName), getGlobalContext(), new ConfigMetadataCurrentContext(command));
		}
		return null;
	}

	@Override
	protected void validate() throws XMLExporterException {
		if (!(getCurrentContext().getElement() instanceof EOIType)) {
			XMLExporterException.createExportError();
		}
	}

}
