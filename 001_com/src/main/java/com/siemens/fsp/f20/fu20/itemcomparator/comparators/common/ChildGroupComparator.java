package com.siemens.fsp.f20.fu20.itemcomparator.comparators.common;

import com.siemens.fsp.f20.fu20.converter.interpreters.interfaces.ConverterProperties;
import com.siemens.fsp.f20.fu20.itemcomparator.comparators.helpers.ComparatorUtils;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;

import java.util.Comparator;

import org.eclipse.core.runtime.Assert;

/**
 * This class represents the comparator class for child groups.
 */
public class ChildGroupComparator implements Comparator<ConfigElement>
{
   /**
    * Set once in the constructor and never null afterwards.
    */
   private ConverterProperties _converterProperties = null;

   // ===========================================================================
   // The constructor.
   // ===========================================================================

   /**
    * This constructor creates the comparator instance and initializes it using the input parameters.
    * 
    * @param converterProperties The converter properties.
    */
   public ChildGroupComparator(ConverterProperties converterProperties)
   {
      // The converter properties are required, because every non-null child group comparison calls
      // them.
      Assert.isNotNull(converterProperties);
      _converterProperties = converterProperties;
   }

   // ===========================================================================
   // Methods required by interfaces.
   // ===========================================================================

   /**
    * This method compares two configuration elements by their child groups.
    * 
    * It reports a match in the case that both elements are either not contained in any child group
    * or are contained in the same child group, else no match.
    * 
    * @param baseConfigurationElement The base configuration element.
    * @param selectedConfigurationElement The source configuration element.
    */
   @Override
   public int compare(ConfigElement baseConfigurationElement, ConfigElement selectedConfigurationElement)
   {
      // The base default is that two elements don't match.
      boolean containingChildGroupMatch = false;

      // A null element on either side always yields no match.
      if (baseConfigurationElement != null && selectedConfigurationElement != null)
      {
         // The group is read directly from each element, not from any ancestor.
         ChildGroup baseContainingChildGroup = baseConfigurationElement.getContainingChildGroup();
         ChildGroup sourceContainingChildGroup = selectedConfigurationElement.getContainingChildGroup();

         // Names are compared only when both elements sit in a child group.
         if (baseContainingChildGroup != null && sourceContainingChildGroup != null)
         {
            // The source child group name is normalized before comparing it with the base one.
            String normalizedContainingChildGroupName =
               getConverterProperties().determineFeatureName(selectedConfigurationElement.getParent(), sourceContainingChildGroup.getName());

            // Only the source name is normalized, so the base name must already be in its final
            // form.
            containingChildGroupMatch = baseContainingChildGroup.getName().equals(normalizedContainingChildGroupName);
         }
         else
         {
            // In this case the elements match only if both child groups are NULL.
            containingChildGroupMatch = baseContainingChildGroup == sourceContainingChildGroup;
         }
      }

      // The boolean is turned into the comparator convention, where zero means a match.
      return ComparatorUtils.convertComparisonResult(containingChildGroupMatch);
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
