/*
 * For a ConfigMetadata element, processes the "childgrouptype" template once per entry of
 * getChildGroupTypes, in list order. Each run gets a new current context around that entry and the
 * shared global context. resolve returns null since its work is the nested template runs. validate
 * checks that the element is a ConfigMetadata, the type resolve casts to.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.exporter.variables.childgrouptype;

import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroupType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataCurrentContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.utils.ExporterUtils;
import com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler;

/**
 * The Class GetChildGroupTypesHandler.
 */
public class GetChildGroupTypesHandler extends
		AbstractTemplateVariableHandler<ConfigMetadataGlobalContext, ConfigMetadataCurrentContext> {
	@Override
	protected String resolve() throws XMLExporterException {
		for (ChildGroupType childGroupType : ((ConfigMetadata) getCurrentContext().getElement()).getChildGroupTypes()) {
			// The name is fixed from the class literal, so every entry uses the same template even
			// if its runtime class is a subclass. GetChildGroupsHandler, by contrast, derives the
			// name per group.
			String templateName = ChildGroupType.class.getSimpleName().toLowerCase();
			ExporterUtils.processTemplate(getGlobalContext().getProperties()
					.getTemplateLocation(templateName), getGlobalContext(), new ConfigMetadataCurrentContext(childGroupType));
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
