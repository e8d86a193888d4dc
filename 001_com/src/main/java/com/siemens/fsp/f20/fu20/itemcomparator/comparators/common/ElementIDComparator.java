package com.siemens.fsp.f20.fu20.itemcomparator.comparators.common;

import com.siemens.fsp.f20.fu20.itemcomparator.comparators.helpers.ComparatorUtils;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Comparator;

/**
 * This class represents the comparator class for element IDs.
 */
public class ElementIDComparator implements Comparator<ConfigElement>
{
   // ===========================================================================
   // Methods required by interfaces.
   // ===========================================================================

   /**
    * This method compares two configuration elements by their element IDs.
    * 
    * @param baseConfigurationElement The base configuration element.
    * @param selectedConfigurationElement The source configuration element.
    */
   @Override
   public int compare(ConfigElement baseConfigurationElement, ConfigElement selectedConfigurationElement)
   {
      // The base default is that two elements don't match.
      int comparisonResult = ComparatorUtils.convertComparisonResult(false);

      // A null element on either side returns no match before the hook is consulted.
      if (baseConfigurationElement != null && selectedConfigurationElement != null)
      {
         // The check uses the element type's declared property, not the stored value, so a
         // declared but empty ID still goes to the value comparison.
         if (baseConfigurationElement.getElementType().getProperty("elementId") != null
            && selectedConfigurationElement.getElementType().getProperty("elementId") != null)
         {
            Object baseElementId = baseConfigurationElement.get("elementId");
            Object selectedElementId = selectedConfigurationElement.get("elementId");
            boolean elementMatch = false;

            // A declared property with a null value on either side counts as no match.
            if (baseElementId != null && selectedElementId != null)
            {
               // Here equals is used on the objects themselves, unlike the string-based category
               // check, so values of different types don't match.
               elementMatch = baseElementId.equals(selectedElementId);
            }

            comparisonResult = ComparatorUtils.convertComparisonResult(elementMatch);
         }
         else
         {
            // Subclasses can decide the match when an element ID property is missing.
            comparisonResult = chainedComparisonResult(baseConfigurationElement, selectedConfigurationElement);
         }
      }

      return comparisonResult;
   }

   /**
    * This method is used to chain the current element id comparator with some other comparator.
    * 
    * It is called if the comparison of two element IDs is not able to state the match.
    * 
    * @param baseConfigurationElement The base configuration element.
    * @param selectedConfigurationElement The source configuration element.
    * @return The comparison result.
    */
   protected int chainedComparisonResult(ConfigElement baseConfigurationElement, ConfigElement selectedConfigurationElement)
   {
      // The elements match only if both of them don't have the element ID property.
      boolean result = baseConfigurationElement.getElementType().getProperty("elementId") == null
         && selectedConfigurationElement.getElementType().getProperty("elementId") == null;

      // When it is reached from compare, at least one property is missing, so this returns no
      // match unless both are missing.
      return ComparatorUtils.convertComparisonResult(result);
   }
}
