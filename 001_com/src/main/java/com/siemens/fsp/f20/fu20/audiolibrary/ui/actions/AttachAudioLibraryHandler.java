/*
 * Supplies the attach variant of the shared audio library import flow. The base handler lists the
 * site's libraries and lets the user pick one, then calls back here for the executor that attaches
 * the chosen file and for the texts of the selection dialog.
 */
package com.siemens.fsp.f20.fu20.audiolibrary.ui.actions;

import com.siemens.fsp.f20.fu20.audiolibrary.executors.factory.AbstractAudioLibraryExecutorFactory;
import com.siemens.fsp.f20.fu20.audiolibrary.ui.plugin.AudioLibraryUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class is responsible for executing the required call for ATTACH an existing audio library to a Site.
 */
public class AttachAudioLibraryHandler extends ImportAudioLibraryHandler {

    /**
     * Passed to the selection dialog under the name key; the exchange handler uses a different
     * value.
     */
    private static final String DIALOG_NAME = "AttachALDialog";

    @Override
    protected Executor getImportExecutor(BaseItem item, File audioLibrary, List<ModelProblem> logMessages) {
        // The executor comes from the factory's getFactory entry point and fills logMessages,
        // which the base handler shows afterwards.
        return AbstractAudioLibraryExecutorFactory.getFactory().getAudioLibraryAttach(item, audioLibrary, logMessages);
    }

    @Override
    protected Map<String, String> getDialogPropertiesMap() {
        Map<String, String> dialogPropertiesMap = new HashMap<>();
        dialogPropertiesMap.put("title",
                AudioLibraryUIResourceKeys.DIALOGS_ATTACHAUDIOLIBRARY_DIALOG_TITLE.getResourceString());
        dialogPropertiesMap.put("message",
                AudioLibraryUIResourceKeys.DIALOGS_ATTACHAUDIOLIBRARY_IMPORT_MESSAGE.getResourceString());
        dialogPropertiesMap.put("action.button",
                AudioLibraryUIResourceKeys.DIALOGS_ATTACHAUDIOLIBRARY_BUTTONS_IMPORT.getResourceString());
        // Only the name entry is a fixed string; title, message and button text come from the
        // resource bundle.
        dialogPropertiesMap.put("name", DIALOG_NAME);
        return dialogPropertiesMap;
    }
}
