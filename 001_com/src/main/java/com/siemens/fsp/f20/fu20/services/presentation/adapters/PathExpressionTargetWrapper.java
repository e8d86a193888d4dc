package com.siemens.fsp.f20.fu20.services.presentation.adapters;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collections;
import java.util.List;

/**
 * What a path expression (e.g. the target path of a virtual property) reaches from an element: the target elements,
 * the name of the feature they hold and the value shown for it (a mixed value if the targets differ).
 */
public class PathExpressionTargetWrapper
{
    private final List<ConfigElement> _elements;

    private final String _featureName;

    private final Object _value;

    /**
     * @param elements the target elements; may be empty
     * @param featureName the name of the target feature
     * @param value the value of the feature on the targets
     */
    public PathExpressionTargetWrapper(final List<ConfigElement> elements, final String featureName,
        final Object value)
    {
        // Null is stored as an empty list, so the getters never return null. The read-only wrapper
        // stops changes through getAllElements, but changes to the passed list still show through.
        _elements = elements == null ? Collections.<ConfigElement>emptyList() : Collections.unmodifiableList(elements);
        _featureName = featureName;
        _value = value;
    }

    /**
     * @return the first target element; null if the expression reaches none
     */
    public ConfigElement getConfigElement()
    {
        // With several targets only the first is returned; getValue holds the value for all of
        // them.
        return _elements.isEmpty() ? null : _elements.get(0);
    }

    /**
     * @return all target elements
     */
    public List<ConfigElement> getAllElements()
    {
        return _elements;
    }

    public String getFeatureName()
    {
        return _featureName;
    }

    public Object getValue()
    {
        return _value;
    }
}
