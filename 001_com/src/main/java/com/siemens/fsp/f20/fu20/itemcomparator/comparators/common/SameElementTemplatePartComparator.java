package com.siemens.fsp.f20.fu20.itemcomparator.comparators.common;

import com.siemens.fsp.f20.fu20.converter.interpreters.interfaces.ConverterProperties;
import com.siemens.fsp.f20.fu20.itemcomparator.comparators.helpers.ComparatorUtils;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;

import java.util.Comparator;

import org.eclipse.core.runtime.Assert;

/**
 * This class represents the comparator class for the same element template part.
 */
public class SameElementTemplatePartComparator implements Comparator<ConfigElement>
{
   private ConverterProperties _converterProperties = null;

   // ===========================================================================
   // The constructor.
   // ===========================================================================

   /**
    * This constructor creates the comparator instance and initializes it using the input parameter.
    * 
    * @param converterProperties The converter properties.
    */
   public SameElementTemplatePartComparator(ConverterProperties converterProperties)
   {
      // Required because every comparison of two grouped semifinal parents normalizes the name
      // through it.
      Assert.isNotNull(converterProperties);
      _converterProperties = converterProperties;
   }

   // ===========================================================================
   // Methods required by interfaces.
   // ===========================================================================

   /**
    * This method compares two configuration elements by the child groups containing their semifinal parents.
    * 
    * It reports a match in the case that both semifinal parents are contained in the same child group
    * or in no child group, or in the case that neither element has a parent, else no match.
    * 
    * @param baseConfigurationElement The base configuration element.
    * @param selectedConfigurationElement The source configuration element.
    */
   @Override
   public int compare(ConfigElement baseConfigurationElement, ConfigElement selectedConfigurationElement)
   {
      // The default is no match, which covers a null input and the case where only one element has
      // a parent.
      boolean sameElementTemplatePart = false;

      if (baseConfigurationElement != null && selectedConfigurationElement != null)
      {
         // Elements with a parent can be compared by their semifinal parents; if only one of them
         // has a parent, the result is no match.
         if (baseConfigurationElement.getParent() != null &&
            selectedConfigurationElement.getParent() != null)
         {
            // Both elements have parents here, so the walk never dereferences a null.
            ConfigElement baseSemifinalParent = getSemifinalParent(baseConfigurationElement);
            ConfigElement sourceSemifinalParent = getSemifinalParent(selectedConfigurationElement);

            ChildGroup baseElementTemplatePartChildGroup = baseSemifinalParent.getContainingChildGroup();
            ChildGroup sourceElementTemplatePartChildGroup = sourceSemifinalParent.getContainingChildGroup();

            if (baseElementTemplatePartChildGroup != null && sourceElementTemplatePartChildGroup != null)
            {
               // The source child group name is normalized before comparing it with the base one.
               String normalizedContainingChildGroupName =
                  getConverterProperties().determineFeatureName(sourceSemifinalParent.getParent(), sourceElementTemplatePartChildGroup.getName());

               // Only the source group name is normalized; the base group name is used as it
               // stands.
               sameElementTemplatePart = baseElementTemplatePartChildGroup.getName().equals(normalizedContainingChildGroupName);
            }
            else
            {
               // In this case the elements match only if both child groups are NULL.
               sameElementTemplatePart = baseElementTemplatePartChildGroup == sourceElementTemplatePartChildGroup;
            }
         }
         else if (baseConfigurationElement.getParent() == null && selectedConfigurationElement.getParent() == null)
         {
            // In this case both elements aren't contained in any parent.
            sameElementTemplatePart = true;
         }
      }

      // Zero means both elements belong to the same template part.
      return ComparatorUtils.convertComparisonResult(sameElementTemplatePart);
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
    * This method finds out the semifinal parent of some element, i.e. the ancestor directly below the root.
    * 
    * @param element The element.
    * @return The semifinal parent.
    */
   private ConfigElement getSemifinalParent(ConfigElement element)
   {
      // The walk starts at the element itself, so it can be its own semifinal parent.
      ConfigElement elementParent = element;

      // The caller guarantees the element has a parent, so the first step is never null; for a
      // direct child of the root the element itself is returned.
      while (elementParent.getParent().getParent() != null)
      {
         // Move one level up until the parent is the root.
         elementParent = elementParent.getParent();
      }

      // The result is always an element whose parent is the root.
      return elementParent;
   }
}
