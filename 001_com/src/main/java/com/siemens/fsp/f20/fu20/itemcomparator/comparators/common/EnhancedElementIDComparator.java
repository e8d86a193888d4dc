package com.siemens.fsp.f20.fu20.itemcomparator.comparators.common;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import org.eclipse.core.runtime.Assert;

/**
 * This class represents the enhanced comparator class for element IDs.
 * 
 * It is used to extend ElementIDComparator.
 */
public class EnhancedElementIDComparator extends ElementIDComparator
{
   // Class properties.
   private ElementTypeComparator _elementTypeComparator = null;

   // ===========================================================================
   // The constructor.
   // ===========================================================================

   /**
    * This constructor creates the comparator instance and initializes it using the input parameters.
    * 
    * @param elementTypeComparator The element type comparator.
    */
   public EnhancedElementIDComparator(ElementTypeComparator elementTypeComparator)
   {
      // The comparator is required because it decides the result whenever an element ID property
      // is missing.
      Assert.isNotNull(elementTypeComparator);
      _elementTypeComparator = elementTypeComparator;
   }

   // ===========================================================================
   // Services needed by this class.
   // ===========================================================================

   /**
    * This method returns the element type comparator.
    * 
    * @return The element type comparator.
    */
   private ElementTypeComparator getElementTypeComparator()
   {
      // Set once in the constructor and never null afterwards.
      return _elementTypeComparator;
   }

   // ===========================================================================
   // Methods overridden from the super class.
   // ===========================================================================

   /**
    * This method is used to chain the current element id comparator with some other comparator.
    * 
    * It is called if the comparison of two element IDs is not able to state the match.
    * 
    * @param baseConfigurationElement The base configuration element.
    * @param selectedConfigurationElement The source configuration element.
    * @return The comparison result.
    */
   @Override
   protected int chainedComparisonResult(ConfigElement baseConfigurationElement, ConfigElement selectedConfigurationElement)
   {
      // The element type comparison between base and source elements is used instead.
      return getElementTypeComparator().compare(baseConfigurationElement, selectedConfigurationElement);
   }
}
