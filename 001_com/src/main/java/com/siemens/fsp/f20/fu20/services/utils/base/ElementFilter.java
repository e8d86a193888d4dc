package com.siemens.fsp.f20.fu20.services.utils.base;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

/**
 * Decides which elements removeChildren keeps. A rejected element is removed together with its
 * whole subtree.
 */
public interface ElementFilter {
    /**
     * Method to accept or not accept an element, normally using the <code>instanceOf</code> of the
     * given element.
     * 
     * @param element
     *            object to be examined.
     * @return <code>true</code> == accepted, <code>false</code> otherwise
     */
    boolean accept(final ConfigElement element);
}
