package com.siemens.fsp.f20.fu20.security.licensemanagment.ui.plugin;

import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.security.lrcservice.LRCMessageDialogCallback;
import com.siemens.fsp.f20.fu20.security.lrcservice.LRCServiceFactory;

import org.eclipse.ui.PlatformUI;

/**
 * Registers a message dialog callback via {@link LRCServiceFactory#registerMessageDialogCallback}.
 * Whenever the LRC service wants to perform an action that needs confirmation, the method canPerformAction is called.
 */
public class LRCServiceCallbackInstaller implements Runnable {

    public static boolean dialogSuppressed = false;

    @Override
    public void run() {
        LRCServiceFactory.registerMessageDialogCallback(new LRCMessageDialogCallback() {

            @Override
            public boolean canPerformAction(String inMessage, String inReason) {

                boolean suppressed = dialogSuppressed;
                // the question is skipped when suppressed or while the workbench is closing
                boolean result = PlatformUI.getWorkbench().isClosing();
                if (!suppressed)
                    result = result || UserInteractionDialog.questionYesCancel(inMessage, inReason);

                if (LicenseManagmentUIPlugin.invertFlag)
                    dialogSuppressed = !suppressed;

                return result;
            }
        });

    }

}
