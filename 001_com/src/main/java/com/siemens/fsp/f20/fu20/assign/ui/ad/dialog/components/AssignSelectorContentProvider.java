package com.siemens.fsp.f20.fu20.assign.ui.ad.dialog.components;

import com.siemens.fsp.f20.fu20.assign.ad.models.AssignModelNode;

import java.util.Collection;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Tree content of the selectors of the assign dialog: the input is a model node (or a collection of nodes) whose
 * children are the top level elements.
 */
public class AssignSelectorContentProvider implements ITreeContentProvider
{
    /**
     * A zero-length array cannot be changed, so this one instance can be handed to every caller.
     */
    private static final Object[] NO_ELEMENTS = new Object[0];

    @Override
    public Object[] getElements(final Object inputElement)
    {
        // A collection input gives its own items as the top level; any other input gives its
        // children, so a node input hides the node itself.
        if (inputElement instanceof Collection<?>)
        {
            return ((Collection<?>) inputElement).toArray();
        }
        return getChildren(inputElement);
    }

    @Override
    public Object[] getChildren(final Object parentElement)
    {
        // Anything that is not a node, and a node whose child collection is null, has no children.
        if (parentElement instanceof AssignModelNode && ((AssignModelNode) parentElement).getChildren() != null)
        {
            return ((AssignModelNode) parentElement).getChildren().toArray();
        }
        return NO_ELEMENTS;
    }

    @Override
    public Object getParent(final Object element)
    {
        return element instanceof AssignModelNode ? ((AssignModelNode) element).getParent() : null;
    }

    @Override
    public boolean hasChildren(final Object element)
    {
        // True only for a node with a non-empty child collection.
        return getChildren(element).length > 0;
    }

    @Override
    public void dispose()
    {
        // no resources
    }

    @Override
    public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput)
    {
        // the content is read from the input on each request
    }
}
