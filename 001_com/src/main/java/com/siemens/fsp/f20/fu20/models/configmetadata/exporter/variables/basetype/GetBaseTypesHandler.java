/*
 * Processes one template per data type of a ConfigMetadata element, and returns no text of its
 * own. resolve walks getDataTypes in list order. For each BaseType it processes the "basetype"
 * template with a new current context that wraps that data type, while sharing the same global
 * context. validate checks that the element is a ConfigMetadata, the type resolve casts to.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.exporter.variables.basetype;

import com.siemens.fsp.f20.fu20.models.configmetadata.BaseType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.DataType;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataCurrentContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.utils.ExporterUtils;
import com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler;

/**
 * The Class GetBaseTypesHandler.
 */
public class GetBaseTypesHandler extends
		AbstractTemplateVariableHandler<ConfigMetadataGlobalContext, ConfigMetadataCurrentContext> {
	@Override
	protected String resolve() throws XMLExporterException {
		for (DataType dataType : ((ConfigMetadata) getCurrentContext().getElement()).getDataTypes()) {

			if (dataType instanceof BaseType) {
				// The template key is the lowercased simple class name, so BaseType gives
				// "basetype". Renaming the class changes which template location is looked up.
				String templateName = BaseType.class.getSimpleName().toLowerCase();
				ExporterUtils.processTemplate(getGlobalContext().getProperties()
						.getTemplateLocation(templateName), getGlobalContext(), new ConfigMetadataCurrentContext(dataType));
			} else {
				// A data type that is not a BaseType gets no template processed; createExportError
				// is called for it instead.
				XMLExporterException.createExportError();
			}
		}

		// Null is returned because this variable's work is the nested processTemplate calls, not a
		// string value.
		return null;
	}

	@Override
	protected void validate() throws XMLExporterException {
		if (!(getCurrentContext().getElement() instanceof ConfigMetadata)) {
			XMLExporterException.createExportError();
		}
	}
}
