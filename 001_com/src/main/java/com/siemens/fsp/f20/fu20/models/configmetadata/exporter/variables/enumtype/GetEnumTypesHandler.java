/*
 * Writes one nested template for each enum type among the config metadata's data types. resolve
 * walks the data types in list order. For each EnumType it looks up the template keyed by the
 * lowercased EnumType class name. It processes that template with the shared global context and a
 * new current context holding the type. validate tests that the current element is ConfigMetadata.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.exporter.variables.enumtype;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.DataType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumType;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.ConfigMetadataExporterProperties;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataCurrentContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.utils.ExporterUtils;
import com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Variable handler class for the enum types of the config metadata.
 *
 */
public class GetEnumTypesHandler
      extends AbstractTemplateVariableHandler<ConfigMetadataGlobalContext, ConfigMetadataCurrentContext> {

   @Override
   protected String resolve() throws XMLExporterException {
      ConfigMetadata configMetadata = (ConfigMetadata) getCurrentContext().getElement();
      // Data types are taken in the order the list holds them, and that order sets the order of
      // the written templates.
      List<DataType> dataTypes = configMetadata.getDataTypes();

      for (DataType dataType : dataTypes) {
         // Only EnumType entries reach template processing; other data types take the else branch.
         if (dataType instanceof EnumType) {
            // get enumType template name
            String templateName = EnumType.class.getSimpleName().toLowerCase();

            // get template
            ConfigMetadataExporterProperties properties = getGlobalContext()
                  .getProperties();
            String templateLocation = properties.getTemplateLocation(templateName);

            // process and write template
            ConfigMetadataCurrentContext currentContext = new ConfigMetadataCurrentContext(dataType);
            ExporterUtils.processTemplate(templateLocation, getGlobalContext(), currentContext);
         }  else {            
            XMLExporterException.createExportError();
         }
      }

      // The output goes through the processed templates, so no text is returned here.
      return null;
   }

   @Override
   protected void validate() throws XMLExporterException {
      EObject element = getCurrentContext().getElement();
      if (!(element instanceof ConfigMetadata)) {
         XMLExporterException.createExportError();
      }
   }

}
