package com.siemens.fsp.f20.fu20.assign.ad.models;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the type model: the root, a part (main or predefined selectors) or a group of entries. A group is active
 * if one of its entries is active and selectable (chosen with all its entries) if all of its entries are active.
 */
public class TypeNode extends AssignModelNode
{
    /**
     * @param id the id of the node
     * @param nameId the name id of the node
     * @param element the selector of the tool metadata the node stands for, may be <code>null</code>
     * @param children the children
     */
    public TypeNode(final int id, final String nameId, final Object element, final List<AssignModelNode> children)
    {
        super(id, nameId, element, children);
    }

    /** @return the children that are type nodes */
    public List<TypeNode> getTypedChildren()
    {
        final List<TypeNode> typedChildren = new ArrayList<TypeNode>(getChildren().size());
        for (final AssignModelNode child : getChildren())
        {
            if (child instanceof TypeNode)
            {
                typedChildren.add((TypeNode) child);
            }
        }
        return typedChildren;
    }

    /** @return <code>true</code> if one of the type nodes below can be used for the source element */
    public boolean isActive()
    {
        // The check is recursive. It ends at TypeEntryNode, whose flag is set from outside, so a
        // group with no entries below it is never active.
        for (final TypeNode child : getTypedChildren())
        {
            if (child.isActive())
            {
                return true;
            }
        }
        return false;
    }

    /**
     * @return <code>true</code> for a group whose children are all active entries, so the whole group can be chosen
     */
    public boolean isSelectable()
    {
        final List<TypeNode> children = getTypedChildren();
        // An empty group is not selectable. Otherwise it would pass the loop below with nothing
        // checked.
        if (children.isEmpty())
        {
            return false;
        }
        for (final TypeNode child : children)
        {
            // A nested group makes the parent unselectable even if all entries below it are
            // active; only direct entries count.
            if (!(child instanceof TypeEntryNode) || !child.isActive())
            {
                return false;
            }
        }
        return true;
    }
}
