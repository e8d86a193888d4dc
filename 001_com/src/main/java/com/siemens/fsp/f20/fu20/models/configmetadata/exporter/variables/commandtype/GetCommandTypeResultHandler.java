package com.siemens.fsp.f20.fu20.models.configmetadata.exporter.variables.commandtype;

import com.siemens.fsp.f20.fu20.models.configmetadata.CommandType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Result;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataCurrentContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.utils.ExporterUtils;
import com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler;

/**
 * <p>
 * Title: GetCommandTypeResultHandler.java
 * </p>
 * 
 * <p>
 * Description: Variable Handler to export the Result of a CommandType
 * </p>
 * 
 */
public class GetCommandTypeResultHandler extends
		AbstractTemplateVariableHandler<ConfigMetadataGlobalContext, ConfigMetadataCurrentContext> {

	/**
	 * Processes the result template once, with a new current context wrapping the Result of the
	 * CommandType. Nothing is processed when no Result is set.
	 */
	@Override
	protected String resolve() throws XMLExporterException {
		// Get CommandType Result
		Result result = ((CommandType) getCurrentContext().getElement()).getResult();

		// Verify result is specified
		if (result != null) {

			// Retrieve result template
			String resultTemplate = Result.class.getSimpleName().toLowerCase();

			// Process Template for the Result
			ExporterUtils.processTemplate(getGlobalContext().getProperties()
					.getTemplateLocation(resultTemplate), getGlobalContext(),
				new ConfigMetadataCurrentContext(result));
		}

		// Output comes from the processed template, so this handler returns null rather than a
		// string value.
		return null;
	}

	/**
	 * Checks that the current element is a CommandType, since resolve casts it to CommandType
	 * before reading its result.
	 */
	@Override
	protected void validate() throws XMLExporterException {
		// Verify the element is a CommandType
		if (!(getCurrentContext().getElement() instanceof CommandType)) {
			XMLExporterException.createExportError();
		}
	}

}
