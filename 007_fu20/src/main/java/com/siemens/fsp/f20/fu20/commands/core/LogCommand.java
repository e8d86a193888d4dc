package com.siemens.fsp.f20.fu20.commands.core;

import com.siemens.fsp.f20.fu20.commands.datastructures.LogEntry;
import com.siemens.fsp.f20.fu20.commands.interfaces.HistoryEntriesProvider;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandsPlugin;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.constraints.Constraints;
import com.siemens.fsp.f20.fu20.core.commands.data.CommandDirectDataImpl;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.utils.LinkedConfigElemMap;
import com.siemens.fsp.f20.fu20.modelmanager.utils.LinkedConfigElementList;
import com.siemens.fsp.f20.fu20.models.common.datatypes.DateTimeType;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.DateTimeComparator;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.services.utils.allocation.ToolElementIDAllocator;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IProduct;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

/**
 * This command adds or remove history entries to or from the logs of stations or of global configuration. Undo and
 * redo is possible by adding, removing or restoring log entries. After reaching the maximum limit of log entries, the
 * oldest entries are removed. The actual date and time, user and tool version are logged.
 */
public class LogCommand extends CommandDirectDataImpl implements HistoryEntriesProvider {
    /**
     * Internal container for added and removed logs (i.e. history entries).
     */
    private static final class LogEntriesContainer {
        private List<ConfigElement> _addLogs = null;
        private ModelManager _modelManager = null;
        private List<ConfigElement> _removeLogs = null;

        public LogEntriesContainer(final ModelManager modelManager) {
            _modelManager = modelManager;
        }

        /**
         * Return the added history entries (logs). The returned list is not read-only.
         * 
         * @return  list of added logs
         */
        public List<ConfigElement> getAddLogs() {
            // Created on first access, so callers always get a list, never null.
            if (_addLogs == null) {
                _addLogs = new LinkedConfigElementList(_modelManager);
            }
            return _addLogs;
        }

        /**
         * Return the model manager.
         * 
         * @return  model manager
         */
        public ModelManager getModelManager() {
            return _modelManager;
        }

        /**
         * Return the removed logs. The returned list is not read-only.
         * 
         * @return  list of removed logs
         */
        public List<ConfigElement> getRemoveLogs() {
            // Created on first access, the same way as the list of added logs.
            if (_removeLogs == null) {
                _removeLogs = new LinkedConfigElementList(_modelManager);
            }
            return _removeLogs;
        }
    }

    private static final Log LOGGER = LogFactory.getLog(CommandsPlugin.getDefault(), LogCommand.class);

    /**
     * Time comparator.
     */
    private static final Comparator<ConfigElement> DATE_TIME_COMPARATOR = new DateTimeComparator();

    /**
     * History entry default template index.
     */
    private static final int DEFAULT_TEMPLATE_INDEX = 0;

    private String _bdvID;
    private List<LogEntry> _entriesToLog;
    private boolean _executedSuccessfully = false;
    private Map<ConfigElement, Map<ConfigElement, ConfigElement>> _historyEntry2GlobalOrPanel;
    private Map<ConfigElement, LogEntriesContainer> _logContainer2HistoryEntries;
    private Map<ConfigElement, CommandContext> _rootElementsToHandle;
    private String _sessionID;

    /**
     * Constructor.
     * 
     * @param rootElementsToHandle Map of model roots of elements which are handled by the command and the appropriate
     *            context
     * @param entriesToLog Description of the entries to be logged
     * @param sessionID Optional session id to be written into history entries
     * @param bdvID Optional BDV id to be written into history entries
     */
    public LogCommand(final Map<ConfigElement, CommandContext> rootElementsToHandle,
        final List<LogEntry> entriesToLog, final String sessionID, final String bdvID) {
        initialize(rootElementsToHandle, entriesToLog, sessionID, bdvID);
    }

    public boolean canUndo() {
        return true;
    }

    @Override
    public void dispose() {
        _rootElementsToHandle = null;
        _historyEntry2GlobalOrPanel = null;
        _entriesToLog = null;
        // Fields are set to null after dispose, and the lazy getters create fresh empty containers
        // if the command is used again.
        if (_logContainer2HistoryEntries != null) {
            _logContainer2HistoryEntries.clear();
            _logContainer2HistoryEntries = null;
        }
    }

    public void execute() throws ToolBaseException {
        _executedSuccessfully = false;
        try {
            LOGGER.trace(String.format(".execute: Entries to log: >>%s<<", getEntriesToLog()));

            if (!getEntriesToLog().isEmpty()) {
                // Save the states of the *objects*
                saveState(true);

                // Clear the data from the last execution
                getHistoryEntry2GlobalOrPanel().clear();

                //-- Use common values for all roots:
                // Get the calendar
                final DateTimeType time = new DateTimeType(CommonUtils.getCalendarInstance().getTime());

                // Get the user
                final String author = BaseUtils.getUserInfo().getName();

                // Get the tool version
                String versionID = null;
                final IProduct product = Platform.getProduct();
                if (product != null) {
                    final Bundle productBundle = product.getDefiningBundle();
                    if (productBundle != null) {
                        versionID =
                            productBundle.getHeaders().get(
                                CommandsPlugin.getDefault().getSetting("commands.logcommand.log.version.key"));
                    }
                }
                // Without a product, a defining bundle or the header, the version stays null and
                // an empty string is logged.
                final Version version = (versionID != null ? new Version(versionID) : null);

                for (final Map.Entry<ConfigElement, CommandContext> entry : getRootElementsToHandle().entrySet()) {
                    final ConfigElement rootElement = entry.getKey();
                    final CommandContext commandContext = entry.getValue();
                    // Roots whose context turns off logging are skipped entirely. No container is
                    // recorded for them, so undo leaves them alone.
                    if (!commandContext.getCommandInformationProvider().isLoggingEnabled()) {
                        // Logging is disabled
                        continue;
                    }

                    //-- Use values for the actual root:
                    // Get the global configuration
                    final ConfigElement globalConfiguration = SiteElementUtils.getGlobalConfigElement(rootElement);

                    // Get the first history entry template from the global configuration
                    ConfigElement historyEntryTemplate = null;
                    ChildGroup historyChildGroup = globalConfiguration.getElementType().getChildGroup("historyEntries");
                    List<ConfigElement> templates =
                        commandContext.getConfigurationTemplates().getElementTemplates(globalConfiguration,
                            historyChildGroup);
                    // The first template is used. With no templates, the template stays null.
                    if (!templates.isEmpty()) {
                        historyEntryTemplate = templates.get(DEFAULT_TEMPLATE_INDEX);
                    }

                    // Common part
                    final String authorVerified = verifyText(author, commandContext.getConstraints());
                    final String versionVerified =
                        verifyText((version != null ? version.toString() : ""), commandContext.getConstraints());
                    final String bdvIDVerified = verifyText(getBdvID(), commandContext.getConstraints());
                    final String sessionIDVerified = verifyText(getSessionID(), commandContext.getConstraints());
                    for (final LogEntry logEntry : getEntriesToLog()) {
                        final LogEntry.CommandType actionType = logEntry.getCommandType();
                        String commentVerified = verifyText(logEntry.getMessage(), commandContext.getConstraints());

                        // Instantiate the history entry template and set the data in it
                        ConfigElement historyEntry =
                            commandContext.getConfigurationTemplates().instantiateTemplate(historyEntryTemplate);
                        historyEntry.set("action", actionType.getKey());
                        historyEntry.set("time", time);
                        historyEntry.set("author", authorVerified);
                        historyEntry.set("toolVersion", versionVerified);
                        historyEntry.set("bdvName", bdvIDVerified);
                        historyEntry.set("comment", commentVerified);
                        historyEntry.set("sessionId", sessionIDVerified);

                        // SAVE entries skip the global and station flags below. handleSaveLog
                        // decides where they go, based on the dirty state.
                        if (logEntry.getCommandType().equals(LogEntry.CommandType.SAVE)) {
                            handleSaveLog(logEntry.getAffectedStation(), historyEntry, rootElement);
                            continue;
                        }

                        // Add the log and remove old entries
                        if (logEntry.isLoggedGlobally()) {
                            final ConfigElement entryToLog =
                                addLog(globalConfiguration, historyEntry, commandContext.getModelManager(),
                                    commandContext.getToolElementIDAllocator());
                            if (entryToLog != null) {
                                // For an entry logged globally but linked to a station, the
                                // mapping points to the station instead of the global
                                // configuration.
                                ConfigElement linkHostIdFrom =
                                    (logEntry.isLoggedGloballyAndLinkedToStation() ? logEntry.getAffectedStation()
                                        : globalConfiguration);
                                addHistoryEntry2GlobalOrPanel(commandContext.getModelManager(), entryToLog,
                                    linkHostIdFrom);
                            }
                        }

                        // An entry can be logged both globally and to the station. Each target
                        // gets its own copy through addLog.
                        if (logEntry.isLoggedToStation()) {
                            final ConfigElement panel = logEntry.getAffectedStation();
                            if (panel != null) {
                                final ConfigElement entryToLog =
                                    addLog(panel, historyEntry, commandContext.getModelManager(),
                                        commandContext.getToolElementIDAllocator());
                                if (entryToLog != null) {
                                    addHistoryEntry2GlobalOrPanel(commandContext.getModelManager(), entryToLog, panel);
                                }
                            }
                        }
                    }
                }

                // Save the states of the *objects*
                saveState(false);
            }

            // Success is also set when there is nothing to log. Undo and redo then do nothing,
            // because they check the entry list as well.
            _executedSuccessfully = true;

        } catch (final ToolBaseException toolBaseException) {
            _executedSuccessfully = false;
            // After a failure, the logs recorded so far are rolled back to the state before
            // execute, and the exception is rethrown.
            restoreState(true);
            LOGGER.trace(".execute: >><<", toolBaseException);
            throw toolBaseException;
        } catch (final RuntimeException runtimeException) {
            _executedSuccessfully = false;
            restoreState(true);
            LOGGER.trace(".execute: >><<", runtimeException);
            throw runtimeException;
        }
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.commands.interfaces.HistoryEntriesProvider#getHistoryEntry2GlobalOrPanel()
     */
    @Override
    public Map<ConfigElement, Map<ConfigElement, ConfigElement>> getHistoryEntry2GlobalOrPanel() {
        if (_historyEntry2GlobalOrPanel == null) {
            _historyEntry2GlobalOrPanel = new HashMap<ConfigElement, Map<ConfigElement, ConfigElement>>();
        }
        return _historyEntry2GlobalOrPanel;
    }

    public boolean prepare() throws ToolBaseException {
        return true;
    }

    public void redo() {
        // Redo replays only after a successful execute, by re-applying the recorded adds and
        // removals.
        if (_executedSuccessfully && !getEntriesToLog().isEmpty()) {
            restoreState(false);
        }
    }

    @Override
    public String toString() {
        StringBuilder stringResult = new StringBuilder(super.toString());

        stringResult.append(String.format(" (rootElementsToHandle:%s)", getRootElementsToHandle()));
        stringResult.append(String.format(" (entriesToLog:%s)", getEntriesToLog()));
        stringResult.append(String.format(" (sessionID:%s)", getSessionID()));
        stringResult.append(String.format(" (bdvID:%s)", getBdvID()));

        stringResult.append(String.format(" (logContainer2HistoryEntries:%s)", getLogContainer2HistoryEntries()));
        stringResult.append(String.format(" (historyEntry2GlobalOrPanel:%s)", getHistoryEntry2GlobalOrPanel()));
        stringResult.append(String.format(" (executedSuccessfully:%b)", _executedSuccessfully));

        return stringResult.toString();
    }

    public void undo() {
        // Undo is skipped when execute failed, because the failure path has already rolled back.
        if (_executedSuccessfully && !getEntriesToLog().isEmpty()) {
            restoreState(true);
        }
    }

    /**
     * Add history entry data into history entry to global or panel element mapping.
     * 
     * @param modelManager Model manager
     * @param historyEntry New history entry to add into the log
     * @param globalOrPanelElement Related global configuration or station element
     */
    private void addHistoryEntry2GlobalOrPanel(final ModelManager modelManager,
        final ConfigElement historyEntry, final ConfigElement globalOrPanelElement) {
        final ConfigElement rootElement = modelManager.getModelRoot();
        Map<ConfigElement, ConfigElement> historyEntry2GlobalOrPanelMapping =
            getHistoryEntry2GlobalOrPanel().get(rootElement);
        // Mappings are grouped per model root and created on first use.
        if (historyEntry2GlobalOrPanelMapping == null) {
            historyEntry2GlobalOrPanelMapping = new LinkedConfigElemMap(modelManager, null, true, false);
            getHistoryEntry2GlobalOrPanel().put(rootElement, historyEntry2GlobalOrPanelMapping);
        }
        historyEntry2GlobalOrPanelMapping.put(historyEntry, globalOrPanelElement);
    }

    /**
     * Add history entry into the log of the specified log container.
     * 
     * @param logContainer global or station element to add the log to
     * @param entry New history entry to add into the log
     * @param modelManager Model manager
     * @param toolElementIDAllocator Tool element ID allocator
     * @return The copy of added entry (logged entry). Returns <code>null</code> if no entry was added to the log.
     * @throws ToolBaseException Exception into which all thrown tool base exceptions are wrapped into
     */
    private ConfigElement addLog(final ConfigElement logContainer, final ConfigElement entry,
        final ModelManager modelManager, final ToolElementIDAllocator toolElementIDAllocator) throws ToolBaseException {

        ConfigElement entryToLog = null;

        // Get the feature for the history entries
        ChildGroup historyFeature = logContainer.getElementType().getChildGroup("historyEntries");
        if (historyFeature != null) {
            // Get the history entries
            Object historyEntries = logContainer.get("historyEntries");
            if (historyEntries instanceof Collection) {
                @SuppressWarnings("unchecked")
                Collection<ConfigElement> actualHistoryEntries = (Collection<ConfigElement>) historyEntries;

                // Copy the history entry and assign IDs
                entryToLog = entry.copy();
                toolElementIDAllocator.setElementIDs(logContainer, historyFeature, entryToLog, null, modelManager);

                // Save the added (new) log entry for later use during the undo/redo operation
                LogEntriesContainer logEntriesContainer = null;
                // One container is kept per log container for the whole execution, so several
                // entries written to the same log are undone together.
                if (getLogContainer2HistoryEntries().containsKey(logContainer)) {
                    logEntriesContainer = getLogContainer2HistoryEntries().get(logContainer);
                } else {
                    logEntriesContainer = new LogEntriesContainer(modelManager);
                    getLogContainer2HistoryEntries().put(logContainer, logEntriesContainer);
                }
                // The entry is recorded before it is added and pruned. If the bound removes it at
                // once, it is in both lists, which restoreHistoryEntries relies on.
                logEntriesContainer.getAddLogs().add(entryToLog);

                // Add the new history entry into the log
                actualHistoryEntries.add(entryToLog);

                // Remove log entries, if needed
                removeLogEntries(actualHistoryEntries, historyFeature, logEntriesContainer);
            } else {
                LOGGER.error(String.format(".addLog: Log not added. Unexpected data type >>%s<<", historyEntries));
            }
        }

        // Null when the container has no "historyEntries" group or its value is not a collection.
        // Callers then skip the mapping.
        return entryToLog;
    }

    /**
     * Return BDV (Bedienvorgang = Operation) ID.
     * 
     * @return BDV (Bedienvorgang = Operation) ID
     */
    private String getBdvID() {
        return _bdvID;
    }

    /**
     * Returns the log entries of this command.
     * 
     * @return List of entries to log
     */
    private List<LogEntry> getEntriesToLog() {
        if (_entriesToLog == null) {
            // A null list is treated as empty, so execute, undo and redo do nothing.
            _entriesToLog = Collections.emptyList();
        }
        return _entriesToLog;
    }

    /**
     * Get the last log entry of the specified log type.
     * 
     * @param historyEntries Log entries
     * @param logType Type of log to look for. All types of logs are returned if <code>null</code>.
     * @param sessionID Session id which the log belongs to. All sessions are considered (i.e. the sessionID is not
     *            checked against values in logs), if <code>null</code>.
     * @return Last log in the specific log type or <code>null</code>, if no entry of the specified log type exists in
     *         the history entries.
     */
    private ConfigElement getLastLog(final List<ConfigElement> historyEntries, final LogEntry.CommandType logType,
        final String sessionID) {
        ConfigElement foundHistoryEntry = null;
        final List<ConfigElement> historyEntriesSortedList = new ArrayList<ConfigElement>(historyEntries);
        // The sort works on a copy, so the order of the caller's list is not changed. The newest
        // entry is last.
        Collections.sort(historyEntriesSortedList, DATE_TIME_COMPARATOR);

        if (logType != null) {
            ListIterator<ConfigElement> historyEntriesIterator =
                historyEntriesSortedList.listIterator(historyEntriesSortedList.size());
            ConfigElement historyElem;
            boolean sessionIDCheckPassed;
            // The scan runs backwards from the newest entry until it finds an entry whose action
            // and session both match. If it reaches the start, it returns null.
            do {
                if (!historyEntriesIterator.hasPrevious()) {
                    return foundHistoryEntry;
                }
                historyElem = historyEntriesIterator.previous();
                // A null sessionID accepts every entry. Otherwise the stored "sessionId", which a SAVE
                // logged without a session lacks, must equal it.
                sessionIDCheckPassed = (sessionID == null || sessionID.equals(historyElem.get("sessionId")));
            } while (!historyElem.get("action").equals(logType.getKey()) || !sessionIDCheckPassed);
            foundHistoryEntry = historyElem;

        } else {
            // Use the last entry in the history
            if (!historyEntriesSortedList.isEmpty()) {
                // With no type given, this is the newest entry by date and time, or null for an
                // empty history.
                foundHistoryEntry = historyEntriesSortedList.get(historyEntriesSortedList.size() - 1);
            }
        }

        return foundHistoryEntry;
    }

    /**
     * Returns the internal container mapping log containers (global and stations) to history entries (logs).
     * 
     * @return Map of log containers to log entries container
     */
    private Map<ConfigElement, LogEntriesContainer> getLogContainer2HistoryEntries() {
        if (_logContainer2HistoryEntries == null) {
            _logContainer2HistoryEntries = new HashMap<ConfigElement, LogEntriesContainer>();
        }
        return _logContainer2HistoryEntries;
    }

    /**
     * Returns the core element which root elements should be changed.
     * 
     * @return The map of root elements and appropriate context which should be changed
     */
    private Map<ConfigElement, CommandContext> getRootElementsToHandle() {
        return _rootElementsToHandle;
    }

    /**
     * Return session ID which is used to identify entries in the log.
     * 
     * @return Session ID
     */
    private String getSessionID() {
        return _sessionID;
    }

    /**
     * Handles saving log, search, and remove previous log entry if inside the same session.
     * 
     * @param logContainer global or station element to add the log to
     * @param historyFeature History feature
     * @param entry New history entry to add into the log
     * @param modelManager Model manager
     * @return The copy of added entry (logged entry).
     */
    @SuppressWarnings("unchecked")
    private ConfigElement handleLastSaveLog(final ConfigElement logContainer,
        final Feature historyFeature, final ConfigElement entry, final ModelManager modelManager) {
        final LogEntriesContainer logEntriesContainer =
            getLogContainer2HistoryEntries().computeIfAbsent(logContainer, key -> new LogEntriesContainer(modelManager));
        // Copy history entry
        ConfigElement entryToAdd = entry.copy();
        // Get the history entries
        List<ConfigElement> historyEntries = (List<ConfigElement>) logContainer.get(historyFeature.getName());
        // Search for the corresponding save log entry inside the same session
        final Object sessionId = entry.get("sessionId");
        ConfigElement historyElem =
            (sessionId != null ? getLastLog(historyEntries, LogEntry.CommandType.SAVE, sessionId.toString()) : null);
        // The new SAVE entry takes over the comment of the earlier one, and the earlier one is
        // taken out of the live list. A session therefore keeps a single SAVE entry per log.
        if (historyElem != null) {
            // Newest log entry inside the same session. Insert comment from newest log, Entry already copied.
            entryToAdd.set("comment", historyElem.get("comment"));
            // Remove this log
            historyEntries.remove(historyElem);
            logEntriesContainer.getRemoveLogs().add(historyElem);
        }
        // Return the new copy.
        return entryToAdd;
    }

    /**
     * Handles save log, add the log for a given affected station if the station is dirty and read-writable. Adds the
     * global log element with no affected station Element if dirty.
     * 
     * @param affectedStation The affected station element (could be null)
     * @param entry New history entry to add into the log
     * @param rootElement The affected configuration element
     * @throws ToolBaseException if adding a log fails
     */
    private void handleSaveLog(final ConfigElement affectedStation, final ConfigElement entry,
        final ConfigElement rootElement) throws ToolBaseException {

        ConfigElement entryToLog = null;
        final CommandContext commandContext = getRootElementsToHandle().get(rootElement);
        final ModelManager modelManager = commandContext.getModelManager();
        final ToolElementIDAllocator toolElementIDAllocator = commandContext.getToolElementIDAllocator();

        // The global configuration gets a SAVE entry only when no station is named, and only if it
        // is dirty.
        if (affectedStation == null) {
            // Log the global configuration, if it is dirty
            final ConfigElement globalConfiguration = SiteElementUtils.getGlobalConfigElement(rootElement);
            // "dirty" is read through its string form, so any value other than "true" (ignoring
            // case) counts as not dirty.
            if (Boolean.parseBoolean(globalConfiguration.get("dirty").toString())) {
                entryToLog =
                    handleLastSaveLog(globalConfiguration, globalConfiguration.getElementType()
                        .getChildGroup("historyEntries"), entry, modelManager);

                ConfigElement entryToLogObject =
                    addLog(globalConfiguration, entryToLog, modelManager, toolElementIDAllocator);
                if (entryToLogObject != null) {
                    addHistoryEntry2GlobalOrPanel(modelManager, entryToLogObject, globalConfiguration);
                }
            }
        }

        Collection<ConfigElement> stationsToHandle = SiteElementUtils.getStations(rootElement, false);

        // A named station that is not among this root's stations yields an empty set, so nothing
        // is logged for that root.
        if (affectedStation != null) {
            stationsToHandle =
                (stationsToHandle.contains(affectedStation) ? Collections.singleton(affectedStation)
                    : Collections.<ConfigElement> emptyList());
        }

        for (final ConfigElement station : stationsToHandle) {
            final boolean isStationDirty = Boolean.parseBoolean(station.get("dirty").toString());
            // Only stations that are dirty and read-writable get a SAVE entry.
            if (isStationDirty && station.getStatus().equals(ConfigElement.Status.READ_WRITABLE)) {
                entryToLog =
                    handleLastSaveLog(station, station.getElementType().getChildGroup("historyEntries"), entry, modelManager);

                ConfigElement entryToLogObject = addLog(station, entryToLog, modelManager, toolElementIDAllocator);
                if (entryToLogObject != null) {
                    addHistoryEntry2GlobalOrPanel(modelManager, entryToLogObject, station);
                }
            }
        }
    }

    /**
     * Initializes the command.
     * 
     * @param rootElementsToHandle Map of model roots of elements which are handled by the command and the appropriate
     *            context
     * @param entriesToLog Description of the entries to be logged
     * @param sessionID Optional session id to be written into history entries
     * @param bdvID Optional BDV id to be written into history entries
     */
    private void initialize(final Map<ConfigElement, CommandContext> rootElementsToHandle,
        final List<LogEntry> entriesToLog, final String sessionID, final String bdvID) {

        _rootElementsToHandle = rootElementsToHandle;
        _entriesToLog = entriesToLog;
        _sessionID = sessionID;
        _bdvID = bdvID;
    }

    /**
     * Remove logs according to the maximum number of log entries allowed.
     * 
     * @param actualHistoryEntries Actual history entries list
     * @param historyFeature History entries child group
     * @param logEntriesContainer Log entries container (can be <code>null</code>). If not <code>null</code>, the
     *            entries removed from the actual log are recorded in it.
     */
    private void removeLogEntries(final Collection<ConfigElement> actualHistoryEntries,
        final Feature historyFeature, final LogEntriesContainer logEntriesContainer) {
        if (historyFeature.getUpperBound() >= 0) {
            // The number to drop is the overflow above the bound. For example, 52 entries with an
            // upper bound of 50 gives 2, and the two oldest by date and time are removed.
            int entriesToRemove = actualHistoryEntries.size() - historyFeature.getUpperBound();
            if (entriesToRemove > 0) {
                // In any case, sort all log entries
                final List<ConfigElement> historyEntriesSortedList = new ArrayList<ConfigElement>(actualHistoryEntries);
                Collections.sort(historyEntriesSortedList, DATE_TIME_COMPARATOR);

                // The second condition keeps the index inside the sorted copy. Removal uses the
                // copy, so the live collection is never changed while it is being iterated.
                for (int index = 0; (index < entriesToRemove) && (index < historyEntriesSortedList.size()); ++index) {
                    final ConfigElement entryToRemove = historyEntriesSortedList.get(index);
                    // Pruned entries are recorded so that undo can put them back.
                    if (logEntriesContainer != null) {
                        logEntriesContainer.getRemoveLogs().add(entryToRemove);
                    }
                    actualHistoryEntries.remove(entryToRemove);
                }
            }
        }
    }

    /**
     * Restores history entries of all relevant log containers.
     * 
     * @param toBeforeState <code>true</code>, if the undo operation should be performed; <code>false</code> for the redo
     *            operation
     */
    private void restoreHistoryEntries(final boolean toBeforeState) {
        // Only containers recorded during the last execute are touched. Undo and redo never change
        // a log that this command did not write to.
        for (final Map.Entry<ConfigElement, LogEntriesContainer> entry : getLogContainer2HistoryEntries().entrySet()) {
            ConfigElement logContainer = entry.getKey();
            final LogEntriesContainer logEntriesContainer = entry.getValue();

            // Re-read the log container
            logContainer = logEntriesContainer.getModelManager().getElementForId(logContainer.getID(), true);

            // Get the feature for the history entries
            final Feature historyFeature = logContainer.getElementType().getChildGroup("historyEntries");

            if (historyFeature != null) {
                // Get the history entries
                Object historyEntries = logContainer.get("historyEntries");
                if (historyEntries instanceof Collection) {
                    @SuppressWarnings("unchecked")
                    final Collection<ConfigElement> actualHistoryEntries = (Collection<ConfigElement>) historyEntries;

                    if (toBeforeState) {
                        // Post-process the undo operation
                        actualHistoryEntries.removeAll(logEntriesContainer.getAddLogs());
                        final List<ConfigElement> logsToRestore = new ArrayList<ConfigElement>(logEntriesContainer.getRemoveLogs());
                        // Entries that were added and then pruned in the same execution appear in
                        // both lists. Leaving them out here keeps undo from putting back an entry
                        // that never existed before the command.
                        logsToRestore.removeAll(logEntriesContainer.getAddLogs());
                        actualHistoryEntries.addAll(logsToRestore);

                    } else { // redo
                        // The order matters for redo: add first, then remove. An entry that was
                        // added and then pruned by the upper bound is then absent again, as it was
                        // after execute.
                        actualHistoryEntries.addAll(logEntriesContainer.getAddLogs());
                        actualHistoryEntries.removeAll(logEntriesContainer.getRemoveLogs());
                    }

                    // Keep only the newest save log entry of each session
                    if (historyFeature.getUpperBound() >= 0) {
                        List<ConfigElement> historyEntriesSortedList = new ArrayList<ConfigElement>(actualHistoryEntries);
                        Collections.sort(historyEntriesSortedList, DATE_TIME_COMPARATOR);
                        postprocessLog(actualHistoryEntries, historyEntriesSortedList);
                    }

                    // Remove log entries, if needed
                    removeLogEntries(actualHistoryEntries, historyFeature, null);

                } else {
                    LOGGER.error(String.format(".restoreHistoryEntries: Log not restored. Unexpected data type >>%s<<",
                        historyEntries));
                }
            }
        }
    }

    /**
     * Post-processes the log to remove unwanted logs.
     * 
     * @param actualHistoryEntries Actual history entries list
     * @param historyEntriesSortedList History entries in logs, sorted according to the date and time
     */
    private void postprocessLog(final Collection<ConfigElement> actualHistoryEntries,
        final List<ConfigElement> historyEntriesSortedList) {
        // De-duplicate SAVE log entries for each session_ID
        Set<String> uniqueSessionIDs = new HashSet<String>();
        final ListIterator<ConfigElement> historyEntriesIterator =
            historyEntriesSortedList.listIterator(historyEntriesSortedList.size());
        // The walk runs from the newest entry back to the oldest, so the first SAVE seen for a
        // session ID is the one kept and older ones of that session are removed. For example,
        // SAVE(s1, 10:00), SAVE(s1, 10:05) keeps only the 10:05 entry.
        while (historyEntriesIterator.hasPrevious()) {
            final ConfigElement historyElem = historyEntriesIterator.previous();
            if (historyElem.get("action").equals(LogEntry.CommandType.SAVE.getKey())) {
                // The session ID is compared by its string form, so entries are grouped by the
                // text of "sessionId". An entry without one is kept, as handleLastSaveLog keeps it.
                if (historyElem.get("sessionId") != null && !uniqueSessionIDs.add(historyElem.get("sessionId").toString())) {
                    actualHistoryEntries.remove(historyElem);
                }
            }
        }
    }

    /**
     * Restores logs in all relevant log containers according to the performed operation.
     * 
     * @param toBeforeState <code>true</code>, if the undo operation should be performed; <code>false</code> for the redo
     *            operation
     */
    private void restoreState(final boolean toBeforeState) {
        // Restore the log containers
        restoreHistoryEntries(toBeforeState);
    }

    /**
     * Saves the state of log containers of logs (history entries).
     * 
     * @param before <code>true</code> if the state should be saved before the external command execution
     */
    private void saveState(final boolean before) {
        // Only the call before execution clears the records. The call after execution leaves them
        // in place for undo and redo.
        if (before) { // Before execution
            // Clear log entries containers
            getLogContainer2HistoryEntries().clear();
        }
    }

    /**
     * Verify and return text - constraints of history entry attributes are applied.
     * 
     * @param textToBeVerified Text according to attribute limitations.
     * @param constraints Constraints
     * @return Text according to attribute limitations.
     */
    private String verifyText(final String textToBeVerified, final Constraints constraints) {
        StringBuilder verifiedText = null;
        // Null input returns null, not an empty string. Characters the constraints reject are
        // dropped and logged, and the rest keep their order.
        if (textToBeVerified != null) {
            verifiedText = new StringBuilder();
            for (int index = 0; index < textToBeVerified.length(); ++index) {
                final char singleChar = textToBeVerified.charAt(index);
                if (constraints.getCoreConstraints().isCharacterValid(singleChar)) {
                    verifiedText.append(singleChar);
                } else {
                    LOGGER.error(String.format(
                        ".verifyText: Input text >>%s<< contains invalid character '%c'. Filtered out.",
                        textToBeVerified, singleChar));
                }
            }
        }
        return (verifiedText != null ? verifiedText.toString() : null);
    }
}
