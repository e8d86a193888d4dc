package com.siemens.fsp.f20.fu20.converter.interpreters.library;

import com.siemens.fsp.f20.fu20.converter.base.ConverterContext;
import com.siemens.fsp.f20.fu20.converter.exceptions.ConversionException;
import com.siemens.fsp.f20.fu20.converter.interpreters.interfaces.ElementTypeProperties;
import com.siemens.fsp.f20.fu20.converter.interpreters.library.utils.ConverterPropertiesInterpreterUtils;
import com.siemens.fsp.f20.fu20.converter.scripts.ActionContext;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.converter.ActionMethod;
import com.siemens.fsp.f20.fu20.models.converter.ConverterRoot;
import com.siemens.fsp.f20.fu20.models.converter.ElementTypeConverterProperties;
import com.siemens.fsp.f20.fu20.models.converter.EntityMappingRule;
import com.siemens.fsp.f20.fu20.models.converter.ExecutionOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The ElementTypePropertiesInterpreter reads the conversion rules for changing configuration element types.
 */
public abstract class ElementTypePropertiesInterpreter extends
    PropertiesInterpreter implements ElementTypeProperties
{
    private Map<String, ElementTypeConverterProperties> _elementTypeConversionPropertiesMap = null;
    private Map<String, ElementTypeConverterProperties> _elementTypeInverseConversionPropertiesMap = null;

    /**
     * Implementation of ActionProperties.
     */
    public void invokeMatchingActionMethodForElement(ConfigElement source,
                                                     ConverterContext context,
                                                     ExecutionOrder order) throws ConversionException
    {
        // Assumes the source has an element type; a null type would fail on getTypeName.
        ElementType type = source.getElementType();
        final Map<String, ElementTypeConverterProperties> props = selectElementTypeConverterProperties(ConfigurationType.CONFIGURATION_TO_CONVERT);

        ElementTypeConverterProperties p = props.get(type.getTypeName());
        if (p == null)
            return;

        List<EntityMappingRule> rules = p.getEntityMappingRules();
        for (EntityMappingRule r : rules)
        {
            ActionMethod am = r.getActionMethod();
            if (am != null)
            {

                // Execution orders are compared by identity, as enum constants.
                if (am.getExecutionOrder() == order)
                {
                    // Rules are tried in table order; a rule whose filters exclude the element is
                    // skipped.
                    if (ConverterPropertiesInterpreterUtils.isElementIncludedByFilters(source, r.getFilters(), null))
                    {
                        ConverterPropertiesInterpreterUtils.invokeActionScriptForElement(ActionContext.MatchType.ELEMENT_TYPE, type, source, am,
                                                                                         context);
                        // Only the first matching rule is invoked.
                        return;
                    }
                }
            }
        }
    }

    /**
     * Creator.
     * 
     * @param converterTable
     *            - the used converter table for interpretation.
     */
    public ElementTypePropertiesInterpreter(ConverterRoot converterTable)
    {
        super(converterTable);
        return;
    }

    /**
     * Protected Creator.
     * 
     */
    protected ElementTypePropertiesInterpreter()
    {
        return;
    }

    /**
     * Returns the conversion properties of the element types (standard set of properties not the changed one) as map.
     * 
     * @return a Map of the element type conversion properties
     */
    private Map<String, ElementTypeConverterProperties> getElementTypeConversionPropertiesMap()
    {
        if (_elementTypeConversionPropertiesMap == null)
        {
            _elementTypeConversionPropertiesMap = prepareElementTypeConversionPropertiesMap(false);
        }

        return _elementTypeConversionPropertiesMap;
    }

    /**
     * Returns the inverse conversion properties of the element types (inverse set of properties (on renamed) not the changed one) as map.
     * 
     * @return a Map of the element type inverse conversion properties
     */
    private Map<String, ElementTypeConverterProperties> getElementTypeInverseConversionPropertiesMap()
    {
        if (_elementTypeInverseConversionPropertiesMap == null)
        {
            _elementTypeInverseConversionPropertiesMap = prepareElementTypeConversionPropertiesMap(true);
        }

        return _elementTypeInverseConversionPropertiesMap;
    }

    /**
     * Prepares a map of typenames and their conversion properties.
     * 
     * @return the prepared map of the conversion properties
     */
    private Map<String, ElementTypeConverterProperties> prepareElementTypeConversionPropertiesMap(final boolean inverse)
    {
        final Map<String, ElementTypeConverterProperties> elementTypeProperties = new HashMap<String, ElementTypeConverterProperties>();

        // Evaluate converter table
        for (ElementTypeConverterProperties elementTypeConversionProperties : getConverterTable().getElementTypes())
        {
            String key = elementTypeConversionProperties.getName();

            // In the inverse map a type with a non-empty renamedTo is keyed by its new name, so
            // target-side lookups find it; others keep their original name.
            if (inverse && elementTypeConversionProperties.getRenamedTo() != null && elementTypeConversionProperties.getRenamedTo().length() > 0)
            {
                key = elementTypeConversionProperties.getRenamedTo();
            }

            // A later entry with the same key replaces an earlier one, so the last duplicate in
            // the table wins.
            elementTypeProperties.put(key, elementTypeConversionProperties);
        }

        return elementTypeProperties;
    }

    /**
     * 
     * @param configurationContext
     *            The configuration context to use.
     * @return the element type conversion properties to use.
     */
    protected final Map<String, ElementTypeConverterProperties> selectElementTypeConverterProperties(final ConfigurationType configurationContext)
    {
        // Only TARGET_CONFIGURATION selects the inverse map; any other context, including null,
        // uses the forward map.
        return ConfigurationType.TARGET_CONFIGURATION.equals(configurationContext) ? getElementTypeInverseConversionPropertiesMap()
                : getElementTypeConversionPropertiesMap();
    }
}
