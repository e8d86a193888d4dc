/*
 * Supplies the view identifier that the inherited cut handler needs, tying cutting to the
 * converter editor's tree view.
 */
package com.siemens.fsp.f20.fu20.convertereditor.actions;

import com.siemens.fsp.f20.fu20.core.editors.ui.actions.AbstractCutHandler;

/**
 * <p>
 * Converter table cut handler
 * </p>
 */
public class ConverterTableCutHandler extends AbstractCutHandler {

    /** {@inheritDoc} */
    @Override
    protected String getViewId() {
        // Same identifier as the other converter table handlers and the tree tester.
        return "ConverterEditorTreeMetadataViewID";
    }

}
