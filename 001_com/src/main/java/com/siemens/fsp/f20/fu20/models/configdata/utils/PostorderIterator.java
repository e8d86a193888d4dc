package com.siemens.fsp.f20.fu20.models.configdata.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.eclipse.emf.ecore.EObject;

/**
 * Iterates a containment tree in postorder: the children of an element come before the element, and the root
 * comes last. The order is taken when the iterator is created, so visited elements may be removed from the tree
 * while iterating.
 *
 * @param <T>
 *            the type of the elements of the tree
 */
public class PostorderIterator<T extends EObject> implements Iterator<T>
{
    private final List<T> _elements = new ArrayList<T>();

    private int _next = 0;

    /**
     * @param root
     *            the root of the tree
     */
    public PostorderIterator(final T root)
    {
        collect(root);
    }

    @SuppressWarnings("unchecked")
    private void collect(final T element)
    {
        // Children are collected before their element, which gives the postorder; for root R with
        // children A and B the order is A, B, R.
        for (final EObject child : element.eContents())
        {
            // The cast is unchecked, so a child that is not a T only fails where a caller uses the
            // result of next as a T.
            collect((T) child);
        }
        _elements.add(element);
    }

    @Override
    public boolean hasNext()
    {
        return _next < _elements.size();
    }

    @Override
    public T next()
    {
        if (!hasNext())
        {
            throw new NoSuchElementException();
        }
        // Reads the list built in the constructor, so changes to the tree after creation do not
        // change the order.
        return _elements.get(_next++);
    }
}
