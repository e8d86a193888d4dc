package com.siemens.fsp.f20.fu20.assign.ad.models;

import com.siemens.fsp.f20.fu20.common.toolmodel.Taskcard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The root of a destination tree: the root element of the site shown for one category (task card), with the task
 * cards that hold possible destinations.
 */
public class DestinationNode extends AssignModelNode
{
    private final List<Taskcard> _taskCardIds;

    private final Taskcard _initialTaskCard;

    private final boolean _serialNumberAvailable;

    /**
     * @param id the id of the node
     * @param nameId the name id of the node
     * @param element the root element of the tree
     * @param children the children
     * @param taskCardIds the task cards holding possible destinations
     * @param initialTaskCard the task card the tree is built for
     * @param serialNumberAvailable <code>true</code> if the possible destinations have serial numbers
     */
    public DestinationNode(final int id, final String nameId, final Object element,
        final List<AssignModelNode> children, final List<Taskcard> taskCardIds, final Taskcard initialTaskCard,
        final boolean serialNumberAvailable)
    {
        super(id, nameId, element, children);
        // The task cards are copied, so later changes to the caller's list do not reach the node,
        // and callers cannot change the returned list.
        _taskCardIds = Collections.unmodifiableList(new ArrayList<Taskcard>(taskCardIds));
        _initialTaskCard = initialTaskCard;
        _serialNumberAvailable = serialNumberAvailable;
    }

    /** @return the task cards holding possible destinations */
    public List<Taskcard> getTaskCardIds()
    {
        return _taskCardIds;
    }

    /** @return the task card the tree is built for */
    public Taskcard getInitialTaskCard()
    {
        return _initialTaskCard;
    }

    /** @return <code>true</code> if the possible destinations have serial numbers */
    public boolean isSerialNumberAvailable()
    {
        return _serialNumberAvailable;
    }

    /** @return the assignable entry nodes of the tree, depth first in child order */
    public List<DestinationEntryNode> getAssignableEntryNodes()
    {
        final List<DestinationEntryNode> result = new ArrayList<DestinationEntryNode>();
        collectAssignable(this, result);
        return result;
    }

    /**
     * Pre-order: a node is added before the nodes below it. The walk continues below nodes that
     * are not assignable and below nodes that are not entries, so deeper destinations are still
     * found.
     */
    private static void collectAssignable(final AssignModelNode node, final List<DestinationEntryNode> result)
    {
        for (final AssignModelNode child : node.getChildren())
        {
            if (child instanceof DestinationEntryNode && ((DestinationEntryNode) child).isAssignable())
            {
                result.add((DestinationEntryNode) child);
            }
            collectAssignable(child, result);
        }
    }
}
