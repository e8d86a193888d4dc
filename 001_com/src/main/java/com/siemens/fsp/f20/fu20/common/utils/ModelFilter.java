package com.siemens.fsp.f20.fu20.common.utils;

/**
 * Decides whether an element of a model tree is shown below its parent.
 */
public interface ModelFilter
{
    /**
     * @param parentElement the parent of the element
     * @param element the element to check
     * @return <code>true</code> if the element passes the filter
     */
    boolean accept(Object parentElement, Object element);
}
