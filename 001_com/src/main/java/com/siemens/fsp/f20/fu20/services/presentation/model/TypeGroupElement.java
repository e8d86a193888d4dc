package com.siemens.fsp.f20.fu20.services.presentation.model;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.ArrayList;
import java.util.List;

/**
 * The node below a {@link GroupElement} that gathers the children of the group of one element type; its name is the
 * type name.
 */
public class TypeGroupElement extends UIElement
{
    /**
     * @param parent the group
     * @param typeName the name of the element type of the gathered children
     */
    public TypeGroupElement(final GroupElement parent, final String typeName)
    {
        super(parent, typeName);
    }

    @Override
    public GroupElement getParent()
    {
        return (GroupElement)super.getParent();
    }

    /**
     * @return the children of the group whose element type has the name of this node
     */
    public List<ConfigElement> getChildren()
    {
        // Built anew on every call from the group's current children, so it follows changes to the
        // group; empty if no child has the type.
        final List<ConfigElement> children = new ArrayList<ConfigElement>();
        for (final ConfigElement child : getParent().getChildren())
        {
            // The match on the type name is exact and case-sensitive.
            if (getName().equals(child.getElementType().getTypeName()))
            {
                children.add(child);
            }
        }
        return children;
    }
}
