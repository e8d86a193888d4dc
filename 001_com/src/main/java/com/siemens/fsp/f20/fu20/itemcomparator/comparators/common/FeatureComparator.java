package com.siemens.fsp.f20.fu20.itemcomparator.comparators.common;

import com.siemens.fsp.f20.fu20.converter.interpreters.interfaces.ConverterProperties;
import com.siemens.fsp.f20.fu20.itemcomparator.comparators.helpers.ComparatorUtils;
import com.siemens.fsp.f20.fu20.itemcomparator.comparators.helpers.FeatureData;

import java.util.Comparator;

import org.eclipse.core.runtime.Assert;

/**
 * This class represents the comparator class for features.
 */
public class FeatureComparator implements Comparator<FeatureData>
{
   // Class properties.
   private ConverterProperties _converterProperties = null;
   /**
    * Fixed at construction; see the constructor for when it should be true.
    */
   private boolean _determineFeatureNames = false;

   // ===========================================================================
   // The constructor.
   // ===========================================================================

   /**
    * This constructor creates the comparator instance and initializes it using the input parameters.
    * 
    * @param converterProperties The converter properties.
    * @param determineFeatureNames The indicator to determine feature names
    * (use this for base-source comparisons, do not use for base-base or source-source comparisons).
    */
   public FeatureComparator(ConverterProperties converterProperties, boolean determineFeatureNames)
   {
      // The converter properties are required even when name mapping is switched off.
      Assert.isNotNull(converterProperties);
      _converterProperties = converterProperties;
      _determineFeatureNames = determineFeatureNames;
   }

   // ===========================================================================
   // Methods required by interface.
   // ===========================================================================

   /**
    * This method compares two feature data by their feature names.
    * 
    * @param baseElementFeatureData The base element feature data.
    * @param selectedElementFeatureData The selected element feature data.
    */
   @Override
   public int compare(FeatureData baseElementFeatureData, FeatureData selectedElementFeatureData)
   {
      // The base default is that two elements don't match.
      boolean featuretMatch = false;

      // The feature data arguments themselves are not null-checked; only their features are, so a
      // missing feature on either side means no match.
      if (baseElementFeatureData.getFeature() != null && selectedElementFeatureData.getFeature() != null)
      {
         String normalizedFeatureName = selectedElementFeatureData.getFeature().getName();

         // Name mapping applies only to base-source pairs; for pairs from the same side the raw
         // names are compared.
         if (_determineFeatureNames)
         {
            String determinedFeatureName =
               getConverterProperties().determineFeatureName(selectedElementFeatureData.getElement(), normalizedFeatureName);

            // The determined name is kept only when the element type declares it; otherwise the
            // raw name is used.
            if (selectedElementFeatureData.getElement().getElementType().getFeature(determinedFeatureName) != null)
            {
               // The determined feature name is used only if it is included in the element type.
               normalizedFeatureName = determinedFeatureName;
            }
         }

         // Only the selected name is normalized, so the base name is compared as it stands.
         featuretMatch = baseElementFeatureData.getFeature().getName().equals(normalizedFeatureName);
      }

      // Zero means the feature names match.
      return ComparatorUtils.convertComparisonResult(featuretMatch);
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
