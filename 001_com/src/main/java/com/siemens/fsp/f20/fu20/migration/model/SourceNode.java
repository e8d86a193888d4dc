package com.siemens.fsp.f20.fu20.migration.model;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

/**
 * This class represents a node of the source configuration.
 */
public class SourceNode extends Node {

    private boolean _isActive = false;

    /**
     * Constructor
     * 
     * @param element
     *            The {@link ConfigElement} which is representing the model element.
     */
    public SourceNode(final ConfigElement element) {
        super(element);
    }

    /**
     * Constructor
     * 
     * @param element
     *            The {@link Object} which is representing the model element.
     */
    public SourceNode(final Object element) {
        super(element);
    }

    /**
     * Returns whether or not at least one node of the sub-tree below this node is active.
     * 
     * @return Boolean value true if at least one of the children or their children is active or false otherwise.
     */
    public boolean hasActiveChildren() {
        // Every descendant is cast to SourceNode, so any plain Node in this subtree causes a
        // ClassCastException.
        for (Node child : getAllChildren()) {
            if (((SourceNode) child).isActive()) {
                return true;
            }
        }

        return false;
    }

    /**
     * @return the {@link #_isActive}
     */
    public boolean isActive() {
        return _isActive;
    }

    /**
     * @param isActive
     *            the {@link #_isActive} to set
     */
    public void setActive(final boolean isActive) {
        _isActive = isActive;
    }
}
