package com.siemens.fsp.f20.fu20.services.presentation.model;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.List;

/**
 * The node of a T-branch of a line in the presentation tree: it stands below the line element and holds the
 * elements on the branch.
 */
public class TBranchElement extends UIElement
{
    private final List<ConfigElement> _children;

    /**
     * @param parent the line element
     * @param name the name of the branch
     * @param children the elements on the branch
     */
    public TBranchElement(final ConfigElement parent, final String name, final List<ConfigElement> children)
    {
        super(parent, name);
        // The list is kept as given, not copied, so later changes by the caller show through
        // getChildren.
        _children = children;
    }

    @Override
    public ConfigElement getParent()
    {
        // The cast holds because the constructor accepts only a ConfigElement parent.
        return (ConfigElement)super.getParent();
    }

    /**
     * @return the elements on the branch
     */
    public List<ConfigElement> getChildren()
    {
        return _children;
    }
}
