package com.siemens.fsp.f20.fu20.models.configmetadata.exporter.variables.commandtype;

import com.siemens.fsp.f20.fu20.models.configmetadata.CommandType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataCurrentContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.utils.ExporterUtils;
import com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler;

/**
 * <p>
 * Title: GetCommandTypesHandler.java
 * </p>
 * 
 * <p>
 * Description: Variable Handler to export all the CommandTypes of a ConfigMetadata
 * </p>
 * 
 */
public class GetCommandTypesHandler extends
		AbstractTemplateVariableHandler<ConfigMetadataGlobalContext, ConfigMetadataCurrentContext> {

	/**
	 * Processes the CommandType template once per CommandType of the ConfigMetadata, in list
	 * order, each in its own context. The template key is the lower-cased simple class name, so
	 * CommandType maps to "commandtype".
	 */
	@Override
	protected String resolve() throws XMLExporterException {
		// Get CommandTypes of the ConfigMetadata
		for (CommandType commandType : ((ConfigMetadata) getCurrentContext().getElement())
				.getCommandTypes()) {
			// Retrieve CommandType template
			String commandTypeTemplate = CommandType.class.getSimpleName().toLowerCase();

			// Process Template for each CommandType
			ExporterUtils.processTemplate(getGlobalContext().getProperties()
					.getTemplateLocation(commandTypeTemplate), getGlobalContext(),
				new ConfigMetadataCurrentContext(commandType));
		}

		// Output comes from the processed templates, so this handler returns null rather than a
		// string value.
		return null;
	}

	/**
	 * Checks that the current element is a ConfigMetadata, since resolve casts it to
	 * ConfigMetadata before reading its command types.
	 */
	@Override
	protected void validate() throws XMLExporterException {
		// Verify the element is a ConfigMetadata
		if (!(getCurrentContext().getElement() instanceof ConfigMetadata)) {
			XMLExporterException.createExportError();
		}
	}

}
