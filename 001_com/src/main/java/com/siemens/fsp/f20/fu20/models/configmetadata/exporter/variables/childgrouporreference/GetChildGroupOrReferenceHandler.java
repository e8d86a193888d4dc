/*
 * Resolves a template variable on a ChildGroupOrReference element to the exported value of one of
 * its features. extractFeatureFromVariable turns the variable into the feature name, and the
 * global properties may map the same variable to an attribute pattern. The default FeatureExporter
 * from the global context then does the export. skipXMLValidation returns true here.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.exporter.variables.childgrouporreference;

import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroupOrReference;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataCurrentContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataGlobalContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.util.ConfigMetadataExporterUtil;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.util.FeatureExporter;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler;

import org.eclipse.emf.ecore.EObject;

/**
 * The Class GetChildGroupOrReferenceHandler.
 */
public class GetChildGroupOrReferenceHandler extends
		AbstractTemplateVariableHandler<ConfigMetadataGlobalContext, ConfigMetadataCurrentContext> {
	@Override
	protected String resolve() throws XMLExporterException {
		String featureName = ConfigMetadataExporterUtil.extractFeatureFromVariable(getCurrentContext().getVariable());
		String attributePattern = getGlobalContext().getProperties()
				.getVariableHandlerAttributePattern(getCurrentContext().getVariable());
		FeatureExporter featureExporter = getGlobalContext().getDefaultFeatureExporter();

		// Without a configured pattern, the export call gets the boolean true instead of a
		// pattern. Both branches cast the element to EObject, so the model element has to be an
		// EMF object.
		return (attributePattern == null)
				? featureExporter.export((EObject) getCurrentContext().getElement(), featureName, true)
				: featureExporter.export((EObject) getCurrentContext().getElement(), featureName, attributePattern);
	}

	@Override
	protected void validate() throws XMLExporterException {
		// Only the element type is checked here; neither the feature name nor the attribute
		// pattern is examined.
		if (!(getCurrentContext().getElement() instanceof ChildGroupOrReference)) {
			XMLExporterException.createExportError();
		}
	}

	@Override
	protected boolean skipXMLValidation() {
		return true;
	}
}
