package com.siemens.fsp.f20.fu20.importlines.commands;

import com.siemens.fsp.f20.fu20.commands.datastructures.CommandHolder;
import com.siemens.fsp.f20.fu20.commands.factory.AbstractCoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.interfaces.Allocator;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.commands.data.CommandDelegationDataImpl;
import com.siemens.fsp.f20.fu20.importlines.commands.processors.ImportLinesCommandProcessor;
import com.siemens.fsp.f20.fu20.importlines.commands.processors.ImportLinesCommandProcessorFactory;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.lazyloading.LockItem;
import com.siemens.fsp.f20.fu20.migration.model.ModelCategory;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collections;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.IdentityCommand;

/**
 * Runs every use case for one element and wraps the resulting commands in a single compound
 * command.
 */
public class ImportLinesUseCaseCommand extends CommandDelegationDataImpl 
{
    
    private final CommandHolder _commandHolder;
    
    private final ImportLinesInformation _migrationInformation;
    
    private CommandContext _commandContext = null;
    
    private ImportLinesCommandProcessor _processor;
    
    private LockItem _targetLock;
    
    
    public ImportLinesUseCaseCommand(ImportLinesInformation migrationInformation)
    {
        super();
        _migrationInformation = migrationInformation;
        // CommandHolder
        _commandHolder = new CommandHolder();
        // Processor
        // The Processor holds and executes the different use cases for other Elements
        ModelCategory category = migrationInformation.getCategory();
        // The configuration type must be set on the information before construction, since the
        // processor is chosen here once and not chosen again.
        String configurationType = _migrationInformation.getConfigurationType();
        _processor = ImportLinesCommandProcessorFactory.getMigrationModelProcessor(category, configurationType);
    }
    
    
    // This executes all use cases for a specific command, this command also specifies a compound command
    @Override
    public Command getCommand() 
            throws ToolBaseException
    {
        BaseItem item = _migrationInformation.getItem();
        // Try to get the lock of the panel in which the target module is located
        // Starts CompoundCommand
        try
        {
            // Requires setCommandContext to have been called first; otherwise _commandContext is
            // null and this line throws.
            Allocator allocator = AbstractCoreCommandsFactory.getFactory().getAllocator(
                    Collections.singletonMap(_commandContext.getRootElement(), _commandContext));
            // Initialize the CommandProcessor with all informations
            _processor.initialize(_migrationInformation, _commandHolder, allocator);
            
            // Locking of targets parent is done to avoid that the element is handed over half if
            // another command is processed at the same time.
            ConfigElement targetPanel = _migrationInformation.getTargetElement().getAncestor("PanelElem");
            // The lock is taken after initialize, so a failure in initialize leaves _targetLock
            // null and finally skips the release.
            _targetLock = item.getManager().getPanelsLoader().acquireLock(targetPanel);
            // So far everything worked and we can run the migration of all use cases
            _processor.migrate();
        }
        // In case of an exception (no svg, no template, no lock...) => Undo all command
        catch (ToolBaseException e)
        {
            // Rolls back every command already executed so a failed element leaves no partial
            // changes.
            _commandHolder.undo();
            // Exception is simply forwarded as there might be informations for the user which 
            // Have to be forwarded to client method modifyModel in order to create the log properly.
            throw e;
        }
        finally
        {
            // Always release the lock at the end.
            if (_targetLock != null)
            {
                // Runs on both success and failure so the panel lock is never left held.
                item.getManager().getPanelsLoader().releaseLock(_targetLock);
            }
        }
        //  Make sure that there is at least one command, otherwise CompoundCommand will crash.
        if (_commandHolder.getCommandList().isEmpty())
        {
            // A no-op command keeps the compound command non-empty when the processor produced
            // nothing.
            _commandHolder.appendAndExecute(new IdentityCommand());
        }
        return AbstractCoreCommandsFactory.getFactory().getCompoundCommand(_commandHolder.getCommandList(), _commandContext);
    }

    
    public void setCommandContext(CommandContext commandContext)
    {
        _commandContext = commandContext;
        // The processor keeps its own reference to the context, so both must be set together.
        _processor.setCommandContext(commandContext);
    }
    
    
    /**
     * Must be called after use so the lazily loaded items held by the processor are released.
     */
    @Override
    public void release()
    {
        // Dispose processor to release all potentially undisposed lazyloading items
        _processor.dispose();
    }
}
