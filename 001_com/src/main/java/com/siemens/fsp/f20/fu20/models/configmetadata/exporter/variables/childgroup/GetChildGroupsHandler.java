/*
 * Processes a template for each child group of the current element, which may be either a
 * ConfigMetadata or an EOIType. resolve picks the list by element type. For each group it derives
 * a template name from the group's EMF class name, then processes that template with a new current
 * context around the group, keeping the shared global context. It returns null, and validate
 * checks for either of the two accepted types.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.exporter.variables.childgroup;

import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataCurrentContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataGlobalContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.util.ConfigMetadataExporterUtil;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.utils.ExporterUtils;
import com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler;

import java.util.List;

/**
 * The Class GetChildGroupsHandler.
 */
public class GetChildGroupsHandler extends
		AbstractTemplateVariableHandler<ConfigMetadataGlobalContext, ConfigMetadataCurrentContext> {
	@Override
	protected String resolve() throws XMLExporterException {
		// Any element that is not a ConfigMetadata is cast to EOIType, so an element of a third
		// type fails here with ClassCastException. For a ConfigMetadata the list comes from
		// getChildGroupTypes.
		List<? extends ChildGroup> childGroups = (getCurrentContext().getElement() instanceof ConfigMetadata)
				? ((ConfigMetadata) getCurrentContext().getElement()).getChildGroupTypes()
				: ((EOIType) getCurrentContext().getElement()).getChildGroups();

		for (ChildGroup childGroup : childGroups) {
			// The key depends on each group's runtime EClass: its name is lowercased and then
			// passed through getInterfaceName. As a result, different ChildGroup subclasses in one
			// list can use different templates.
			String templateName = ConfigMetadataExporterUtil
					.getInterfaceName(childGroup.eClass().getName().toLowerCase());
			ExporterUtils.processTemplate(getGlobalContext().getProperties()
					.getTemplateLocation(templateName), getGlobalContext(), new ConfigMetadataCurrentContext(childGroup));
		}

		return null;
	}

	@Override
	protected void validate() throws XMLExporterException {
		if (!(getCurrentContext().getElement() instanceof ConfigMetadata
				|| getCurrentContext().getElement() instanceof EOIType)) {
			XMLExporterException.createExportError();
		}
	}
}
