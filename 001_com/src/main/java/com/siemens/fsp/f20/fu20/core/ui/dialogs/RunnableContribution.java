package com.siemens.fsp.f20.fu20.core.ui.dialogs;

import org.eclipse.swt.graphics.Image;

/**
 * This class is used to provide the data to popup text contributions.
 */
public interface RunnableContribution
{
    /**
     * Provides the text that should be used for the menu.
     * 
     * @return text of the new menu entry.
     */
    String getText();

    /**
     * Provides the text that should be used as the tool tip for the button.
     * 
     * @return text of the tool tip.
     */
    String getToolTipText();

    /**
     * Provides the image that should be used for the menu.
     * 
     * @return image of the new menu entry.
     */
    Image getImage();

    /**
     * Provides the runnable that should be executed when the menu button is clicked.
     * 
     * @return the runnable for execution.
     */
    Runnable getRunnable();

}
