package com.siemens.fsp.f20.fu20.commands.core;

import com.siemens.fsp.f20.fu20.commands.interfaces.HistoryEntriesProvider;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandsPlugin;
import com.siemens.fsp.f20.fu20.commands.utils.DomainService;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.commands.data.CommandDirectDataImpl;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;

/**
 * Command that sets the host id of history entries from the element id of their global or panel element.
 */
public class HostIDCommand extends CommandDirectDataImpl {

    /** Standard logger for this class */
    private static final Log LOGGER = LogFactory.getLog (CommandsPlugin.getDefault(), HostIDCommand.class);

    /** The internal command object that shall be executed when the use case is executed */
    private CompoundCommand _internalCommand = null;

    /** The elements (Global/Panel) for which the HostId shall be set. For each entry of this set,
     * a CommandContext holds the model manager sent by the client */
    private Map<ConfigElement, CommandContext> _rootElementsToHandle;

    /** HistoryEntriesProvider representing the content of the whole history after the deactivated panel was removed. */
    private HistoryEntriesProvider _historyEntriesProvider;

    /**
     * Constructor for the command that handles all history entries of the given provider.
     *
     * @param rootElementsToHandle
     *            The elements (Global/Panel) for which the HostId shall be set
     * @param historyEntriesProvider
     *            historyEntriesProvider representing the content of the whole history after the deactivated panel was
     *            removed
     */
    public HostIDCommand(final Map<ConfigElement, CommandContext> rootElementsToHandle,
                         final HistoryEntriesProvider             historyEntriesProvider) {
        super ();
        initialize(
            rootElementsToHandle,
            historyEntriesProvider);
    }

    /*
     * JavaDoc see org.eclipse.emf.common.command.Command#canUndo()
     */
    public boolean canUndo() {
        // This creates an empty compound command if none exists yet. Before execute, or after a
        // failed execute, its answer reflects only that empty command.
        return getInternalCommand().canUndo();
    }

    /**
     * Disposes the command
     */
    @Override
    public void dispose() {
        this._rootElementsToHandle = null;
        this._historyEntriesProvider = null;

        disposeInternalCommand();
    }

    /*
     * JavaDoc see org.eclipse.emf.common.command.Command#execute()
     */
    public void execute() throws ToolBaseException {
        // Any earlier internal command is discarded, so a repeated execute builds a new compound
        // command from scratch.
        disposeInternalCommand();

        try {
            //HostId addresses shall be set on all Entries from every History including its subelements
            for (Map.Entry<ConfigElement, Map<ConfigElement, ConfigElement>> rootElementEntries : _historyEntriesProvider.getHistoryEntry2GlobalOrPanel().entrySet()) {
                ConfigElement rootElement = rootElementEntries.getKey();
                Map<ConfigElement, ConfigElement> historyEntryMap = rootElementEntries.getValue();

                // The context is looked up by the model root element. If the root element has no entry in
                // the map, null is passed on as the context.
                CommandContext commandContext = getRootElementsToHandle().get(rootElement);

                for (Map.Entry<ConfigElement, ConfigElement> historyEntry : historyEntryMap.entrySet()) {
                    ConfigElement element = historyEntry.getKey();      // the HistoryEntry
                    ConfigElement panelView = historyEntry.getValue();  // the Global or Panel element of the HistoryEntry

                    // only a Global or Panel element providing an elementId determines the host id
                    if (panelView != null && panelView.getElementType().getProperty("elementId") != null) {
                        // Only the panel id part of the elementId is written as the host id.
                        ElementId elementId = (ElementId)panelView.get("elementId");

                        Command command = DomainService.getAddOrSetCommand(element,
                            element.getElementType().getProperty("hostId"), elementId.getPanelId(), commandContext);
                        // Each set command is executed at once and collected, so undo and redo can
                        // replay the whole batch.
                        getInternalCommand().appendAndExecute(command);
                    }
                }
            }
        } catch (CommandException commandException) {
            getInternalCommand().undo();
            disposeInternalCommand();
            throw commandException;
        } catch (RuntimeException runtimeException) {
            getInternalCommand().undo();
            disposeInternalCommand();
            throw runtimeException;
        }
    }

    /*
     * JavaDoc see com.siemens.fsp.f20.fu20.commands.interfaces.data.CommandData#prepare()
     */
    public boolean prepare() throws ToolBaseException {
        boolean prepared = true;

        // Only the history provider is checked here. rootElementsToHandle may be null and would
        // only fail when execute looks up a context.
        prepared = prepared && (_historyEntriesProvider != null);
        if (!prepared) {
            LOGGER.debug(new StringBuilder(".prepare: historyEntriesProvider: >>")
                .append(_historyEntriesProvider).append("<<").toString());
        }

        return prepared;
    }

    /*
     * JavaDoc see org.eclipse.emf.common.command.Command#redo()
     */
    public void redo() {
        getInternalCommand().redo();
    }


    /*
     * JavaDoc see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        StringBuilder stringResult = new StringBuilder(super.toString());
        stringResult.append(new StringBuilder(" (rootElementsToHandle:").append(getRootElementsToHandle()).append(")").toString()); //$NON-NLS-1$
        stringResult.append(new StringBuilder(" (historyEntriesProvider:").append(_historyEntriesProvider).append(")").toString()); //$NON-NLS-1$

        return stringResult.toString();
    }

    /*
     * JavaDoc see org.eclipse.emf.common.command.Command#undo()
     */
    public void undo() {
        getInternalCommand().undo();
    }

    // ****************************************************************************************************************************
    // Here are the private methods for this class
    // ****************************************************************************************************************************

    /**
     * Disposes the internal command
     */
    private void disposeInternalCommand() {
        if (_internalCommand != null) {
            _internalCommand.dispose();
            _internalCommand = null;
        }
    }

    /**
     * @return the _internalCommand
     */
    private CompoundCommand getInternalCommand() {
        // The internal command is created lazily, so undo, redo and canUndo never see null, even
        // after dispose.
        if (this._internalCommand == null) {
            this._internalCommand = new CompoundCommand();
        }

        return this._internalCommand;
    }

    /**
     * @return the _rootElementsToHandle
     */
    private Map<ConfigElement, CommandContext> getRootElementsToHandle() {
        return this._rootElementsToHandle;
    }

    /**
     * Initialized the command.
     *
     * @param rootElementsToHandle
     *            The elements (Global/Panel) for which the HostId shall be set
     * @param historyEntriesProvider
     *            historyEntriesProvider representing the content of the whole history after the deactivated panel was
     *            removed.
     */
    private void initialize(final Map<ConfigElement, CommandContext> rootElementsToHandle,
                            final HistoryEntriesProvider             historyEntriesProvider) {

        // rootElementsToHandle is not checked for null.
        Assert.isNotNull(historyEntriesProvider);
        _rootElementsToHandle = rootElementsToHandle;
        this._historyEntriesProvider = historyEntriesProvider;
    }
}
