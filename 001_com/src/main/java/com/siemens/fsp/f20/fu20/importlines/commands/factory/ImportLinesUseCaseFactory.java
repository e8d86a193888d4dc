package com.siemens.fsp.f20.fu20.importlines.commands.factory;

import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.importlines.commands.ImportLinesInformation;

import org.eclipse.emf.common.command.Command;

/**
 * Public Factory interface to create a command which does the migration for one Element
 *
 */
public interface ImportLinesUseCaseFactory 
{
    
    /**
     * Factory method to create a command which migrates one Element
     * 
     * @param migrationInformation Additional required information for migration
     * @param context             The command context 
     * @return command            The created command
     */
    Command createBaseCommand(ImportLinesInformation migrationInformation, CommandContext context);
}
