package com.siemens.fsp.f20.fu20.itemcomparator.comparators.common;

import com.siemens.fsp.f20.fu20.itemcomparator.comparators.helpers.ComparatorUtils;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Comparator;

/**
 * This class represents the comparator class for element categories.
 */
public class ElementCategoryComparator implements Comparator<ConfigElement>
{
   // ===========================================================================
   // Methods required by interfaces.
   // ===========================================================================

   /**
    * This method compares two configuration elements by their element categories.
    * 
    * @param baseConfigurationElement The base configuration element.
    * @param selectedConfigurationElement The source configuration element.
    */
   @Override
   public int compare(ConfigElement baseConfigurationElement, ConfigElement selectedConfigurationElement)
   {
      // The base default is that two elements don't match.
      int comparisonResult = ComparatorUtils.convertComparisonResult(false);

      // A null element on either side returns no match without calling the chained hook.
      if (baseConfigurationElement != null && selectedConfigurationElement != null)
      {
         // The category is read twice: once here to pick the branch and once below to compare the
         // values.
         if (baseConfigurationElement.get("elementCategory") != null && selectedConfigurationElement.get("elementCategory") != null)
         {
            Object baseElementId = baseConfigurationElement.get("elementCategory");
            Object selectedElementId = selectedConfigurationElement.get("elementCategory");
            boolean elementMatch = false;

            // This check repeats the outer one, so inside this branch it always holds.
            if (baseElementId != null && selectedElementId != null)
            {
               // The values are compared as strings, so for example the Integer 5 and the String
               // "5" match.
               elementMatch = baseElementId.toString().equals(selectedElementId.toString());
            }

            // A category present on both sides decides the result directly, without chaining.
            comparisonResult = ComparatorUtils.convertComparisonResult(elementMatch);
         }
         else
         {
            // Subclasses can decide the match when a category is missing.
            comparisonResult = chainedComparisonResult(baseConfigurationElement, selectedConfigurationElement);
         }
      }

      // A non-zero result means no match.
      return comparisonResult;
   }

   /**
    * This method is used to chain the current element category comparator with some other comparator.
    * 
    * It is called if the comparison of two element categories is not able to state the match.
    * 
    * @param baseConfigurationElement The base configuration element.
    * @param selectedConfigurationElement The source configuration element.
    * @return The comparison result.
    */
   protected int chainedComparisonResult(ConfigElement baseConfigurationElement, ConfigElement selectedConfigurationElement)
   {
      // By default the elements are treated as not matching.
      return ComparatorUtils.convertComparisonResult(false);
   }
}
