package com.siemens.fsp.f20.fu20.assign.ui.caad.dialogmodel;

import org.eclipse.jface.viewers.TreeNode;

/**
 * The TypeSelectionModel represents the middle section of the CaAD dialog.
 * 
 * 
 */
public class TypeSelectionModel extends TreeNode {

    /**
     * Creates an instance of specific type of model. Root object of type selection model is delivered to
     * this constructor.
     * @param value Root object of type selection model.
     */
    public TypeSelectionModel(Object value) {
        // The value given here is the root marker of the middle tree, whose children are
        // ZoneModels.
        super(value);
    }

}
