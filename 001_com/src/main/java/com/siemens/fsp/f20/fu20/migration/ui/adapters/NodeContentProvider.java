package com.siemens.fsp.f20.fu20.migration.ui.adapters;

import com.siemens.fsp.f20.fu20.migration.model.Node;

import org.eclipse.jface.viewers.ITreeContentProvider;

/**
 * Tree content of the migration source and target trees: the input node is the invisible root, so
 * the tree shows its children and their subtrees.
 */
public class NodeContentProvider implements ITreeContentProvider
{
    @Override
    public Object[] getElements(final Object inputElement)
    {
        // The input is the invisible root, so the top-level elements are its children.
        return getChildren(inputElement);
    }

    @Override
    public Object[] getChildren(final Object parentElement)
    {
        // Anything that is not a Node has no children: an empty array is returned, never null.
        return parentElement instanceof Node ? ((Node) parentElement).getChildren().toArray() : new Object[0];
    }

    @Override
    public Object getParent(final Object element)
    {
        // Returns null for anything that is not a Node.
        return element instanceof Node ? ((Node) element).getParent() : null;
    }

    @Override
    public boolean hasChildren(final Object element)
    {
        // The children are asked for directly, because the invisible target root refuses
        // hasChildren().
        return element instanceof Node && !((Node) element).getChildren().isEmpty();
    }
}
