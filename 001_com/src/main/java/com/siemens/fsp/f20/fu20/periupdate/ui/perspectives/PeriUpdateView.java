package com.siemens.fsp.f20.fu20.periupdate.ui.perspectives;

import com.siemens.fsp.f20.fu20.core.ui.perspectives.BackgroudView;

import org.eclipse.swt.graphics.Image;

public class PeriUpdateView extends BackgroudView
{

    /**
     * Empty method to hide the default FU20 image.
     */
    @Override
    protected final Image getBackgroundImage()
    {
        // Returning null instead of an image suppresses the inherited default background.
        return null;
    }
}
