package com.siemens.fsp.f20.fu20.core.ui.actions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.AboutDialog;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.ui.PlatformUI;

/**
 * Handler for the about command; the dialog is opened inside a busy indicator on the workbench
 * display.
 */
public class AboutHandler extends BaseAbstractHandler {
  /**
   * Method which opens the about Dialog
   */
  @Override
  protected void doExecute(final ExecutionEvent executionEvent) throws ToolBaseException {

    /*****************************************************************************
    * Returns the device (if any) that the receiver is currently using.          *
    * If a thread other than the UI thread calls getDisplay() for a              *
    * widget, it will either fail or return the display for another UI thread.   *
    * Threads in SWT must interact only with widgets created on the same         *
    * UI thread. Therefore the display returned by getDisplay() is correct.      *
    *****************************************************************************/
    BusyIndicator.showWhile(PlatformUI.getWorkbench().getDisplay(), new Runnable() {
      @Override
      public void run() {

        /***********************************************************
        * Open the AboutDialog, set it to modal and close it after *
        * the user has confirmed it.                               *
        ***********************************************************/
        AboutDialog aboutDialog = new AboutDialog(CoreUIUtils.getWorkbenchWindowShell());
        // Blocking open makes open() return only after the user dismisses the dialog, so close()
        // runs afterwards and releases it.
        aboutDialog.setBlockOnOpen(true);
        aboutDialog.open();
        aboutDialog.close();
      }
    });
  }
}
