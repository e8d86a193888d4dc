/*
 * Expands the reference-type template once for each reference type of the current ConfigMetadata
 * element. Each run gets the shared global context and a new current context around that reference
 * type. The handler returns null, so only the processed templates produce output, and an empty
 * list produces nothing.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.exporter.variables.referencetype;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ReferenceType;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataCurrentContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.utils.ExporterUtils;
import com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler;

public class GetReferenceTypesHandler
		extends AbstractTemplateVariableHandler<ConfigMetadataGlobalContext, ConfigMetadataCurrentContext> {

	@Override
	protected String resolve() throws XMLExporterException {

		for (ReferenceType referenceType : ((ConfigMetadata) getCurrentContext().getElement()).getReferenceTypes()) {

			// The name is the same on every pass: ReferenceType lower-cased, that is,
			// referencetype.
			String templateName = ReferenceType.class.getSimpleName().toLowerCase();

			ExporterUtils.processTemplate(
					getGlobalContext().getProperties().getTemplateLocation(templateName),
					getGlobalContext(), new ConfigMetadataCurrentContext(referenceType));
		}

		return null;
	}

	@Override
	protected void validate() throws XMLExporterException {
		if (!(getCurrentContext().getElement() instanceof ConfigMetadata)) {
			XMLExporterException.createExportError();
		}
	}
}
