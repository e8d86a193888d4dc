package com.siemens.fsp.f20.fu20.assign.ad.models;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.List;

/**
 * An element of a destination tree. It is assignable if it is a possible destination, quick assignable if it is
 * also not yet linked by any element, and unloaded while its panel is not loaded.
 */
public class DestinationEntryNode extends AssignModelNode
{
    private final boolean _assignable;

    private final boolean _quickAssignable;

    /**
     * @param id the id of the node
     * @param nameId the name id of the node
     * @param element the element
     * @param children the children
     * @param assignable <code>true</code> if the element is a possible destination
     * @param quickAssignable <code>true</code> if it is also free
     */
    public DestinationEntryNode(final int id, final String nameId, final ConfigElement element,
        final List<AssignModelNode> children, final boolean assignable, final boolean quickAssignable)
    {
        super(id, nameId, element, children);
        _assignable = assignable;
        _quickAssignable = assignable && quickAssignable;
    }

    /** @return <code>true</code> if the element is a possible destination */
    public boolean isAssignable()
    {
        return _assignable;
    }

    /** @return <code>true</code> if the element is a possible destination that no element links yet */
    public boolean isQuickAssignable()
    {
        return _quickAssignable;
    }

    /** @return <code>true</code> if a node below is assignable */
    public boolean hasAssignableChildren()
    {
        for (final AssignModelNode child : getChildren())
        {
            if (child instanceof DestinationEntryNode && (((DestinationEntryNode) child).isAssignable()
                || ((DestinationEntryNode) child).hasAssignableChildren()))
            {
                return true;
            }
        }
        return false;
    }

    /** @return <code>true</code> while the panel of the element is not loaded (the element is read only) */
    public boolean isUnloaded()
    {
        return getElement() instanceof ConfigElement
            && ConfigElement.Status.READONLY.equals(((ConfigElement) getElement()).getStatus());
    }
}
