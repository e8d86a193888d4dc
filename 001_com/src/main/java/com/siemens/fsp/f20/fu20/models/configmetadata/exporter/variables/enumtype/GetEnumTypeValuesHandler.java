/*
 * Writes one nested template for each value of an enum type. resolve walks the EnumType's values
 * in list order and looks up the template named after the EnumValue class. It processes that
 * template with the shared global context and a fresh current context holding the value. validate
 * tests that the current element is an EnumType.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.exporter.variables.enumtype;

import com.siemens.fsp.f20.fu20.models.configmetadata.EnumType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.ConfigMetadataExporterProperties;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataCurrentContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.utils.ExporterUtils;
import com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler;

import org.eclipse.emf.ecore.EObject;

/**
 * Variable handler class for the enum values of an enum type.
 *
 */
public class GetEnumTypeValuesHandler
      extends AbstractTemplateVariableHandler<ConfigMetadataGlobalContext, ConfigMetadataCurrentContext> {

   @Override
   protected String resolve() throws XMLExporterException {
      EnumType enumType = (EnumType) getCurrentContext().getElement();

      // An enum type with no values processes no template at all.
      for (EnumValue enumValue : enumType.getEnumValues()) {
         // get enumValue template name
         String templateName = EnumValue.class.getSimpleName().toLowerCase();

         // get template
         ConfigMetadataExporterProperties properties = getGlobalContext()
               .getProperties();
         String templateLocation = properties.getTemplateLocation(templateName);

         // process and write template
         ConfigMetadataCurrentContext currentContext = new ConfigMetadataCurrentContext(enumValue);
         ExporterUtils.processTemplate(templateLocation, getGlobalContext(), currentContext);
      }

      // The output is written through the processed templates, so this handler returns no text of
      // its own.
      return null;
   }

   @Override
   protected void validate() throws XMLExporterException {
      EObject element = getCurrentContext().getElement();
      if (!(element instanceof EnumType)) {
         XMLExporterException.createExportError();
      }
   }

}
