/*
 * Supplies the view identifier that the inherited delete handler needs, tying deletion to the
 * converter editor's tree view.
 */
package com.siemens.fsp.f20.fu20.convertereditor.actions;

import com.siemens.fsp.f20.fu20.core.editors.ui.actions.AbstractDeleteHandler;

/**
 * <p>
 * Converter table delete handler
 * </p>
 */
public class ConverterTableDeleteHandler extends AbstractDeleteHandler {

    /** {@inheritDoc} */
    @Override
    protected String getViewId() {
        // Same identifier as the other converter table handlers and the tree tester.
        return "ConverterEditorTreeMetadataViewID";
    }

}
