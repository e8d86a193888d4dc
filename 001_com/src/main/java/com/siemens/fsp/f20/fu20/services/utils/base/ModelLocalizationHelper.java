package com.siemens.fsp.f20.fu20.services.utils.base;

import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.DataType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementCategory;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;

import java.util.HashMap;
import java.util.Map;

/**
 * A helper class responsible for generating localization keys for features,
 * configuration commands, element categories and element types.
 * The helper decides on the localization key prefix to be used based on some
 * model metadata.
 */
public abstract class ModelLocalizationHelper
{

   // Map of exceptional cases: map key is feature name
   private static Map<String, String> exceptions = new HashMap<String, String>();

   /**
    * The value itself is the bundle key, so renaming it breaks existing bundle entries.
    */
   private static final String UNKNOWN_IN_PARENTHESIS_KEY = "<unknown>"; //$NON-NLS-1$

   private static final String UNKNOWN_IN_UPPERCASE_KEY = "UNKNOWN"; //$NON-NLS-1$

   /**
    * Must run before any key lookup; the exceptions map is filled only here and never changed
    * afterwards.
    */
   static
   {
      // "formula" represents the only exceptional case until now
      exceptions.put("formula", "properties_config"); //$NON-NLS-1$ //$NON-NLS-2$
   }

   // This prefix is used if the feature category of a feature is undefined.
   private static final String UNKNOWN_PREFIX = "unknown"; //$NON-NLS-1$

   /**
    * Localization key to be used in bundles if value is "<unknown>"
    *
    * @return the localization key
    */
   public static String getLocalizationKeyForUnknownInParenthesis()
   {
      return UNKNOWN_IN_PARENTHESIS_KEY;
   }

   /**
    * Localization key to be used in bundles if value is "UNKNOWN"
    *
    * @return the localization key
    */
   public static String getLocalizationKeyForUnknownInUppercase()
   {
      return UNKNOWN_IN_UPPERCASE_KEY;
   }

   /**
    * Returns the localization key which should be used for a given feature.
    *
    * @param feature
    *           the feature for which the localization key is requested
    * @return the localization key which should be used for the given feature
    */
   public static String getLocalizationKeyForFeature(Feature feature)
   {
      String localizationKeyPrefix = UNKNOWN_PREFIX;
      // An exception entry wins over the type-based prefix, e.g. a feature named "formula" always
      // maps to "properties_config:formula" whatever its kind.
      String overriddenLocalizationKeyPrefix = exceptions.get(feature.getName());
      if (overriddenLocalizationKeyPrefix != null)
      {
         localizationKeyPrefix = overriddenLocalizationKeyPrefix;
      }
      else if (feature instanceof Reference)
      {
         localizationKeyPrefix = "references"; //$NON-NLS-1$
      }
      else if (feature instanceof ChildGroup)
      {
         localizationKeyPrefix = "childgroups"; //$NON-NLS-1$
      }
      else if (feature instanceof Property)
      {
         // The feature category must not be null; a null category throws here instead of falling
         // through to "properties_config".
         if (feature.getCategory().equals(feature.getConfigMetadata().getFeatureCategoryProcess()))
         {
            localizationKeyPrefix = "properties_process"; //$NON-NLS-1$
         }
         else if (feature.getCategory().equals(feature.getConfigMetadata().getFeatureCategoryMetadata()))
         {
            localizationKeyPrefix = "properties_metadata"; //$NON-NLS-1$
         }
         else
         {
            localizationKeyPrefix = "properties_config"; //$NON-NLS-1$
         }
      }
      // Features of no listed kind get "unknown:" plus their name, e.g. "unknown:foo".
      return localizationKeyPrefix + ":" + feature.getName(); //$NON-NLS-1$
   }

   /**
    * Returns the localization key which should be used for a given element category.
    *
    * @param elementCategory
    *           the given element category for which the localization key is requested
    * @return the localization key which should be used for the given element category
    */
   public static String getLocalizationKeyForElementCategory(ElementCategory elementCategory)
   {
      return "elementcategories:" + elementCategory.getName(); //$NON-NLS-1$
   }

   /**
    * Returns the localization key which should be used for a given EOI type.
    *
    * @param eoiType
    *           the given EOI type for which the localization key is requested
    * @return the localization key which should be used for the given EOI type
    */
   public static String getLocalizationKeyForEOIType(EOIType eoiType)
   {
      String localizationKeyPrefix = UNKNOWN_PREFIX;

      // Element types are checked before interface types, so a name registered as both is keyed
      // under "elementtypes".
      if (eoiType.getConfigMetadata().getElementType(eoiType.getTypeName()) != null)
      {
         localizationKeyPrefix = "elementtypes"; //$NON-NLS-1$
      }
      else if (eoiType.getConfigMetadata().getInterfaceType(eoiType.getTypeName()) != null)
      {
         localizationKeyPrefix = "interfaces"; //$NON-NLS-1$
      }

      return localizationKeyPrefix + ":" + eoiType.getTypeName(); //$NON-NLS-1$
   }

   /**
    * Returns the localization key which should be used for a given command name.
    *
    * @param commandName
    *           the given command name for which the localization key is requested
    * @return the localization key which should be used for the given command name
    */
   public static String getLocalizationKeyForCommand(String commandName)
   {
      return "commands:" + commandName; //$NON-NLS-1$
   }

   /**
    * Returns the localization key which should be used for a given enum primitive data
    * type and enum value.
    *
    * @param enumPrimitive
    *           the given enumerated primitive data type for which the localization key is requested
    * @param enumelementName
    *           the given enumerated primitive data type's element name for which the localization key is requested
    * @return the localization key which should be used for the given enumerated primitive data type and its element
    */
   public static String getLocalizationKeyForEnum(DataType enumPrimitive, String enumelementName)
   {
      // Example: enum type "Color" with element "RED" gives "enums:Color.RED".
      return "enums:" + enumPrimitive.getTypeName() + "." + enumelementName; //$NON-NLS-1$ //$NON-NLS-2$
   }

   /**
    * Returns the localization key which should be used for the parameter set with the given ID.
    *
    * @param parameterSetId
    *           the ID of the parameter set for which the localization key is requested
    * @return the localization key which should be used for the parameter set with the given ID
    */
   public static String getLocalizationKeyForParameterSet(String parameterSetId)
   {
      return "parametersets:" + parameterSetId; //$NON-NLS-1$
   }

   /**
    * Returns the localization key which should be used for the constraint messages with the given Id.
    *
    * @param problemDescriptionId
    *           the problemDescriptionId of the constraint for which the localization key is requested
    * @return the localization key which should be used for the constraint messages with the given Id
    */
   public static String getLocalizationKeyForConstraintMessages(String problemDescriptionId)
   {
      return "constraintmessages:" + problemDescriptionId; //$NON-NLS-1$
   }

   /**
    * Returns the localization key which should be used for a given configuration property.
    *
    * @param propertyName
    *           the key of the configuration property for which the localization key is requested
    * @return the localization key which should be used for the given configuration property
    */
   public static String getLocalizationKeyForConfigurationProperty(String propertyName)
   {
      return "properties_config:" + propertyName; //$NON-NLS-1$
   }

}
