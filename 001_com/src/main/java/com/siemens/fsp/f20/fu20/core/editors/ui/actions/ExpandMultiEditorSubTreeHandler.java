package com.siemens.fsp.f20.fu20.core.editors.ui.actions;

import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;

/**
 * This class defines the class which handles the expand derived from the tree viewer using the active perspective id.
 */
public class ExpandMultiEditorSubTreeHandler extends ExpandEditorSubTreeHandler
{
    /**
     * {@inheritDoc}
     */
    protected String getPerspectiveId()
    {
        // The active perspective Id picks the tree instance, so expansion acts on the view of the
        // current perspective.
        return CoreUIUtils.getActivePerspectiveId();
    }
}
