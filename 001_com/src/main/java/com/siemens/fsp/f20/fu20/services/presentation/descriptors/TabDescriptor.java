package com.siemens.fsp.f20.fu20.services.presentation.descriptors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A tab of the details view.
 */
public class TabDescriptor
{
    private final String _id;

    private final String _name;

    private final List<GroupDescriptor> _groups;

    /**
     * @param id the id of the tab
     * @param name the name (text key) of the tab
     * @param groups the groups of the tab, in their order
     */
    public TabDescriptor(final String id, final String name, final List<GroupDescriptor> groups)
    {
        _id = id;
        _name = name;
        // A read-only view of the given list, not a copy.
        _groups = Collections.unmodifiableList(groups);
    }

    /** @return the id of the tab */
    public String getId()
    {
        return _id;
    }

    /** @return the name (text key) of the tab */
    public String getName()
    {
        return _name;
    }

    /** @return the groups of the tab, in their order */
    public List<GroupDescriptor> getGroups()
    {
        return _groups;
    }

    /** @return the names of the features of all groups, in their order */
    public List<String> getAllFeaturesNames()
    {
        // A new list on each call; callers may change it without affecting the tab.
        final List<String> result = new ArrayList<String>();
        for (final GroupDescriptor group : _groups)
        {
            for (final ElementFeatureDescriptor feature : group.getFeatures())
            {
                result.add(feature.getName());
            }
        }
        return result;
    }
}
