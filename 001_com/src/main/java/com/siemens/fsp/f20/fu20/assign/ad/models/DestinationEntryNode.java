package com.siemens.fsp.f20.fu20.assign.ad.models;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.List;

/**
 * An element of a destination tree. It is assignable if it is a possible destination, unloaded while its panel is not
 * loaded, and quick assignable if it is assignable and loaded (it can be assigned without loading its panel first).
 */
public class DestinationEntryNode extends AssignModelNode
{
    private final boolean _assignable;

    /**
     * @param id the id of the node
     * @param nameId the name id of the node
     * @param element the element
     * @param children the children
     * @param assignable <code>true</code> if the element is a possible destination
     */
    public DestinationEntryNode(final int id, final String nameId, final ConfigElement element,
        final List<AssignModelNode> children, final boolean assignable)
    {
        super(id, nameId, element, children);
        _assignable = assignable;
    }

    /** @return <code>true</code> if the element is a possible destination */
    public boolean isAssignable()
    {
        return _assignable;
    }

    /** @return <code>true</code> if the element is a possible destination whose panel is loaded */
    public boolean isQuickAssignable()
    {
        // A node whose element is not a ConfigElement is never unloaded, so it is quick assignable
        // whenever it is assignable.
        return _assignable && !isUnloaded();
    }

    /** @return <code>true</code> if a node below is assignable */
    public boolean hasAssignableChildren()
    {
        for (final AssignModelNode child : getChildren())
        {
            // The search goes through non-assignable entries at any depth. Children that are not
            // entries are skipped together with everything below them.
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
        // Only the READONLY status counts as unloaded; any other status, or none, means the panel
        // is loaded.
        return getElement() instanceof ConfigElement
            && ConfigElement.Status.READONLY.equals(((ConfigElement) getElement()).getStatus());
    }
}
