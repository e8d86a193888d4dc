/*
 * Supplies the exchange variant of the shared audio library import flow. The base handler lists
 * the site's libraries and lets the user pick one, then calls back here for the executor that
 * exchanges the site's library for the chosen file and for the texts of the selection dialog.
 */
package com.siemens.fsp.f20.fu20.audiolibrary.ui.actions;

import com.siemens.fsp.f20.fu20.audiolibrary.executors.factory.AudioLibraryExecutorFactoryImpl;
import com.siemens.fsp.f20.fu20.audiolibrary.ui.plugin.AudioLibraryUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class is responsible for executing the required call for EXCHANGE an existing audio library to a Site.
 */
public class ExchangeAudioLibraryHandler extends ImportAudioLibraryHandler {

    /**
     * Passed to the selection dialog under the name key; the attach handler uses a different
     * value.
     */
    private static final String DIALOG_NAME = "ExchangeALDialog";

    @Override
    protected Executor getImportExecutor(BaseItem item, File audioLibrary, List<ModelProblem> logMessages) {
        // Unlike the attach and remove handlers, this obtains its executor from
        // AudioLibraryExecutorFactoryImpl.getInstance rather than
        // AbstractAudioLibraryExecutorFactory.getFactory.
        return AudioLibraryExecutorFactoryImpl.getInstance().getAudioLibraryExchange(item, audioLibrary, logMessages);
    }

    @Override
    protected Map<String, String> getDialogPropertiesMap() {
        Map<String, String> dialogPropertiesMap = new HashMap<>();
        dialogPropertiesMap.put("title",
                AudioLibraryUIResourceKeys.DIALOGS_EXCHANGEAUDIOLIBRARY_DIALOG_TITLE.getResourceString());
        dialogPropertiesMap.put("message",
                AudioLibraryUIResourceKeys.DIALOGS_EXCHANGEAUDIOLIBRARY_IMPORT_MESSAGE.getResourceString());
        dialogPropertiesMap.put("action.button",
                AudioLibraryUIResourceKeys.DIALOGS_EXCHANGEAUDIOLIBRARY_BUTTONS_IMPORT.getResourceString());
        // Same four keys as the attach handler; only the resource strings and the name value
        // differ.
        dialogPropertiesMap.put("name", DIALOG_NAME);
        return dialogPropertiesMap;
    }
}
