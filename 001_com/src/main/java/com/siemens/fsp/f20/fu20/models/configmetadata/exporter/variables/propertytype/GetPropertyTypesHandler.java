/*
 * Expands every PropertyType of a ConfigMetadata element through the property type template. Each
 * entry gets a new ConfigMetadataCurrentContext together with the shared global context, so the
 * nested handlers act on that entry. resolve returns null.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.exporter.variables.propertytype;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.PropertyType;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataCurrentContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.utils.ExporterUtils;
import com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler;

public class GetPropertyTypesHandler extends AbstractTemplateVariableHandler<ConfigMetadataGlobalContext, ConfigMetadataCurrentContext> {

	@Override
	protected String resolve() throws XMLExporterException {

		// The element is cast to ConfigMetadata, so an element of another type throws a
		// ClassCastException here.
		for (PropertyType propertyType : ((ConfigMetadata) getCurrentContext().getElement()).getPropertyTypes()) {
			// This gives "propertytype" on every pass, the key used to look up the template
			// location.
			String templateName = PropertyType.class.getSimpleName().toLowerCase();
			ExporterUtils.processTemplate(getGlobalContext().getProperties().getTemplateLocation(templateName),
					getGlobalContext(), new ConfigMetadataCurrentContext(propertyType));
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
