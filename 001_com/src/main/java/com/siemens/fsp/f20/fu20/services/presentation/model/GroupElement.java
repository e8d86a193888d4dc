package com.siemens.fsp.f20.fu20.services.presentation.model;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.List;

/**
 * The node of a child group of an element in the presentation tree: it stands below the element and shows the
 * children the element holds in the child group of its name.
 */
public class GroupElement extends UIElement
{
    /**
     * @param parent the element owning the child group
     * @param childGroupName the name of the child group
     */
    public GroupElement(final ConfigElement parent, final String childGroupName)
    {
        super(parent, childGroupName);
    }

    /**
     * @return the element owning the child group
     */
    @Override
    public ConfigElement getParent()
    {
        // The constructor takes only a ConfigElement as parent, which is what this cast relies on.
        return (ConfigElement)super.getParent();
    }

    /**
     * @return the children of the parent in the child group, as the model holds them now
     */
    public List<ConfigElement> getChildren()
    {
        // This is read from the parent on every call and never cached, so it follows changes to
        // the group; the node's name is the group name.
        return getParent().getChildren(getName());
    }
}
