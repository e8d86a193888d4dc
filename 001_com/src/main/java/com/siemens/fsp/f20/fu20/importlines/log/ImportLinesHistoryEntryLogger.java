/*
 * Writes one import entry into an item's history log. A caller sets the target site and the legacy
 * file name, then calls logImport. If both are set, logEntry puts the file name into the localized
 * import message, wraps that message in a GLOBALLY logged LogEntry, and runs a service log command
 * for the site's command context and session. If either value is missing, only a warning is
 * written.
 */
package com.siemens.fsp.f20.fu20.importlines.log;

import com.siemens.fsp.f20.fu20.commands.datastructures.LogEntry;
import com.siemens.fsp.f20.fu20.commands.factory.AbstractCoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.commands.utils.CommandUtils;
import com.siemens.fsp.f20.fu20.executor.plugin.ExecutorPlugin;
import com.siemens.fsp.f20.fu20.executor.plugin.ExecutorResourceKeys;
import com.siemens.fsp.f20.fu20.executor.status.session.SessionIDManager;
import com.siemens.fsp.f20.fu20.executor.utils.CommandContextUtils;
import com.siemens.fsp.f20.fu20.importlines.plugin.ImportLinesPlugin;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.command.Command;

public class ImportLinesHistoryEntryLogger {

    private static final Log LOGGER = LogFactory.getLog(ImportLinesPlugin.getDefault(),
            ImportLinesHistoryEntryLogger.class);
    /**
     * Key under which the legacy file name is placed in the parameters for the localized import
     * message.
     */
    private static final String FSM_NAME = "FSM_NAME";

    /**
     * Both fields start as null and must be set before logImport writes anything.
     */
    private Site _targetSite;
    private String _legacyFileName;

    /**
     * @param site
     */
    public void setTargetSite(Site site) {
        _targetSite = site;
    }

    /**
     * @param legacyFileName
     */
    public void setSetLegecayFileName(String legacyFileName) {
        _legacyFileName = legacyFileName;
    }

    @SuppressWarnings("boxing")
    private void logEntry(LogEntry.CommandType type, String fsmFilename, BaseItem item) {
        // The command context maps each ConfigElement to its CommandContext; its key set later
        // becomes the set of elements the command runs against.
        Map<ConfigElement, CommandContext> context = CommandContextUtils.getCommandContext(item, true);
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put(FSM_NAME, fsmFilename);
        String logMessage = ExecutorPlugin.getDefault().getResourceString(
                ExecutorResourceKeys.IMPORT_LINE_LOG_MESSAGE.getLocalizationKeyPostfix(), parameters);
        LogEntry logEntry = new LogEntry(type, LogEntry.LoggingType.GLOBALLY, logMessage);
        // The session ID is looked up for the same item so the entry belongs to that item's
        // current session.
        String sessionId = SessionIDManager.getInstance().getSessionID(item);

        // The single entry is copied into a new ArrayList; the command also receives the session
        // ID and the item's BDV ID.
        Command logCommand = AbstractCoreCommandsFactory.getFactory().getServiceLogCommand(context,
                new ArrayList<LogEntry>(Collections.singletonList(logEntry)), sessionId,
                item.getBDV().getBDVInfo().getId(), false);
        CommandUtils.executeCommand(logCommand, context.keySet());
        // The command is disposed straight after it runs, so no caller keeps a reference to it.
        CommandUtils.disposeCommand(logCommand);
    }

    /**
     * log the import protocol
     */
    public void logImport() {
        // Both the file name and the site must be non-null. For example, with the site set but no
        // file name, no entry is written.
        if (_legacyFileName != null && _targetSite != null) {
            logEntry(LogEntry.CommandType.IMPORT_LINE, _legacyFileName, _targetSite);
        } else {
            // Either missing value appears in the warning as "null", showing which setter was not
            // called.
            LOGGER.warn(".logImport: history entry for import not correctly set-up. " + _legacyFileName //$NON-NLS-1$
                    + "/" + _targetSite); //$NON-NLS-1$
        }

    }

}
