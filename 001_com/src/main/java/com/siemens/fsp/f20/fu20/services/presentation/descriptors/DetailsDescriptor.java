package com.siemens.fsp.f20.fu20.services.presentation.descriptors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The layout of the details view for a selection: its tabs, their groups and the features shown in them.
 */
public class DetailsDescriptor
{
    private final List<TabDescriptor> _tabs;

    /**
     * @param tabs the tabs, in their order
     */
    public DetailsDescriptor(final List<TabDescriptor> tabs)
    {
        // A read-only view, not a copy, so later changes to the given list still show through.
        _tabs = Collections.unmodifiableList(tabs);
    }

    /** @return the tabs, in their order */
    public List<TabDescriptor> getTabs()
    {
        return _tabs;
    }

    /** @return the names of the features of all tabs, in their order; a new list on each call */
    public List<String> getAllFeaturesNames()
    {
        final List<String> result = new ArrayList<String>();
        for (final TabDescriptor tab : _tabs)
        {
            result.addAll(tab.getAllFeaturesNames());
        }
        return result;
    }

    /**
     * @param name the name of a feature
     * @return the descriptor of the feature, <code>null</code> if it is not shown
     */
    public ElementFeatureDescriptor getFeatureDescriptor(final String name)
    {
        for (final TabDescriptor tab : _tabs)
        {
            for (final GroupDescriptor group : tab.getGroups())
            {
                for (final ElementFeatureDescriptor feature : group.getFeatures())
                {
                    // Searches tab, then group, then feature order, and returns the first feature
                    // with the name, so a duplicated name resolves to its first occurrence.
                    if (feature.getName().equals(name))
                    {
                        return feature;
                    }
                }
            }
        }
        return null;
    }

    /**
     * @return <code>true</code> if a feature is a virtual property, whose editors depend on the elements shown
     */
    public boolean hasDynamicPart()
    {
        for (final TabDescriptor tab : _tabs)
        {
            for (final GroupDescriptor group : tab.getGroups())
            {
                for (final ElementFeatureDescriptor feature : group.getFeatures())
                {
                    // A feature counts as virtual only when its target path is non-empty.
                    if (feature.isVirtual())
                    {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
