/*
 * Resolves a template variable on a ValidFromUntil element to the exported text of one of its
 * features. The feature name comes from the variable, and an optional attribute pattern comes from
 * the global properties keyed by that variable. The FeatureExporter here is the default one held
 * by the global context, so every call of this handler shares the same exporter instead of
 * building its own.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.exporter.variables.validfromuntil;

import com.siemens.fsp.f20.fu20.models.configmetadata.ValidFromUntil;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataCurrentContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataGlobalContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.util.ConfigMetadataExporterUtil;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.util.FeatureExporter;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler;

import org.eclipse.emf.ecore.EObject;

public class GetValidFromUntilHandler extends
		AbstractTemplateVariableHandler<ConfigMetadataGlobalContext, ConfigMetadataCurrentContext> {

	@Override
	protected String resolve() throws XMLExporterException {

		String featureName = ConfigMetadataExporterUtil.extractFeatureFromVariable(getCurrentContext().getVariable());
		String attributePattern = getGlobalContext().getProperties()
				.getVariableHandlerAttributePattern(getCurrentContext().getVariable());
		FeatureExporter featureExporter = getGlobalContext().getDefaultFeatureExporter();

		// Without a configured pattern, the boolean overload is called with true; otherwise the
		// pattern is handed to the other overload unchanged.
		if (attributePattern == null) {
			return featureExporter.export((EObject) getCurrentContext().getElement(), featureName, true);
		}
		else {
			return featureExporter.export((EObject) getCurrentContext().getElement(), featureName, attributePattern);
		}
	}

	@Override
	protected void validate() throws XMLExporterException {
		if (!(getCurrentContext().getElement() instanceof ValidFromUntil)) {
			XMLExporterException.createExportError();
		}
	}

	@Override
	protected boolean skipXMLValidation() {
		return true;
	}

}
