package com.siemens.fsp.f20.fu20.services.presentation.registry;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ModelAddress;
import com.siemens.fsp.f20.fu20.services.presentation.model.behaviors.VirtualElementHierarchyBehavior;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Holds the strategies the presentation uses in the current tool mode, e.g. the order of the elements in trees,
 * tables and reports. The strategies are set when the tool mode changes.
 */
public final class PresentationStrategyRegistry
{
    /** Orders config elements by their address; other (virtual) elements keep their order before them. */
    public static final Comparator<Object> ADDRESS_ORDER = new ElementComparator(new ModelAddress.AddressComparator());

    private static final PresentationStrategyRegistry INSTANCE = new PresentationStrategyRegistry();

    /**
     * Starts with the address order, so elements can be sorted before any tool mode initializer
     * has run.
     */
    private Comparator<Object> _elementComparator = ADDRESS_ORDER;

    private VirtualElementHierarchyBehavior _virtualElementHierarchyBehavior = null;

    private TextSuffixDecorationBehavior _textSuffixDecorationBehavior = TextSuffixDecorationBehavior.NONE;

    private PresentationStrategyRegistry()
    {
        // singleton
    }

    public static PresentationStrategyRegistry getInstance()
    {
        return INSTANCE;
    }

    /**
     * @return the order of the elements shown side by side
     */
    public synchronized Comparator<Object> getElementComparator()
    {
        return _elementComparator;
    }

    public synchronized void setElementComparator(final Comparator<Object> elementComparator)
    {
        // Null restores the address order, so the getter never returns null.
        _elementComparator = elementComparator == null ? ADDRESS_ORDER : elementComparator;
    }

    /**
     * @return how the group nodes of the tree are built, <code>null</code> before the tool mode was set up
     */
    public synchronized VirtualElementHierarchyBehavior getVirtualElementHierarchyBehavior()
    {
        return _virtualElementHierarchyBehavior;
    }

    public synchronized void setVirtualElementHierarchyBehavior(final VirtualElementHierarchyBehavior behavior)
    {
        // Null is accepted and kept; callers of the getter must handle null.
        _virtualElementHierarchyBehavior = behavior;
    }

    /**
     * @return how texts shown for features (tool tips) are decorated in the current tool mode
     */
    public synchronized TextSuffixDecorationBehavior getTextSuffixDecorationBehavior()
    {
        return _textSuffixDecorationBehavior;
    }

    public synchronized void setTextSuffixDecorationBehavior(final TextSuffixDecorationBehavior behavior)
    {
        // Null restores NONE, so the getter never returns null and callers can always call
        // decorate.
        _textSuffixDecorationBehavior = behavior == null ? TextSuffixDecorationBehavior.NONE : behavior;
    }

    /**
     * Orders config elements by the given order; an element that is no config element sorts before them and keeps
     * its place among its kind.
     */
    public static class ElementComparator implements Comparator<Object>, Serializable
    {
        private static final long serialVersionUID = 1L;

        private final Comparator<ConfigElement> _configElementComparator;

        public ElementComparator(final Comparator<ConfigElement> configElementComparator)
        {
            _configElementComparator = configElementComparator;
        }

        @Override
        public int compare(final Object o1, final Object o2)
        {
            final boolean isElement1 = o1 instanceof ConfigElement;
            final boolean isElement2 = o2 instanceof ConfigElement;
            // Only two config elements go to the wrapped order.
            if (isElement1 && isElement2)
            {
                return _configElementComparator.compare((ConfigElement) o1, (ConfigElement) o2);
            }
            // Boolean.compare(false, true) is -1, so a non-config element sorts before a config
            // element. Two non-config elements compare as 0, so a stable sort keeps their order.
            return Boolean.compare(isElement1, isElement2);
        }
    }
}
