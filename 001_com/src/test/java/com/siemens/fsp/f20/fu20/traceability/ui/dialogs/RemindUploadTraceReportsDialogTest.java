/*
 * The upload reminder dialog is created with a wait time of zero on a shell of the default
 * display. Right after create, without opening it, its OK button must already be enabled.
 */
package com.siemens.fsp.f20.fu20.traceability.ui.dialogs;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.ToolTextContext;
import com.siemens.fsp.f20.fu20.traceability.ui.plugin.TraceabilityUIPlugin;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/** The upload reminder dialog's button, which is enabled once the wait time has passed. */
class RemindUploadTraceReportsDialogTest
{
    @Test
    void aWaitTimeOfZeroEnablesTheButtonAtOnce() throws Exception
    {
        ToolTextContext.start();
        new TraceabilityUIPlugin();
        // The anonymous subclass adds buttonEnabled because JFace's Dialog.getButton is protected.
        var dialog = new RemindUploadTraceReportsDialog(new Shell(Display.getDefault()), 0)
        {
            boolean buttonEnabled()
            {
                return getButton(OK).isEnabled();
            }
        };
        // create builds the shell and button bar without opening the dialog or running the event
        // loop.
        dialog.create();

        assertTrue(dialog.buttonEnabled());
    }
}
