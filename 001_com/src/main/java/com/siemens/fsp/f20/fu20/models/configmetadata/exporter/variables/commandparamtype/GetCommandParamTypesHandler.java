/*
 * Renders every CommandParamType of a ConfigMetadata element. resolve walks getCommandParmTypes in
 * list order and processes the same template once per entry. Each call gets the shared global
 * context and a new current context that wraps that entry, so element-level handlers such as the
 * name and data-type handlers read the entry as their element.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.exporter.variables.commandparamtype;

import com.siemens.fsp.f20.fu20.models.configmetadata.CommandParamType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataCurrentContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.utils.ExporterUtils;
import com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler;

public class GetCommandParamTypesHandler extends AbstractTemplateVariableHandler<ConfigMetadataGlobalContext, ConfigMetadataCurrentContext> {

	@Override
	protected String resolve() throws XMLExporterException {
		for(CommandParamType commandParamType : ((ConfigMetadata)getCurrentContext().getElement()).getCommandParmTypes()) {
			// The key is always "commandparamtype", the lowercased simple class name, so every
			// entry uses one template location.
			String templateName =  CommandParamType.class.getSimpleName().toLowerCase();
			ExporterUtils.processTemplate(getGlobalContext().getProperties().getTemplateLocation(templateName), getGlobalContext(),
					new ConfigMetadataCurrentContext(commandParamType));
		}
		// An empty list processes nothing, and in every case the handler's own result is null.
		return null;
	}

	@Override
	protected void validate() throws XMLExporterException {
		if (!(getCurrentContext().getElement() instanceof ConfigMetadata)) {
			XMLExporterException.createExportError();
		}
	}

}
