/*
 * Supplies the tree metadata view id to the inherited copy handling, which does all the copying.
 */
package com.siemens.fsp.f20.fu20.tmdeditor.ui.actions;

import com.siemens.fsp.f20.fu20.core.editors.ui.actions.AbstractCopyHandler;

/**
 * Handler class for copy action.
 *
 */
public class CopyHandler extends AbstractCopyHandler {

    @Override
    protected String getViewId() {
        return "FU20TMDEditorTreeMedatadaViewID";
    }

}
