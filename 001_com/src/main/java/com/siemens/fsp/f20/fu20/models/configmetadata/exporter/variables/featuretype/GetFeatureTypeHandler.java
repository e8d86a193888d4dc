/*
 * Exports one feature of a FeatureType element as the text of a template variable. resolve takes
 * the feature name from the variable, looks up an optional attribute pattern for that variable in
 * the global properties, and hands both to a default FeatureExporter. validate checks the
 * element's type, and skipXMLValidation opts this handler out of XML validation.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.exporter.variables.featuretype;

import com.siemens.fsp.f20.fu20.models.configmetadata.FeatureType;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataCurrentContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataGlobalContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.util.ConfigMetadataExporterUtil;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.util.FeatureExporter;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler;

import org.eclipse.emf.ecore.EObject;

public class GetFeatureTypeHandler extends AbstractTemplateVariableHandler<ConfigMetadataGlobalContext, ConfigMetadataCurrentContext> {

	@Override
	protected String resolve() throws XMLExporterException {

		String featureName = ConfigMetadataExporterUtil.extractFeatureFromVariable(getCurrentContext().getVariable());
		// A null result means no pattern is configured for this variable, and that case selects
		// the export overload taking true instead of the pattern.
		String attributePattern = getGlobalContext().getProperties().getVariableHandlerAttributePattern(getCurrentContext().getVariable());
		FeatureExporter featureExporter = FeatureExporter.createDefaultFeatureExporter();
		
		// The element is cast to EObject, so an element of another kind ends here in a
		// ClassCastException.
		return attributePattern == null ? featureExporter.export((EObject) getCurrentContext().getElement(), featureName, true) :
			featureExporter.export((EObject) getCurrentContext().getElement(), featureName, attributePattern);
	}

	@Override
	protected void validate() throws XMLExporterException {
		if (!(getCurrentContext().getElement() instanceof FeatureType)) {
			XMLExporterException.createExportError();
		}
	}

	@Override
	protected boolean skipXMLValidation() {
		return true;
	}
}
