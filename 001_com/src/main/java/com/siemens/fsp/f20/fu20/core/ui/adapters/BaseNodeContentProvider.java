/*
 * Feeds a JFace tree or list viewer: getElements picks the top level from the input, and
 * getChildren, getParent and hasChildren follow BaseNode links from there. Anything that is not a
 * BaseNode is a leaf with no parent.
 */
package com.siemens.fsp.f20.fu20.core.ui.adapters;

import com.siemens.fsp.f20.fu20.common.toolmodel.BaseNode;

import java.util.Collection;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;

/**
 * Content of a tree (or list) of {@link BaseNode}s: a node input shows its children, a collection or array its
 * elements.
 */
public class BaseNodeContentProvider extends ArrayContentProvider implements ITreeContentProvider
{
    @Override
    public Object[] getElements(final Object inputElement)
    {
        // A BaseNode input shows its children, not itself; a collection or array is flattened by
        // ArrayContentProvider; any other input, null included, gives an empty array.
        return inputElement instanceof BaseNode ? getChildren(inputElement)
            : inputElement instanceof Collection<?> || inputElement instanceof Object[]
                ? super.getElements(inputElement) : new Object[0];
    }

    @Override
    public Object[] getChildren(final Object parentElement)
    {
        return parentElement instanceof BaseNode ? ((BaseNode)parentElement).getChildren().toArray() : new Object[0];
    }

    @Override
    public Object getParent(final Object element)
    {
        return element instanceof BaseNode ? ((BaseNode)element).getParent() : null;
    }

    @Override
    public boolean hasChildren(final Object element)
    {
        return element instanceof BaseNode && ((BaseNode)element).hasChildren();
    }
}
