package com.siemens.fsp.turia.i18n.core.media.eclipse;

import org.eclipse.swt.widgets.Display;

/**
 * In the SWT world each widget, image, color, font, etc. belongs
 * to a Display object. If we want to create Images at a global level
 * we should provide one Display object.
 * 
 */

public interface SWTDisplay
{
    /**
     * Returns the Display.
     * @return the Display
     */
    public Display getDisplay();
}
