/*
 * Expands a template once per reference held by the current element, which is either a
 * ConfigMetadata (its reference types) or an EOIType (its references). For each reference, a
 * template location is looked up by a name derived from the reference's EClass. That template is
 * then processed with the shared global context and a new current context wrapping the reference.
 * The handler itself returns null, so all output comes from the processed templates, and an empty
 * list produces nothing.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.exporter.variables.reference;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataCurrentContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataGlobalContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.util.ConfigMetadataExporterUtil;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.utils.ExporterUtils;
import com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler;

import java.util.List;

public class GetReferencesHandler
		extends AbstractTemplateVariableHandler<ConfigMetadataGlobalContext, ConfigMetadataCurrentContext> {

	@Override
	protected String resolve() throws XMLExporterException {

		List<? extends Reference> references;
		if (getCurrentContext().getElement() instanceof ConfigMetadata) {
			references = ((ConfigMetadata) getCurrentContext().getElement()).getReferenceTypes();
		}
		else {
			// Any element that is not a ConfigMetadata is cast to EOIType here, so any other
			// element type fails with a ClassCastException.
			references = ((EOIType) getCurrentContext().getElement()).getReferences();
		}

		for (Reference reference : references) {

			// The EClass name is lower-cased before getInterfaceName sees it; for example, a name
			// Foo is passed in as foo.
			String templateName = ConfigMetadataExporterUtil.getInterfaceName(reference.eClass().getName()
					.toLowerCase());

			ExporterUtils.processTemplate(
					getGlobalContext().getProperties().getTemplateLocation(templateName),
					getGlobalContext(), new ConfigMetadataCurrentContext(reference));
		}

		return null;
	}

	@Override
	protected void validate() throws XMLExporterException {
		if (!((getCurrentContext().getElement() instanceof ConfigMetadata) || (getCurrentContext().getElement() instanceof EOIType))) {
			XMLExporterException.createExportError();
		}
	}
}
