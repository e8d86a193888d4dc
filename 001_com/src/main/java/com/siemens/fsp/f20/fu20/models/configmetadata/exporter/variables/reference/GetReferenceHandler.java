/*
 * Resolves a template variable on a Reference element to the exported text of one of its features.
 * The feature name comes from the variable itself, and the global properties may map that variable
 * to an attribute pattern. The pattern, or its absence, decides which FeatureExporter.export
 * overload is used.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.exporter.variables.reference;

import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataCurrentContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataGlobalContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.util.ConfigMetadataExporterUtil;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.util.FeatureExporter;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler;

import org.eclipse.emf.ecore.EObject;

public class GetReferenceHandler extends
		AbstractTemplateVariableHandler<ConfigMetadataGlobalContext, ConfigMetadataCurrentContext> {

	@Override
	protected String resolve() throws XMLExporterException {

		String featureName = ConfigMetadataExporterUtil.extractFeatureFromVariable(getCurrentContext().getVariable());
		String attributePattern = getGlobalContext().getProperties()
				.getVariableHandlerAttributePattern(getCurrentContext().getVariable());

		// A new default exporter is built on every resolve call rather than taken from the global
		// context.
		FeatureExporter featureExporter = FeatureExporter.createDefaultFeatureExporter();

		// When no pattern is configured for this variable, the overload with the boolean flag set
		// to true is used; otherwise the pattern is passed through unchanged.
		if (attributePattern == null) {
			return featureExporter.export((EObject) getCurrentContext().getElement(), featureName, true);
		}
		else {
			return featureExporter.export((EObject) getCurrentContext().getElement(), featureName, attributePattern);
		}
	}

	@Override
	protected void validate() throws XMLExporterException {
		if (!(getCurrentContext().getElement() instanceof Reference)) {
			XMLExporterException.createExportError();
		}
	}

	@Override
	protected boolean skipXMLValidation() {
		return true;
	}

}
