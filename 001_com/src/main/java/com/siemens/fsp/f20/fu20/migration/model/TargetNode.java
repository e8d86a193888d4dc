package com.siemens.fsp.f20.fu20.migration.model;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

/**
 * This class represents a node of the target configuration.
 */
public class TargetNode extends Node {

    /**
     * New nodes are not assignable until setAssignable(true) is called.
     */
    private boolean _isAssignable = false;

    /**
     * Constructor
     * 
     * @param element
     *            The {@link ConfigElement} which is representing the model element.
     */
    public TargetNode(final ConfigElement element) {
        super(element);
    }

    /**
     * Constructor
     * 
     * @param element
     *            The {@link Object} which is representing the model element.
     */
    public TargetNode(final Object element) {
        super(element);
    }

    /**
     * @return the {@link #_isAssignable}
     */
    public boolean isAssignable() {
        return _isAssignable;
    }

    /**
     * Returns whether or not at least one node of the sub-tree below this node is assignable.
     * 
     * @return Boolean value true if at least one of the children or their children is assignable or false otherwise.
     */
    public boolean hasAssignableChildren() {
        for (Node child : getAllChildren()) {
            // Every descendant must be a TargetNode, or the cast throws. Only descendants are
            // checked, never this node itself.
            if (((TargetNode) child).isAssignable()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Change the assigned status of the node.
     * 
     * @param isAssignable
     *            the {@link #_isAssignable} to set
     */
    public void setAssignable(final boolean isAssignable) {
        _isAssignable = isAssignable;
    }

    /**
     * Gets {@link #getElement()}.
     * 
     * @return ConfigElement
     */
    @Override
    public ConfigElement getElement() {
        return super.getElement();
    }

}
