/*
 * Supplies the view identifier that the inherited paste handler needs, tying pasting to the
 * converter editor's tree view.
 */
package com.siemens.fsp.f20.fu20.convertereditor.actions;

import com.siemens.fsp.f20.fu20.core.editors.ui.actions.AbstractPasteHandler;

/**
 * <p>
 * Converter table paste handler
 * </p>
 */
public class ConverterTablePasteHandler extends AbstractPasteHandler {

    /** {@inheritDoc} */
    @Override
    protected String getViewId() {
        // Same identifier as the other converter table handlers and the tree tester.
        return "ConverterEditorTreeMetadataViewID";
    }

}
