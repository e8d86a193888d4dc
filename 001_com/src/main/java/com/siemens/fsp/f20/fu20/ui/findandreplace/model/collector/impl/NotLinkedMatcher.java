package com.siemens.fsp.f20.fu20.ui.findandreplace.model.collector.impl;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.collector.ElementMatcher;
import com.siemens.fsp.f20.fu20.ui.perspectives.searchandreplace.NotLinkedComparator;

/**
 * Matches the elements of a type that are not linked by a channel or configuration reference (devices: none of their
 * children is); the rule of the {@link NotLinkedComparator}.
 */
public class NotLinkedMatcher implements ElementMatcher
{
    private final NotLinkedComparator _comparator = new NotLinkedComparator();

    /**
     * @param elementTypeName the type searched
     */
    public NotLinkedMatcher(final String elementTypeName)
    {
        _comparator.setSearchedValue(elementTypeName);
    }

    @Override
    public boolean matches(final ConfigElement element)
    {
        // The comparator holds the type given to the constructor, so one matcher serves one
        // searched type.
        return _comparator.compare(element);
    }
}
