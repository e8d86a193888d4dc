package com.siemens.fsp.f20.fu20.common.ui.interfaces;

import org.eclipse.swt.widgets.Shell;

/**
 * A dialog a controller can steer.
 */
public interface Controlable
{
    /**
     * Closes the dialog.
     */
    void closeDialog();

    /**
     * @return the shell of the dialog
     */
    Shell getDialogShell();

    /**
     * @param title the title of the dialog
     */
    void setDialogTitle(String title);
}
