package com.siemens.fsp.f20.fu20.assign.ad.models;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A node of a model of the assign dialog. It has a numeric id, a name id (a resource key or text id), the object it
 * stands for, children and values stored for the presentation (e.g. <code>label.text</code>). Two nodes are equal when
 * they are of the same class, have the same id, name id and object and equal parents, so the nodes of a recalculated
 * model equal the nodes they replace.
 */
public class AssignModelNode
{
    private final int _id;

    private final String _nameId;

    private final Object _element;

    /**
     * The list passed in is kept, not copied. Nodes added to it directly, or through
     * getChildren(), do not get this node as parent; use addChild for that.
     */
    private final List<AssignModelNode> _children;

    private final Map<String, Object> _values = new HashMap<String, Object>();

    private AssignModelNode _parent;

    private int _sortPriority;

    /**
     * @param id the id of the node
     * @param nameId the name id of the node
     * @param element the object the node stands for, may be <code>null</code>
     * @param children the children; the nodes of the list get this node as parent
     */
    public AssignModelNode(final int id, final String nameId, final Object element,
        final List<AssignModelNode> children)
    {
        _id = id;
        _nameId = nameId;
        _element = element;
        _children = children;
        // Each child is re-parented even if it already had a parent, so passing a node to two
        // constructors leaves it under the second one only.
        for (final AssignModelNode child : children)
        {
            child._parent = this;
        }
    }

    /** @return the id of the node */
    public int getId()
    {
        return _id;
    }

    /** @return the name id of the node */
    public String getNameId()
    {
        return _nameId;
    }

    /** @return the object the node stands for, may be <code>null</code> */
    public Object getElement()
    {
        return _element;
    }

    /** @return the children (the list itself) */
    public List<AssignModelNode> getChildren()
    {
        return _children;
    }

    /**
     * Adds a child and makes this node its parent.
     *
     * @param child the child
     */
    public void addChild(final AssignModelNode child)
    {
        _children.add(child);
        // The parent is set after the add, so a list that refuses the add (such as an immutable
        // empty list) leaves the child's parent unchanged.
        child._parent = this;
    }

    /** @return the parent, <code>null</code> for a root */
    public AssignModelNode getParent()
    {
        return _parent;
    }

    /** @return the sort priority; lower ones come first */
    public int getSortPriority()
    {
        return _sortPriority;
    }

    /** @param sortPriority the sort priority */
    public void setSortPriority(final int sortPriority)
    {
        _sortPriority = sortPriority;
    }

    /**
     * Stores a value for the presentation.
     *
     * @param key the key
     * @param value the value
     */
    public void store(final String key, final Object value)
    {
        _values.put(key, value);
    }

    /**
     * @param key the key
     * @return the value stored for the key, <code>null</code> if none
     */
    public Object get(final String key)
    {
        return _values.get(key);
    }

    @Override
    public boolean equals(final Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null || obj.getClass() != getClass())
        {
            return false;
        }
        final AssignModelNode other = (AssignModelNode) obj;
        // Parents are compared with equals, so the check walks up both paths to their roots. Two
        // nodes with the same id and name but in different places are not equal.
        return _id == other._id && equal(_nameId, other._nameId) && equal(_element, other._element)
            && equal(_parent, other._parent);
    }

    private static boolean equal(final Object first, final Object second)
    {
        return first == null ? second == null : first.equals(second);
    }

    @Override
    public int hashCode()
    {
        // Only the id and name id are hashed. They are final, so the hash stays stable when a node
        // is re-parented, and it stays consistent with equals.
        return 31 * _id + (_nameId == null ? 0 : _nameId.hashCode());
    }

    @Override
    public String toString()
    {
        return getClass().getSimpleName() + "[" + _id + ", " + _nameId + "]"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    }
}
