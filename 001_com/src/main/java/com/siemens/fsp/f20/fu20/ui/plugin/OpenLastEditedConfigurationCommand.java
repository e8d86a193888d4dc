package com.siemens.fsp.f20.fu20.ui.plugin;

import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.futuria.preferences.plugin.FuturiaPreferencesPlugin;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.ui.model.ConfigHistoryManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * This action open the last edited configuration on application start.
 */
public class OpenLastEditedConfigurationCommand implements Runnable {

    /**
     *
     * @see Runnable#run()
     */
    public void run() {

        // The last configuration is opened only when no model is loaded and the preference flag is
        // set, with a default of false.
        ModelHolder modelHolder =ModelHolder.getInstance();

        // open last edited configuration from history, if there is no model and we want such feature
        if (modelHolder.getModel() == null
                && FuturiaPreferencesPlugin.getDefault().getBoolean(
                        "preferences.openlasteditedconfiguriation.flag", false)) {
            String lastEditedConfigurationPath = null;
            //Check if history list is empty, if not get the value.
            if (!ConfigHistoryManager.getInstance().getHistoryItems().isEmpty()){
            	// The first history entry is taken as the most recently edited configuration.
            	lastEditedConfigurationPath = ConfigHistoryManager.getInstance().getHistoryItems().get(0);
            }
            
            // Blank or whitespace-only paths are skipped silently.
            if (lastEditedConfigurationPath != null && lastEditedConfigurationPath.trim().length() > 0) {
                File fileToOpen = new File(lastEditedConfigurationPath);
                // A missing file shows an error dialog with its path rather than failing.
                if (fileToOpen.exists()) {
                    try {
                        // open configuration
                        modelHolder.loadSite(fileToOpen);
                    } catch (ExecutorException e) {
                        // Load failures are rethrown unchecked.
                        throw new RuntimeException(e);
                    }
                } else {
                    // show an error dialog
                    Map<String, String> replaceMap = new HashMap<String, String>();
                    replaceMap.put("CONFIGURATION_RESOURCE", lastEditedConfigurationPath);
                    UserInteractionDialog.openError(UIPlugin.getDefault().getResourceString(
                            UIResourceKeys.DIALOGS_CONFIGURATION_DOESNT_EXISTS_ERROR_MESSAGE, replaceMap));
                }
            }
        }
    }
}
