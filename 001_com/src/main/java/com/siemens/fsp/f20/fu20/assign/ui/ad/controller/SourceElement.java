package com.siemens.fsp.f20.fu20.assign.ui.ad.controller;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

/**
 *Container for source assign element and corresponding childGroup.
 */
public class SourceElement {

    /**
     * Fixed at construction; the element and its child group always travel together as a pair.
     */
    private final ConfigElement _element;

    /**
     * The child group of the source element, kept next to it and handed back unchanged by its
     * getter.
     */
    private final String _childGroup;

    /**
     * Constructor.
     * @param element
     *          the source ConfigElement
     * @param childGroup
     *          the childGroup
     */
    public SourceElement(final ConfigElement element, final String childGroup) {
        _element = element;
        _childGroup = childGroup;
    }

    /**
     * Getter.
     * 
     * @return the _element
     */
    public ConfigElement getElement() {
        return _element;
    }

    /**
     * Getter.
     * 
     * @return the _childGroup
     */
    public String getChildGroup() {
        return _childGroup;
    }
}
