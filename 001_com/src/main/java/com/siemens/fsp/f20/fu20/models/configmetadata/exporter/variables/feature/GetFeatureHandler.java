/*
 * Supplies the export text for one feature of the current element, chosen by the template
 * variable. resolve takes the feature name from the variable and looks up an attribute pattern for
 * that variable in the global properties. It passes both to the global context's default
 * FeatureExporter. validate tests that the element is a Feature, and skipXMLValidation answers
 * true for this handler.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.exporter.variables.feature;

import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataCurrentContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataGlobalContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.util.ConfigMetadataExporterUtil;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.util.FeatureExporter;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler;

import org.eclipse.emf.ecore.EObject;

/**
 * Variable handler class for the variables that allow the user to control feature export on a per feature basis.
 *
 */
public class GetFeatureHandler
      extends AbstractTemplateVariableHandler<ConfigMetadataGlobalContext, ConfigMetadataCurrentContext> {

   @Override
   protected String resolve() throws XMLExporterException {
      // The feature name comes from the variable itself, so one handler class serves every
      // feature-specific variable.
      String featureName = ConfigMetadataExporterUtil
            .extractFeatureFromVariable(getCurrentContext().getVariable());
      String featureValue = getGlobalContext().getProperties()
            .getVariableHandlerAttributePattern(getCurrentContext().getVariable());

      FeatureExporter featureExporter = getGlobalContext().getDefaultFeatureExporter();

      // When no pattern comes back for the variable, the boolean overload is called with true;
      // otherwise the pattern string is passed on to the exporter.
      if (featureValue == null) {
         return featureExporter.export(getCurrentContext().getElement(), featureName, true);
      }
      return featureExporter.export(getCurrentContext().getElement(), featureName, featureValue);
   }

   @Override
   protected void validate() throws XMLExporterException {
      EObject element = getCurrentContext().getElement();
      if (!(element instanceof Feature)) {
         XMLExporterException.createExportError();
      }
   }

   /**
    * Answering true flags this handler's feature output to skip XML validation.
    */
   @Override
   protected boolean skipXMLValidation() {
      return true;
   }

}
