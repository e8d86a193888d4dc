package com.siemens.fsp.f20.fu20.assign.ui.caad.dialogmodel;

import org.eclipse.jface.viewers.TreeNode;

/**
 * The DestinationSelectionModel represents the lefthand section of the CaAD dialog.
 *
 *
 */
public class DestinationSelectionModel extends TreeNode {

    /**
     * Creates an instance of specific type of model. Root object of destination selection model is delivered to
     * this constructor.
     * @param value Root object of destination selection model.
     */
    public DestinationSelectionModel(Object value) {
        // The value given here is the root marker of the left-hand tree.
        super(value);
    }
}
