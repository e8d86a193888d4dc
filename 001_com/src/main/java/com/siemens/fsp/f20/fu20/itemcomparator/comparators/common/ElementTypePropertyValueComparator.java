package com.siemens.fsp.f20.fu20.itemcomparator.comparators.common;

import com.siemens.fsp.f20.fu20.converter.interpreters.interfaces.ConverterProperties;
import com.siemens.fsp.f20.fu20.itemcomparator.comparators.helpers.ComparatorUtils;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;

import java.util.Comparator;

import org.eclipse.core.runtime.Assert;

/**
 * This class represents the comparator class for a property value of elements of the same element type.
 */
public class ElementTypePropertyValueComparator implements Comparator<ConfigElement>
{
   // Class properties.
   private ConverterProperties _converterProperties = null;
   /**
    * This is the filter that limits the comparison to one element type.
    */
   private ElementTypeComparator _elementTypeComparator = null;
   /**
    * This is the base-side property name; on the selected side it is mapped first.
    */
   private String _propertyName = null;

   // ===========================================================================
   // The constructor.
   // ===========================================================================

   /**
    * This constructor creates the comparator instance and initializes it using the input parameters.
    * 
    * @param propertyName The property name.
    * @param elementTypeComparator The element type comparator.
    * @param converterProperties The converter properties.
    */
   public ElementTypePropertyValueComparator(String propertyName, ElementTypeComparator elementTypeComparator, ConverterProperties converterProperties)
   {
      // All three arguments are needed on every non-null comparison, so none of them may be null.
      Assert.isNotNull(propertyName);
      Assert.isNotNull(elementTypeComparator);
      Assert.isNotNull(converterProperties);
      _propertyName = propertyName;
      _elementTypeComparator = elementTypeComparator;
      _converterProperties = converterProperties;
   }

   // ===========================================================================
   // Methods required by interfaces.
   // ===========================================================================

   /**
    * This method compares two configuration elements by the value of the property given by its name.
    * 
    * @param baseConfigurationElement The base configuration element.
    * @param selectedConfigurationElement The source configuration element.
    */
   @Override
   public int compare(ConfigElement baseConfigurationElement, ConfigElement selectedConfigurationElement)
   {
      // The base default is that two elements don't match.
      int comparisonResult = ComparatorUtils.convertComparisonResult(false);

      // If the element types differ, the result stays no match, so this comparator only judges
      // elements of its own type.
      if (baseConfigurationElement != null && selectedConfigurationElement != null)
      {
         // This is the filter check to prevent test this comparator for
         // element types different from that one of the task.
         if (getElementTypeComparator().compare(baseConfigurationElement, selectedConfigurationElement) == 0)
         {
            // The element type of this comparator task has to be the same
            // for both elements (base and source) but the property could be different!
            // This is the case that the property was mapped/normalized in the meanwhile.
            Property baseProperty = baseConfigurationElement.getElementType().getProperty(getPropertyName());
            // The selected property is looked up under the name mapped from the base element,
            // because a mapped property can carry a different name on the source side.
            Property selectedProperty =
               selectedConfigurationElement.getElementType().getProperty(
                  getConverterProperties().determineFeatureName(baseConfigurationElement, getPropertyName()));

            // The property has to exist on both sides; otherwise the result is a match only when
            // it is absent from both.
            if (baseProperty != null && selectedProperty != null)
            {
               Object basePropertyValue = baseConfigurationElement.get(baseProperty.getName());
               Object selectedPropertyValue = selectedConfigurationElement.get(selectedProperty.getName());

               boolean elementMatch = false;

               if (basePropertyValue != null && selectedPropertyValue != null)
               {
                  // Since the stored values can be of different types we have to
                  // use toString() to compare them as strings.
                  elementMatch = basePropertyValue.toString().equals(selectedPropertyValue.toString());
               }
               else
               {
                  // The elements also match in the case that both properties have NULL values.
                  elementMatch = (basePropertyValue == selectedPropertyValue);
               }

               // Inside this branch, two null values also count as a match.
               comparisonResult = ComparatorUtils.convertComparisonResult(elementMatch);
            }
            else
            {
               // At least one property is null here, so the identity check is true only when both
               // are missing.
               comparisonResult = ComparatorUtils.convertComparisonResult(baseProperty == selectedProperty);
            }
         }
      }

      // Zero means the types and property values match.
      return comparisonResult;
   }

   /**
    * This method returns the property name.
    * 
    * @return The property name.
    */
   public String getPropertyName()
   {
      return _propertyName;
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

   /**
    * This method returns the element type comparator.
    * 
    * @return The element type comparator.
    */
   private ElementTypeComparator getElementTypeComparator()
   {
      return _elementTypeComparator;
   }
}
