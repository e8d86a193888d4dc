package com.siemens.fsp.f20.fu20.models.configmetadata.exporter.variables.commandtype;

import com.siemens.fsp.f20.fu20.models.configmetadata.CommandType;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataCurrentContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataGlobalContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.util.ConfigMetadataExporterUtil;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.util.FeatureExporter;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler;

import org.eclipse.emf.ecore.EObject;

/**
 * <p>
 * Title: GetCommandTypeHandler.java
 * </p>
 * 
 * <p>
 * Description: Variable Handler to get the feature of a CommandType
 * </p>
 * 
 */
public class GetCommandTypeHandler extends
		AbstractTemplateVariableHandler<ConfigMetadataGlobalContext, ConfigMetadataCurrentContext> {

	/**
	 * Resolves the feature named in the current variable on the current element. The element is
	 * cast to EObject without a check here, so the cast holds only for elements that are EObjects.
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
	 * Checks that the current element is a CommandType, since resolve casts it to EObject and
	 * reads features by name.
	 */
	@Override
	protected void validate() throws XMLExporterException {
		// Verify the element is a CommandType
		if (!(getCurrentContext().getElement() instanceof CommandType)) {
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
