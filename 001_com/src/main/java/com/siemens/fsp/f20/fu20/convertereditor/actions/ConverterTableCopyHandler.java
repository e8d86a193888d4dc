/*
 * Supplies the view identifier that the inherited copy handler needs, tying copying to the
 * converter editor's tree view.
 */
package com.siemens.fsp.f20.fu20.convertereditor.actions;

import com.siemens.fsp.f20.fu20.core.editors.ui.actions.AbstractCopyHandler;

/**
 * <p>
 * Converter table copy handler
 * </p>
 */
public class ConverterTableCopyHandler extends AbstractCopyHandler {

    /** {@inheritDoc} */
    @Override
    protected String getViewId() {
        // Same identifier as the other converter table handlers and the tree tester.
        return "ConverterEditorTreeMetadataViewID";
    }

}
