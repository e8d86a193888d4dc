/*
 * Expands each InterfaceType held by a ConfigMetadata element through the interface type template.
 * resolve walks the list and wraps each entry in a fresh ConfigMetadataCurrentContext. It
 * processes the template with the shared global context, so the nested handlers see that entry as
 * their element. An empty list processes nothing.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.exporter.variables.interfacetype;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.InterfaceType;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataCurrentContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.utils.ExporterUtils;
import com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler;

public class GetInterfaceTypesHandler
		extends AbstractTemplateVariableHandler<ConfigMetadataGlobalContext, ConfigMetadataCurrentContext> {

	@Override
	protected String resolve() throws XMLExporterException {

		for (InterfaceType interfaceType : ((ConfigMetadata) getCurrentContext().getElement()).getInterfaceTypes()) {
			// The name is the same on every pass: "interfacetype", the lowercased simple class
			// name, which is the key for the template location.
			String templateName = InterfaceType.class.getSimpleName().toLowerCase();
			ExporterUtils.processTemplate(getGlobalContext().getProperties().getTemplateLocation(templateName),
					getGlobalContext(), new ConfigMetadataCurrentContext(interfaceType));
		}

		// Null is returned, because the handler's work lies in the templates it processed.
		return null;
	}

	@Override
	protected void validate() throws XMLExporterException {
		if (!(getCurrentContext().getElement() instanceof ConfigMetadata)) {
			XMLExporterException.createExportError();
		}
	}
}
