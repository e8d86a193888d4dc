/*
 * Resolves a template variable on a ChildGroup element by exporting one of its EMF features
 * through the global context's default FeatureExporter. The feature name is taken from the
 * variable itself. The global properties may also map the same variable to an attribute pattern.
 * With no pattern the exporter is called with a true flag, and otherwise with the pattern.
 * skipXMLValidation returns true for this handler.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.exporter.variables.childgroup;

import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataCurrentContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataGlobalContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.util.ConfigMetadataExporterUtil;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.util.FeatureExporter;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler;

import org.eclipse.emf.ecore.EObject;

/**
 * The Class GetChildGroupHandler.
 */
public class GetChildGroupHandler extends
		AbstractTemplateVariableHandler<ConfigMetadataGlobalContext, ConfigMetadataCurrentContext> {
	@Override
	protected String resolve() throws XMLExporterException {
		String featureName = ConfigMetadataExporterUtil.extractFeatureFromVariable(getCurrentContext().getVariable());
		String attributePattern = getGlobalContext().getProperties()
				.getVariableHandlerAttributePattern(getCurrentContext().getVariable());
		FeatureExporter featureExporter = getGlobalContext().getDefaultFeatureExporter();

		// A null pattern means none is configured for this variable. Both branches export the same
		// element and feature and differ only in the third argument.
		return (attributePattern == null)
				? featureExporter.export((EObject) getCurrentContext().getElement(), featureName, true)
				: featureExporter.export((EObject) getCurrentContext().getElement(), featureName, attributePattern);
	}

	@Override
	protected void validate() throws XMLExporterException {
		if (!(getCurrentContext().getElement() instanceof ChildGroup)) {
			XMLExporterException.createExportError();
		}
	}

	@Override
	protected boolean skipXMLValidation() {
		return true;
	}
}
