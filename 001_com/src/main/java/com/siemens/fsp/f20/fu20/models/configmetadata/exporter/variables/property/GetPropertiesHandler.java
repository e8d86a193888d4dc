/*
 * Expands a list of properties, choosing a template for each one from the property's own EClass.
 * The list is the PropertyTypes of a ConfigMetadata element, or the properties of any other
 * element, which is cast to EOIType. Each entry is processed with the shared global context and a
 * new current context that wraps it.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.exporter.variables.property;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataCurrentContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataGlobalContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.util.ConfigMetadataExporterUtil;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.utils.ExporterUtils;
import com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler;

import java.util.List;

public class GetPropertiesHandler extends AbstractTemplateVariableHandler<ConfigMetadataGlobalContext, ConfigMetadataCurrentContext> {

	@Override
	protected String resolve() throws XMLExporterException {

		// An element that is not a ConfigMetadata is cast to EOIType, so an element of another
		// type throws a ClassCastException here.
		List<? extends Property> properties =
			getCurrentContext().getElement() instanceof ConfigMetadata ? ((ConfigMetadata) getCurrentContext().getElement()).getPropertyTypes() :
				((EOIType) getCurrentContext().getElement()).getProperties();

		for (Property property : properties) {
			// The runtime EClass name, lowercased, goes through getInterfaceName, so subclasses in
			// one list can resolve to different templates.
			String templateName = ConfigMetadataExporterUtil.getInterfaceName(property.eClass().getName().toLowerCase());
			ExporterUtils.processTemplate(getGlobalContext().getProperties().getTemplateLocation(templateName),
					getGlobalContext(), new ConfigMetadataCurrentContext(property));
		}

		return null;
	}
	
	@Override
	protected void validate() throws XMLExporterException {
		if (!(getCurrentContext().getElement() instanceof ConfigMetadata)
				&& !(getCurrentContext().getElement() instanceof EOIType)) {
			XMLExporterException.createExportError();
		}
	}
}
