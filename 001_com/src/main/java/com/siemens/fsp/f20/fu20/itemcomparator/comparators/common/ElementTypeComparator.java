package com.siemens.fsp.f20.fu20.itemcomparator.comparators.common;

import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.converter.interpreters.interfaces.ConverterProperties;
import com.siemens.fsp.f20.fu20.itemcomparator.comparators.helpers.ComparatorUtils;
import com.siemens.fsp.f20.fu20.itemcomparator.plugin.ItemComparatorPlugin;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Comparator;

import org.eclipse.core.runtime.Assert;

/**
 * This class represents the comparator class for element types.
 */
public class ElementTypeComparator implements Comparator<ConfigElement>
{
   // Class constants.
   private static final Log LOGGER = LogFactory.getLog(ItemComparatorPlugin.getDefault(), ElementTypeComparator.class);

   private ConverterProperties _converterProperties = null;

   // ===========================================================================
   // The constructor.
   // ===========================================================================

   /**
    * This constructor creates the comparator instance and initializes it using the input parameters.
    * 
    * @param converterProperties The converter properties.
    */
   public ElementTypeComparator(ConverterProperties converterProperties)
   {
      // Required because every comparison of two non-null elements normalizes the type name
      // through it.
      Assert.isNotNull(converterProperties);
      _converterProperties = converterProperties;
   }

   // ===========================================================================
   // Methods required by interface.
   // ===========================================================================

   /**
    * This method compares two configuration elements by their element type names and template IDs.
    * 
    * @param baseConfigurationElement The base configuration element.
    * @param selectedConfigurationElement The selected configuration element.
    */
   @Override
   public int compare(ConfigElement baseConfigurationElement, ConfigElement selectedConfigurationElement)
   {
      // The base default is that two elements don't match.
      boolean elementMatch = false;

      // A null element on either side always yields no match.
      if (baseConfigurationElement != null && selectedConfigurationElement != null)
      {
         // The selected element type name is normalized before comparing it with the base one.
         String normalizedElementTypeName = getConverterProperties().determineElementTypeName(selectedConfigurationElement);

         Property templateIDPropertySelected = selectedConfigurationElement.getElementType().getProperty("templateId");

         // The element's own template ID is used unless a mapped one can be determined.
         int mappedTemplateID = selectedConfigurationElement.getTemplateId();

         // Without a templateId property the element's own template ID is compared.
         if (templateIDPropertySelected != null)
         {
            // The mapped value arrives as a string and has to be converted to the property's
            // structural feature type before use.
            String mappedTemplateIDAsString = getConverterProperties().getMappedPropertyValue(selectedConfigurationElement, templateIDPropertySelected);

            if (mappedTemplateIDAsString != null)
            {
               // Only ConvertException is handled; the element's own template ID is then kept.
               try
               {
                  // Convert the value to the data type used by Turia.
                  Object value =
                     TypeConverterService.getInstance().convertToType(mappedTemplateIDAsString,
                        BaseUtils.getEStructuralFeature(selectedConfigurationElement, templateIDPropertySelected).getEType());

                  // A null conversion result also keeps the element's own template ID.
                  if (value != null)
                  {
                     // The converted value is parsed back through its string form, so it has to be
                     // an integer in text; a non-numeric value would throw NumberFormatException,
                     // which is not caught here.
                     mappedTemplateID = Integer.parseInt(value.toString());
                  }
               }
               catch (ConvertException convertException)
               {
                  // On conversion failure the element's own template ID is kept.
                  LOGGER.debug(".prepareMappedElement: Value conversion problem. Logged just for analysis purposes.", convertException);
               }
            }
         }

         // The type name and the template ID must both agree; the base side is used as it stands,
         // while only the selected side is normalized.
         elementMatch = baseConfigurationElement.getElementType().getTypeName().equals(normalizedElementTypeName)
            && baseConfigurationElement.getTemplateId() == mappedTemplateID;
      }

      // Zero means the type and the template match.
      return ComparatorUtils.convertComparisonResult(elementMatch);
   }

   // ===========================================================================
   // Services needed by this class.
   // ===========================================================================

   /**
    * This method returns the converter properties.
    * 
    * @return The converter properties.
    */
   private ConverterProperties getConverterProperties()
   {
      return _converterProperties;
   }
}
