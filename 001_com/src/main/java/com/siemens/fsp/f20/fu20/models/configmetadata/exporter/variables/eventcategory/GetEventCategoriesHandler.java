/*
 * Writes one nested template for each event category. The list is either the top-level categories
 * of the config metadata or the children of one event category. resolve chooses the list by the
 * type of the current element. For each entry it looks up the template keyed by the lowercased
 * EventCategory class name and processes it with the shared global context and a new current
 * context holding that entry. Because the handler also accepts an EventCategory element, a
 * category template that uses it again writes that category's children, so the tree can be walked
 * level by level.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.exporter.variables.eventcategory;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.EventCategory;
import com.siemens.fsp.f20.fu20.models.configmetadata.HierarchicalEnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.ConfigMetadataExporterProperties;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataCurrentContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.utils.ExporterUtils;
import com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Variable handler class for the event categories of the config metadata or the children of an event category.
 *
 */
public class GetEventCategoriesHandler
      extends AbstractTemplateVariableHandler<ConfigMetadataGlobalContext, ConfigMetadataCurrentContext> {

   @Override
   protected String resolve() throws XMLExporterException {
      // The wildcard list type lets this variable hold either the metadata's categories or a
      // category's children, both seen as HierarchicalEnumValue.
      List<? extends HierarchicalEnumValue> eventCategories = null;

      if (getCurrentContext().getElement() instanceof ConfigMetadata) {
         ConfigMetadata configMetadata = (ConfigMetadata) getCurrentContext().getElement();
         eventCategories = configMetadata.getEventCategories();
      } else {
         EventCategory eventCategory = (EventCategory) getCurrentContext().getElement();
         eventCategories = eventCategory.getChildren();
      }

      for (HierarchicalEnumValue hierarchicalEnumValue : eventCategories) {
         // The cast treats every entry as an EventCategory, and the nested context and template
         // are built for that type.
         EventCategory eventCategory = (EventCategory) hierarchicalEnumValue;
         // get eventCategory template name
         String templateName = EventCategory.class.getSimpleName().toLowerCase();

         // get template
         ConfigMetadataExporterProperties properties = getGlobalContext()
               .getProperties();
         String templateLocation = properties.getTemplateLocation(templateName);

         // process and write template
         ConfigMetadataCurrentContext currentContext = new ConfigMetadataCurrentContext(eventCategory);
         ExporterUtils.processTemplate(templateLocation, getGlobalContext(), currentContext);
      }

      // The output goes through the processed templates, so no text is returned here.
      return null;
   }

   @Override
   protected void validate() throws XMLExporterException {
      EObject element = getCurrentContext().getElement();
      if (!(element instanceof ConfigMetadata) && !(element instanceof EventCategory)) {
         XMLExporterException.createExportError();
      }
   }

}
