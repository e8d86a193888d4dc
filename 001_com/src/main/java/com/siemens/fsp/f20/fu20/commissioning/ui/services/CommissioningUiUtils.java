package com.siemens.fsp.f20.fu20.commissioning.ui.services;

import com.siemens.fsp.f20.fu20.commissioning.ui.plugin.CommissioningUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;

import org.eclipse.swt.widgets.Widget;

/**
 * Some useful methods for the Commissioning UI.
 */
public abstract class CommissioningUiUtils {

    /**
     * Returns null when no ModelHolder instance exists, so callers must handle a missing site.
     */
    public static final Site getSiteConfiguration() {
        final ModelHolder modelHolder = ModelHolder.getInstance();
        return modelHolder == null ? null : modelHolder.getSite();
    }

    /**
     * Opens a {@link UserInteractionDialog} with "Yes" and "Cancel" buttons and title from
     * {@link CoreUIResourceKeys#DEFAULT_CONFIRMATION_DIALOG_TITLE}.
     *
     * @param mesageKey resource key to be used as dialog text.
     *
     * @return true if "Yes" button has been pressed, false for "Cancel".
     */
    public static boolean questionYesCancel(final String mesageKey) {
        // The title comes from the CoreUI plugin's resources, but the message key is looked up in
        // the Commissioning UI plugin's resources.
        return UserInteractionDialog.questionYesCancel(
                CoreUIPlugin.getDefault().getResourceString(CoreUIResourceKeys.DEFAULT_CONFIRMATION_DIALOG_TITLE),
                CommissioningUIPlugin.getDefault().getResourceString(mesageKey));
    }

    /**
     * Disposes the specified widgets.
     *
     * @param widgets widgets to dispose.
     */
    public static void dispose(final Widget... widgets) {
        // Widgets that are not available are skipped, so disposing twice or passing stale widgets
        // does nothing.
        for (Widget widget : widgets) {
            if (CoreUIUtils.isWidgetAvailable(widget)) {
                widget.dispose();
            }
        }
    }

    /**
     * Checks Widget's availability.
     *
     * @param widgets widgets to check.
     *
     * @return returns true if all the specified Widgets exist and are not disposed yet.
     */
    public static boolean isWidgetsAvailable(final Widget... widgets) {
        // With no widgets given, the result is true.
        boolean result = true;
        for (Widget widget : widgets) {
            if (CoreUIUtils.isWidgetAvailable(widget)) {
                result = true;
            } else {
                result = false;
                // Stops at the first widget that is not available.
                break;
            }
        }
        return result;
    }
}
