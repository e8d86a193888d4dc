/*
 * Supplies the tree metadata view id to the inherited cut handling, which does all the cutting.
 */
package com.siemens.fsp.f20.fu20.tmdeditor.ui.actions;

import com.siemens.fsp.f20.fu20.core.editors.ui.actions.AbstractCutHandler;

/**
 * Handler class for cut action.
 *
 */
public class CutHandler extends AbstractCutHandler {

    @Override
    protected String getViewId() {
        return "FU20TMDEditorTreeMedatadaViewID";
    }

}
