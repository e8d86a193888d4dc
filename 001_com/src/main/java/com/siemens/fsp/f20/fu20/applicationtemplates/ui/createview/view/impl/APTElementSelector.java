/*
 * An ElementSelector for one perspective whose handleModelChange does nothing, so model changes
 * trigger no handling here.
 */
package com.siemens.fsp.f20.fu20.applicationtemplates.ui.createview.view.impl;

import com.siemens.fsp.f20.fu20.common.ui.adapters.ElementSelector;

public class APTElementSelector extends ElementSelector
{

    public APTElementSelector(String perspectiveId)
    {
        super(perspectiveId);
    }

    protected void handleModelChange()
    {
        // model changes are ignored
    }
}
