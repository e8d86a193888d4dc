package com.siemens.fsp.f20.fu20.update.ui.dialogs;

import com.siemens.fsp.f20.fu20.core.ui.dialogs.PasswordDialog;
import com.siemens.fsp.f20.fu20.perifix.resources.plugin.PerifixResourcesPlugin;
import com.siemens.fsp.f20.fu20.update.services.ModuleInfo;
import com.siemens.fsp.f20.fu20.update.services.UpdateServiceStateListener;
import com.siemens.fsp.f20.fu20.updatepackage.CompatibilityState;
import com.siemens.fsp.turia.security.passwordmanager.PasswordManager;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Display;

/**
 * Some util methods for the UI of the update functionality.
 *
 */
public final class UpdateUiUtils {

    /** ID of the user with the needed access level. */
    private static final int FW_UPDATE_USER_ID_ACCESS_LEVEL4 = 26051968;

    /**
     * Hidden constructor.
     */
    private UpdateUiUtils() {

    }


    /**
     * Checks if user is allowed to perform the fw update.
     * @return {@code true} if the user is allowed to perform the fw update.
     */
    public static boolean vdsCheck() {
        // The skip flag bypasses the password prompt and always grants access.
        if (PerifixResourcesPlugin.getDefault().isSkipVdSCheckFlagSet()) {
            return true;
        }
        boolean validUser = false;

        PasswordManager passwordManager = new PasswordManager();
        PasswordDialog pwDialog = new PasswordDialog(passwordManager, FW_UPDATE_USER_ID_ACCESS_LEVEL4);

        String password = pwDialog.getPassword();

        // A null password means the dialog was cancelled, so the user counts as not valid.
        if (password != null) {
            // The same user id is used for the prompt and the check, so both refer to one access
            // level.
            validUser = passwordManager.check(FW_UPDATE_USER_ID_ACCESS_LEVEL4, password);
        }

        return validUser;
    }

    /**
     * There are different states which will be shown if a Panel is not compatible to the update package.
     * This Method returns the maximum length of those texts.
     * @return The size of the biggest text as a point. (X...Width Y...Height)
     */
    public static Point getMaximumCompatiblityStatusTextSize() {

        // The widest and the tallest text are measured separately, so the result fits every entry
        // even when they differ.
        List<String> statusTextList = new ArrayList<>();

        for (CompatibilityState processStatus : CompatibilityState.values()) {
            statusTextList.add(processStatus.getStatusText());
        }

        return UpdateUiUtils.getMaximumTextSize(statusTextList);
    }

    /**
     * There are different states which will be shown after an update try. Changes of the text should be done in the
     * relevant enum class. This method returns the maximum length of those texts.
     * @return The size of the biggest text as a point. (X...Width Y...Height)
     */
    public static Point getMaximumStatusTextSize() {

        List<String> statusTextList = new ArrayList<>();

        for (UpdateServiceStateListener.UpdateState progressstate : UpdateServiceStateListener.UpdateState.values()) {
            // toString() is measured because it is the text displayed for each update state.
            statusTextList.add(progressstate.toString());
        }

        return UpdateUiUtils.getMaximumTextSize(statusTextList);
    }

    /**
     * There are different states which will be shown during the update process. Changes of the text should be done in
     * the relevant enum class. This method returns the maximum length of those texts.
     * @return The size of the biggest text as a point. (X...Width Y...Height)
     */
    public static Point getMaximumProcessStatusTextSize() {

        List<String> processTextList = new ArrayList<>();

        for (ModuleInfo.ProcessState processState : ModuleInfo.ProcessState.values()) {
            processTextList.add(ModuleInfo.getProcessStatusText(processState));
        }
        return UpdateUiUtils.getMaximumTextSize(processTextList);
    }

    /**
     * Private method which calculates the maximum length of a textArray.
     * @param textData The data which contains the texts.
     * @return The size of the biggest text as a point. (X...Width Y...Height)
     */
    private static Point getMaximumTextSize(List<String> textData) {

        // Display.getCurrent() only has a display on the UI thread, so these methods must be
        // called from there.
        GC gc = new GC(Display.getCurrent());
        // An empty list yields (0, 0).
        Point maxSize = new Point(0, 0);
        Point extentPoint;
        for (String extentText : textData) {
            extentPoint = gc.textExtent(extentText);
            if (extentPoint.x > maxSize.x) {
                maxSize.x = extentPoint.x;
            }
            if (extentPoint.y > maxSize.y) {
                maxSize.y = extentPoint.y;
            }
        }
        // The GC holds a native resource and is released here; an exception from textExtent would
        // skip this.
        gc.dispose();
        return maxSize;
    }

}
