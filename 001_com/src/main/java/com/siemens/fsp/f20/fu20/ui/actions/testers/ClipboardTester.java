package com.siemens.fsp.f20.fu20.ui.actions.testers;

import com.siemens.fsp.f20.fu20.common.ui.actions.testers.BaseConsolidatedTester;

import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.TransferData;
import org.eclipse.ui.PlatformUI;

/**
 * Check if the Clipboard contains the correct type of data and if the intended action should be enabled or disabled.
 * 
 * 
 */
public class ClipboardTester extends BaseConsolidatedTester {

    public static final String VALUES_IN_CLIPBOARD = "valuesInClipboard"; //$NON-NLS-1$

    /**
     * This method is returning true or false depending on if the property can be fulfilled. Check if the property is
     * valuesInClipboard and if it is return true if it contains the correct type of data.
     * 
     * @param receiver
     *            The receiver never hold any value since there are no objects modeled in the UI.
     * @param property
     *            Must be VALUES_IN_CLIPBOARD to be enabled.
     * @param args
     *            Never, no arguments can be passed from the expression.
     * @param expectedValue
     *            Never, no expected value can be used in this tester for that matter.
     * @return True if the intended action should be enabled else false
     */
    @Override
    protected boolean doTest(Object receiver, String property, Object[] args, Object expectedValue) {

        boolean valuesInClipboard = false;

        // Any other property answers false without touching the clipboard.
        if (VALUES_IN_CLIPBOARD.equals(property)) {
            // A new Clipboard is created on every test and freed again below, so no native
            // clipboard handle outlives the call. It needs the workbench display, so this runs
            // only once the workbench exists.
            Clipboard clipboard = new Clipboard(PlatformUI.getWorkbench().getDisplay());

            TransferData[] availableTypes = clipboard.getAvailableTypes();
            for (TransferData transferData : availableTypes) {

                // Any text flavour is enough to enable the action. Other formats leave the result
                // false, and so does an empty clipboard.
                if (TextTransfer.getInstance().isSupportedType(transferData)) {
                    valuesInClipboard = true;
                    /* One representation is enough */
                    break;
                }
            }
            // Dispose is reached on every path through the property branch, because the loop only
            // breaks and never returns early.
            clipboard.dispose();
        }

        return valuesInClipboard;

    }
}
