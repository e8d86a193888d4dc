package com.siemens.fsp.f20.fu20.ui.findandreplace.service;

/**
 * The find and replace service of a perspective: knows the elements found by the last search.
 */
public interface FaRService
{
    /**
     * @param element an element shown in the perspective
     * @return <code>true</code> if the element was found by the last search
     */
    boolean isInResult(Object element);
}
