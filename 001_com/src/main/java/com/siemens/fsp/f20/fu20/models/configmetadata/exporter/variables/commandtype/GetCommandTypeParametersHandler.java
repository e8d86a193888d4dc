package com.siemens.fsp.f20.fu20.models.configmetadata.exporter.variables.commandtype;

import com.siemens.fsp.f20.fu20.models.configmetadata.CommandType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Parameter;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataCurrentContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.utils.ExporterUtils;
import com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler;

/**
 * <p>
 * Title: GetCommandTypeParametersHandler.java
 * </p>
 * 
 * <p>
 * Description: Variable Handler to export the Parameters of a CommandType
 * </p>
 * 
 */
public class GetCommandTypeParametersHandler extends
		AbstractTemplateVariableHandler<ConfigMetadataGlobalContext, ConfigMetadataCurrentContext> {

	/**
	 * Processes the parameter template once per Parameter, in list order, each with a new current
	 * context wrapping that Parameter. An empty parameter list processes nothing.
	 */
	@Override
	protected String resolve() throws XMLExporterException {
		// Get CommandType Parameters
		for (Parameter parameter : ((CommandType) getCurrentContext().getElement())
				.getParameters()) {
			// Retrieve parameter template
			String parameterTemplate = Parameter.class.getSimpleName().toLowerCase();

			// Process Template for each Parameter
			ExporterUtils.processTemplate(getGlobalContext().getProperties()
					.getTemplateLocation(parameterTemplate), getGlobalContext(),
				new ConfigMetadataCurrentContext(parameter));
		}

		// Output comes from the processed templates, so this handler returns null rather than a
		// string value.
		return null;
	}

	/**
	 * Checks that the current element is a CommandType, since resolve casts it to CommandType
	 * before reading its parameters.
	 */
	@Override
	protected void validate() throws XMLExporterException {
		// Verify the element is a CommandType
		if (!(getCurrentContext().getElement() instanceof CommandType)) {
			XMLExporterException.createExportError();
		}
	}

}
