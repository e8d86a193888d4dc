package com.siemens.fsp.f20.fu20.services.presentation.descriptors;

import java.util.Collections;
import java.util.List;

/**
 * A group of editors of a tab of the details view.
 */
public class GroupDescriptor
{
    /**
     * The factory builds the id with String.valueOf of the tool metadata group id.
     */
    private final String _id;

    private final String _name;

    private final boolean _nameVisible;

    private final boolean _frameVisible;

    /**
     * Never empty when built by the factory, which drops groups without shown features.
     */
    private final List<ElementFeatureDescriptor> _features;

    /**
     * @param id the id of the group
     * @param name the name (text key) of the group
     * @param nameVisible <code>true</code> if the name is shown
     * @param frameVisible <code>true</code> if a frame is drawn around the group
     * @param features the features of the group, in their order
     */
    public GroupDescriptor(final String id, final String name, final boolean nameVisible, final boolean frameVisible,
        final List<ElementFeatureDescriptor> features)
    {
        _id = id;
        _name = name;
        _nameVisible = nameVisible;
        _frameVisible = frameVisible;
        // A read-only view, not a copy. The factory passes a list it built itself and does not
        // change it afterwards.
        _features = Collections.unmodifiableList(features);
    }

    /** @return the id of the group */
    public String getId()
    {
        return _id;
    }

    /** @return the name (text key) of the group */
    public String getName()
    {
        return _name;
    }

    /** @return <code>true</code> if the name is shown */
    public boolean isNameVisible()
    {
        return _nameVisible;
    }

    /** @return <code>true</code> if a frame is drawn around the group */
    public boolean isFrameVisible()
    {
        return _frameVisible;
    }

    /** @return the features of the group, in their order */
    public List<ElementFeatureDescriptor> getFeatures()
    {
        return _features;
    }
}
