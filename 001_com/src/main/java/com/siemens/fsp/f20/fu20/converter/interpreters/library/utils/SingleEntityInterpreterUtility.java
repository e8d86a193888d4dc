package com.siemens.fsp.f20.fu20.converter.interpreters.library.utils;

import com.siemens.fsp.f20.fu20.converter.interpreters.library.datatypes.AttributeValue;
import com.siemens.fsp.f20.fu20.converter.interpreters.library.datatypes.DirectlyOverwriteValue;
import com.siemens.fsp.f20.fu20.models.converter.AttributeType;
import com.siemens.fsp.f20.fu20.models.converter.BaseConverterProperties;
import com.siemens.fsp.f20.fu20.models.converter.BooleanValues;
import com.siemens.fsp.f20.fu20.models.converter.DirectlyOverwriteValues;

import java.util.Map;

/**
 *  Utility class holding methods needed across single element interpreters.
 */
public final class SingleEntityInterpreterUtility
{
    /**
     * The class is final, so this protected constructor can be reached only from inside the class
     * or its package.
     */
    protected SingleEntityInterpreterUtility()
    {
        // utility class
    }

    /**
     * Determines an entity name by the given entity name as string.
     * The entity name is either determined by the 'name' property defined in {@link BaseConverterProperties} or
     * by the 'renamedTo' property defined in {@link BaseConverterProperties}.
     * @param entityName The name of the base-entity to be determined
     * @param conversionPropertiesMap The map of converter properties
     * @param inverse if true the 'name' property is used, otherwise the 'renamedTo' property is used
     * @return The name of the element according to the inverse-flag.
     */
    public static final String determineEntityName(String entityName,
                                                   Map<String, ? extends BaseConverterProperties> conversionPropertiesMap,
                                                   boolean inverse)
    {
        // by default the same name will be returned
        String determinedEntityName = entityName;
        // Entities absent from the map, and entries with a null or empty target name, keep the
        // given name unchanged.
        if (conversionPropertiesMap.containsKey(determinedEntityName))
        {
            // get the converter properties for the entity and promote to structured base-type, that holds most
            // data common to all such converter properties.
            BaseConverterProperties baseProperties = conversionPropertiesMap.get(determinedEntityName);
            // get the appropriate entity name from the base converter property
            if (inverse)
            {
                // The inverse direction maps from a renamed entity back to its original 'name'.
                if ((baseProperties.getName() != null) && (baseProperties.getName().length() > 0))
                {
                    determinedEntityName = baseProperties.getName();
                }
            }
            else
            {
                if ((baseProperties.getRenamedTo() != null) && (baseProperties.getRenamedTo().length() > 0))
                {
                    determinedEntityName = baseProperties.getRenamedTo();
                }
            }
        }
        return determinedEntityName;
    }

    /**
     * Returns a default value for an particular Attribute Value.
     *
     * These default values are used if no value is given for an particular model-entity.
     * @param attributeType type of searched attribute
     * @return the default value of an given attribute value.
     */
    public static final boolean getDefaulAttributeValue(AttributeType attributeType)
    {
        // default value
        boolean attributeValue = false;

        // If an particular value is known in some exceptional cases, put the handling here ...
        if ((attributeType.equals(AttributeType.CONVERT)) || (attributeType.equals(AttributeType.LOG_CHANGES)))
        {
            // Only CONVERT and LOG_CHANGES default to true; every other attribute type, including
            // DIRECTLY_OVERWRITE, defaults to false.
            attributeValue = true;
        }

        return attributeValue;
    }

    /**
     * Returns the directly-overwrite value of a given entity.
     *
     * If no value is given i.e. 'NONE', the value for the default (false) will be returned.
     * @param entityName the name of the model-entity (i.e. property, property-feature or generic) to be searched for.
     * @param conversionPropertiesMap parameter-map of all parameters of a certain model-entity-type
     *                                (i.e. property, feature, etc)
     * @return the directly-overwrite value of the entity.
     */
    public static final DirectlyOverwriteValue getEntityDirectlyOverwrite(String entityName,
                                                                          Map<String, ? extends BaseConverterProperties> conversionPropertiesMap)
    {
        // default value
        String defaultValue = Boolean.valueOf(getDefaulAttributeValue(AttributeType.DIRECTLY_OVERWRITE)).toString();
        // The default goes through the same string-to-AttributeValue conversion as configured
        // values, here from "false".
        DirectlyOverwriteValue directlyOverwrite = DirectlyOverwriteValue.getValue(AttributeValue.getValue(defaultValue));

        // check if the particular attribute-value is defined i.e. is not 'NONE'
        if (conversionPropertiesMap.containsKey(entityName))
        {
            // get the directlyOverwrite value from matching parameter-set (i.e. for the feature, property, etc)
            DirectlyOverwriteValues value = conversionPropertiesMap.get(entityName).getDirectlyOverwrite();

            // NONE means unset and keeps the default; any other enum value is converted through
            // its toString text.
            if (!value.equals(DirectlyOverwriteValues.NONE))
            {
                directlyOverwrite = DirectlyOverwriteValue.getValue(AttributeValue.getValue(value.toString()));
            }
        }

        return directlyOverwrite;
    }


    /**
     * Returns if an particular model-entity is converted.
     *
     * If no value is given i.e. 'NONE', a default value (true) will be returned.
     * @param entityName the name of the model-entity (i.e. property, property-feature or generic) to be searched for.
     * @param conversionPropertiesMap parameter-map of all parameters of a certain model-entity-type
     *                                    (i.e. property, feature, etc)
     * @return true by default, or the configured value of the entity.
     */
    public static final boolean isEntityConverted(String entityName,
                                                  Map<String, ? extends BaseConverterProperties> conversionPropertiesMap)
    {
        // default value
        boolean converted = getDefaulAttributeValue(AttributeType.CONVERT);

        // check if the particular attribute-value is defined i.e. is not 'NONE'
        if (conversionPropertiesMap.containsKey(entityName))
        {
            // get the convert value from matching parameter-set (i.e. for the feature, property, etc)
            BooleanValues value = conversionPropertiesMap.get(entityName).getConvert();

            // Boolean.valueOf yields true only for text equal to "true" ignoring case, so any
            // other non-NONE value reads as false.
            if (!value.equals(BooleanValues.NONE))
            {
                // Store the given value.
                converted = Boolean.valueOf(value.toString());
            }
        }

        return converted;
    }


    /**
     * Determine whether to log the changes for an given entity.
     *
     * If no value is given i.e. 'NONE', a default value (true) will be returned.
     *
     * @param entityName the name of the model-entity (i.e. property, property-feature or generic) to be searched for.
     * @param conversionPropertiesMap parameter-map of all parameters of a certain model-entity-type
     *                                    (i.e. property, feature, etc)
     * @return true by default, or the configured value of the entity.
     */
    public static final boolean isEntityChangeLogged(String entityName,
                                                     Map<String, ? extends BaseConverterProperties> conversionPropertiesMap)
    {
        // default value
        boolean changeLogged = getDefaulAttributeValue(AttributeType.LOG_CHANGES);

        // check if the particular attribute-value is defined i.e. is not 'NONE'
        if (conversionPropertiesMap.containsKey(entityName))
        {
            // get the log-changes value from matching parameter-set (i.e. for the feature, property, etc)
            BooleanValues value = conversionPropertiesMap.get(entityName).getLogChanges();

            // NONE keeps the default true; other values follow Boolean.valueOf, so only "true"
            // ignoring case gives true.
            if (!value.equals(BooleanValues.NONE))
            {
                // Store the given value.
                changeLogged = Boolean.valueOf(value.toString());
            }
        }

        return changeLogged;
    }

}
