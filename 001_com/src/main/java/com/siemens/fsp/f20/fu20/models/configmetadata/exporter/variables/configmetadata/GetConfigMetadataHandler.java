package com.siemens.fsp.f20.fu20.models.configmetadata.exporter.variables.configmetadata;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataCurrentContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataGlobalContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.util.ConfigMetadataExporterUtil;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.util.FeatureExporter;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler;

import org.eclipse.emf.ecore.EObject;

/**
 * <p>
 * Title: GetConfigMetadataHandler.java
 * </p>
 * 
 * <p>
 * Description: Variable Handler to get the feature of a ConfigMetadata
 * </p>
 * 
 */
public class GetConfigMetadataHandler extends
		AbstractTemplateVariableHandler<ConfigMetadataGlobalContext, ConfigMetadataCurrentContext> {

	/**
	 * Resolves the feature named in the current variable on the ConfigMetadata element, following
	 * the same steps as the CommandType feature handler. The element is cast to EObject without a
	 * check here.
	 */
	@Override
	protected String resolve() throws XMLExporterException {
		// Get name of feature to export
		String featureName = ConfigMetadataExporterUtil
				.extractFeatureFromVariable(getCurrentContext().getVariable());
		// Get export attribute pattern
		String featureAttributePattern = getGlobalContext().getProperties()
				.getVariableHandlerAttributePattern(getCurrentContext().getVariable());

		// Get default feature export handler
		FeatureExporter featureExporter = getGlobalContext().getDefaultFeatureExporter();

		// Export value of feature
		if (featureAttributePattern == null) {
			// With no attribute pattern configured for this variable, the default exporter is
			// called with the boolean flag set to true.
			return featureExporter.export((EObject) getCurrentContext().getElement(), featureName, true);
		}

		// A configured attribute pattern takes precedence and is passed to the exporter in place
		// of the boolean flag.
		return featureExporter.export((EObject) getCurrentContext().getElement(), featureName,
				featureAttributePattern);
	}

	/**
	 * Checks that the current element is a ConfigMetadata, since resolve reads its features by
	 * name.
	 */
	@Override
	protected void validate() throws XMLExporterException {
		// Verify the element is a ConfigMetadata
		if (!(getCurrentContext().getElement() instanceof ConfigMetadata)) {
			XMLExporterException.createExportError();
		}
	}

	/**
	 * This handler opts out of XML validation of its output by always returning true.
	 */
	@Override
	protected boolean skipXMLValidation() {
		return true;
	}

}
