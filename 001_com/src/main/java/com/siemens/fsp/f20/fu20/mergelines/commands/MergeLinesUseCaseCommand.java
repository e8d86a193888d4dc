/*
 * Builds one compound command for the merge-lines use case by delegating to a processor chosen
 * from the migration category. The constructor picks the processor. getCommand initializes it with
 * a shared CommandHolder, holds a lock on the target element's "PanelElem" ancestor while the
 * processor migrates, and wraps the collected commands in a compound command. setCommandContext
 * must come before getCommand so the processor and the compound command share the context, and
 * release disposes the processor.
 */
package com.siemens.fsp.f20.fu20.mergelines.commands;

import com.siemens.fsp.f20.fu20.commands.datastructures.CommandHolder;
import com.siemens.fsp.f20.fu20.commands.factory.AbstractCoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.commands.data.CommandDelegationDataImpl;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.lazyloading.LockItem;
import com.siemens.fsp.f20.fu20.mergelines.commands.processors.MergeLinesCommandProcessor;
import com.siemens.fsp.f20.fu20.mergelines.commands.processors.MergeLinesCommandProcessorFactory;
import com.siemens.fsp.f20.fu20.migration.commands.MigrationInformation;
import com.siemens.fsp.f20.fu20.migration.model.ModelCategory;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import org.eclipse.emf.common.command.Command;

public class MergeLinesUseCaseCommand extends CommandDelegationDataImpl {

    private final CommandHolder _commandHolder;
    private final MigrationInformation _migrationInformation;
    /**
     * Null until setCommandContext is called; passed unchanged to the compound command.
     */
    private CommandContext _commandContext = null;
    private MergeLinesCommandProcessor _migrationCommandProcessor;
    private LockItem _targetLock;

    public MergeLinesUseCaseCommand(final MigrationInformation migrationInformation) {
        _migrationInformation = migrationInformation;
        _commandHolder = new CommandHolder();

        final ModelCategory category = migrationInformation.getCategory();
        _migrationCommandProcessor = MergeLinesCommandProcessorFactory.getMigrationModelProcessor(category);
    }

    @Override
    public Command getCommand() throws ToolBaseException {
        final BaseItem item = _migrationInformation.getItem();
        try {
            // On ToolBaseException the commands already collected are undone before rethrowing,
            // while finally releases the panel lock on both success and failure.
            _migrationCommandProcessor.initialize(_migrationInformation, _commandHolder);
            final ConfigElement targetPanel = _migrationInformation.getTargetElement().getAncestor("PanelElem");
            _targetLock = item.getManager().getPanelsLoader().acquireLock(targetPanel);
            _migrationCommandProcessor.migrate();
        } catch (final ToolBaseException e) {
            _commandHolder.undo();
            throw e;
        } finally {
            // The null check covers failures that happen before the lock is acquired, such as
            // during initialize.
            if (_targetLock != null) {
                item.getManager().getPanelsLoader().releaseLock(_targetLock);
            }
        }
        return AbstractCoreCommandsFactory.getFactory().getCompoundCommand(_commandHolder.getCommandList(),
            _commandContext);
    }

    public void setCommandContext(final CommandContext commandContext) {
        _commandContext = commandContext;
        _migrationCommandProcessor.setCommandContext(commandContext);
    }

    @Override
    public void release() {
        _migrationCommandProcessor.dispose();
    }
}
