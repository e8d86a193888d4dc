/*
 * Supplies the active perspective's id, read through CoreUIUtils, as the secondary view id for the
 * editor collapse handling.
 */
package com.siemens.fsp.f20.fu20.core.editors.ui.actions;

import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;

public class CollapseMultiEditorSubTreeHandler extends CollapseEditorSubTreeHandler
{
    /**
     * {@inheritDoc}
     */
    protected String getSecondaryViewId()
    {
        return CoreUIUtils.getActivePerspectiveId();
    }
}
