package com.siemens.fsp.f20.fu20.importlines.commands.factory;

import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.core.commands.strategies.CommandStrategyDelegation;
import com.siemens.fsp.f20.fu20.importlines.commands.ImportLinesInformation;
import com.siemens.fsp.f20.fu20.importlines.commands.ImportLinesUseCaseCommand;

import org.eclipse.emf.common.command.Command;

/**
 * This factory creates the commands which execute use cases for the migration of one Element.
 *
 */
public final class ImportLinesUseCaseFactoryImpl implements ImportLinesUseCaseFactory
{
    /** General usecase factory */
    private static ImportLinesUseCaseFactory _usecaseFactory = null;
    
    
    /**
     * Creates instance of ImportLinesUseCaseFactory.
     * 
     * @return UseCaseFactory useCaseFactory
     */
    public static ImportLinesUseCaseFactory getInstance()
    {
        // Lazy singleton without synchronization, like AbstractImportLinesUseCaseFactory.
        if (_usecaseFactory == null)
        {
            _usecaseFactory = new ImportLinesUseCaseFactoryImpl();
        }
        return _usecaseFactory;
    }

    
    private ImportLinesUseCaseFactoryImpl()
    {
        // No implementation required
    }

    
    @Override
    public Command createBaseCommand(ImportLinesInformation migrationInformation, CommandContext context)
    {
        ImportLinesUseCaseCommand command = new ImportLinesUseCaseCommand(migrationInformation);
        // The context has to be set before the command runs, because getCommand reads it to build
        // the allocator.
        command.setCommandContext(context);
        // The command is wrapped in a delegation strategy, so callers get a Command rather than
        // the use case command itself.
        return new CommandStrategyDelegation(command);
    }

}
