/*
 * Resolves a template variable on a Command element by exporting one of the element's features as
 * text. resolve takes the feature name from the variable itself and looks up an optional attribute
 * pattern registered for that same variable in the global properties. It hands both, with the
 * current element, to the global default FeatureExporter and returns that exporter's result.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.exporter.variables.command;

import com.siemens.fsp.f20.fu20.models.configmetadata.Command;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataCurrentContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataGlobalContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.util.ConfigMetadataExporterUtil;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.util.FeatureExporter;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler;

import org.eclipse.emf.ecore.EObject;

public class GetCommandHandler extends AbstractTemplateVariableHandler<ConfigMetadataGlobalContext, ConfigMetadataCurrentContext> {

	@Override
	protected String resolve() throws XMLExporterException {
		String featureName = ConfigMetadataExporterUtil.extractFeatureFromVariable(getCurrentContext().getVariable());
		String attributePattern = getGlobalContext().getProperties().getVariableHandlerAttributePattern(getCurrentContext().getVariable());
		FeatureExporter featureExporter = getGlobalContext().getDefaultFeatureExporter();
		// With no pattern registered for the variable, the code calls the export overload that
		// takes a boolean flag, passing true, instead of the overload that takes a pattern.
		if (attributePattern == null) {
			return featureExporter.export((EObject) getCurrentContext().getElement(), featureName, true);
		} else {
			return featureExporter.export((EObject) getCurrentContext().getElement(), featureName, attributePattern);
		}
	}

	@Override
	protected void validate() throws XMLExporterException {
		if (!(getCurrentContext().getElement() instanceof Command)) {
			XMLExporterException.createExportError();
		}
	}

	@Override
	protected boolean skipXMLValidation() {
		return true;
	}

}
