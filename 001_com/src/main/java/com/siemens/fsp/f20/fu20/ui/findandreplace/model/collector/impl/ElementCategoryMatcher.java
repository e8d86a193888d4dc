package com.siemens.fsp.f20.fu20.ui.findandreplace.model.collector.impl;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementCategory;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.collector.ElementMatcher;

/**
 * Matches the elements of a category: the category of the type, or of the nearest super type defining one.
 */
public class ElementCategoryMatcher implements ElementMatcher
{
    private final ElementCategory _category;

    /**
     * @param category the category
     */
    public ElementCategoryMatcher(final ElementCategory category)
    {
        _category = category;
    }

    @Override
    public boolean matches(final ConfigElement element)
    {
        // A null element, or one without a type, never matches.
        for (ElementType type = element == null ? null : element.getElementType(); type != null; type = type
            .getExtends())
        {
            // The first type in the chain that has a category decides; categories of types further
            // up are not looked at.
            if (type.getCategory() != null)
            {
                return type.getCategory().equals(_category);
            }
        }
        return false;
    }
}
