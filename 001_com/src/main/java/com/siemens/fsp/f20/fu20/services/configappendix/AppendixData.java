package com.siemens.fsp.f20.fu20.services.configappendix;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The configuration appendix data of a BDV: the appendix elements (<code>ConfigurationAppendixElem</code>) it
 * offers, by element type name. Filled by {@link AppendixDataLoader}, emptied when the BDV is closed.
 */
public class AppendixData
{
    /** The interface of the element types that can carry a configuration appendix. */
    private static final String APPENDIXABLE_INTERFACE = "ConfigurationAppendixableInterface"; //$NON-NLS-1$

    /**
     * Keyed by element type name, so there is at most one element per type; linked, so values come
     * out in insertion order.
     */
    private final Map<String, ConfigElement> _appendixElements = new LinkedHashMap<String, ConfigElement>();

    /**
     * @param childTemplate the template of a configuration appendix element
     * @param parent the element it is to be added to
     * @return <code>true</code> if the parent can carry a configuration appendix
     */
    public static boolean check(final ConfigElement childTemplate, final ConfigElement parent)
    {
        // childTemplate is only tested for null; the answer depends on the parent implementing the
        // appendixable interface.
        return childTemplate != null && parent != null && parent.isInstanceOf(APPENDIXABLE_INTERFACE);
    }

    /**
     * @param appendixElement an appendix element; replaces one of the same element type
     */
    synchronized void put(final ConfigElement appendixElement)
    {
        // A replacement keeps the position of the first element of its type: putting A1, B, A2
        // gives A2, B.
        _appendixElements.put(appendixElement.getElementType().getTypeName(), appendixElement);
    }

    /**
     * @return the appendix elements, in the order they were loaded
     */
    public synchronized Collection<ConfigElement> getAppendixElements()
    {
        // An unmodifiable view of the map, not a copy: later put and dispose calls show through
        // it.
        return Collections.unmodifiableCollection(_appendixElements.values());
    }

    /**
     * Forgets all appendix elements.
     */
    public synchronized void dispose()
    {
        _appendixElements.clear();
    }
}
