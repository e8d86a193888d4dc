/*
 * Exports a single feature of the current ElementType, where the variable itself names the
 * feature. The feature name is extracted from the current variable. An optional attribute pattern
 * is then looked up in the global properties by that same variable. Both go to the global
 * context's shared default FeatureExporter.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.exporter.variables.elementtype;

import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataCurrentContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataGlobalContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.util.ConfigMetadataExporterUtil;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.util.FeatureExporter;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler;

import org.eclipse.emf.ecore.EObject;

/**
 * Exports the attribute named in the current variable, expected to be used in context of {@link ElementType}
 * 
 */

public class GetElementTypeHandler
    extends AbstractTemplateVariableHandler<ConfigMetadataGlobalContext, ConfigMetadataCurrentContext> {

    @Override
    protected String resolve() throws XMLExporterException {
        // The feature to export is encoded in the variable, so one handler class serves any
        // ElementType attribute.
        String featureName = ConfigMetadataExporterUtil
            .extractFeatureFromVariable(getCurrentContext().getVariable());

        // A null result means no pattern is configured for this variable.
        String attributePattern = getGlobalContext().getProperties()
            .getVariableHandlerAttributePattern(getCurrentContext().getVariable());

        // Reuses the exporter held by the global context instead of creating one per call.
        FeatureExporter featureExporter = getGlobalContext().getDefaultFeatureExporter();

        // With no pattern the boolean overload is used, passing true. Otherwise the configured
        // pattern shapes the output.
        return attributePattern == null
            ? featureExporter.export((EObject) getCurrentContext().getElement(), featureName, true)
            : featureExporter.export((EObject) getCurrentContext().getElement(), featureName, attributePattern);
    }

    @Override
    protected void validate() throws XMLExporterException {
        // validate the current context element
        if (!(getCurrentContext().getElement() instanceof ElementType)) {
            XMLExporterException.createExportError();
        }

    }

    @Override
    protected boolean skipXMLValidation() {
        // Returning true asks the base handler to skip XML validation for this exported attribute
        // text.
        return true;
    }
}
