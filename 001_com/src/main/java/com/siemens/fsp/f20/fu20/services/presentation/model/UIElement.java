package com.siemens.fsp.f20.fu20.services.presentation.model;

import java.util.Objects;

/**
 * A node of the presentation tree that is not an element of the model (a group, a type group, an append row, ...).
 * It hangs below a parent node and has a name; two nodes of the same class with the same parent and name are equal,
 * so a node built again stands for the same node of the tree.
 */
public abstract class UIElement
{
    private final Object _parent;

    private final String _name;

    /**
     * @param parent the parent node in the presentation tree
     * @param name the name of the node
     */
    protected UIElement(final Object parent, final String name)
    {
        _parent = parent;
        _name = name;
    }

    /**
     * @return the parent node in the presentation tree
     */
    public Object getParent()
    {
        return _parent;
    }

    public String getName()
    {
        return _name;
    }

    @Override
    public boolean equals(final Object object)
    {
        if (this == object)
        {
            return true;
        }
        // Exact class comparison rather than instanceof, so nodes of different classes with the
        // same parent and name stay unequal.
        if (object == null || object.getClass() != getClass())
        {
            return false;
        }
        final UIElement other = (UIElement)object;
        // The parent is compared with equals, so for a parent that is itself a UIElement the
        // comparison goes on up the tree.
        return Objects.equals(_parent, other._parent) && Objects.equals(_name, other._name);
    }

    @Override
    public int hashCode()
    {
        // The class name is hashed too, to agree with equals, which also requires the same class.
        return Objects.hash(getClass().getName(), _parent, _name);
    }

    @Override
    public String toString()
    {
        return getClass().getSimpleName() + '[' + _name + ']';
    }
}
