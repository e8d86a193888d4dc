/*
 * Contract for building the command that runs the merge-lines use case from migration information
 * within a given command context.
 */
package com.siemens.fsp.f20.fu20.mergelines.commands.factory;

import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.migration.commands.MigrationInformation;

import org.eclipse.emf.common.command.Command;

public interface MergeLinesUseCaseFactory {

  Command createBaseCommand(final MigrationInformation migrationInformation,
      final CommandContext commandContext);
}
