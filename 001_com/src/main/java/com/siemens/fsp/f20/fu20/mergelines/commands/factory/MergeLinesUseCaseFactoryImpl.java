/*
 * Lazily created singleton behind MergeLinesUseCaseFactory. Each createBaseCommand call builds a
 * new MergeLinesUseCaseCommand for the migration information, gives it the command context and
 * returns it wrapped in a CommandStrategyDelegation. AbstractMergeLinesUseCaseFactory wraps this
 * instance in a proxy, so callers normally reach it through that proxy.
 */
package com.siemens.fsp.f20.fu20.mergelines.commands.factory;

import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.core.commands.strategies.CommandStrategyDelegation;
import com.siemens.fsp.f20.fu20.mergelines.commands.MergeLinesUseCaseCommand;
import com.siemens.fsp.f20.fu20.migration.commands.MigrationInformation;

import org.eclipse.emf.common.command.Command;

public final class MergeLinesUseCaseFactoryImpl implements MergeLinesUseCaseFactory {

  private static MergeLinesUseCaseFactoryImpl _usecaseFactory = null;

  public static MergeLinesUseCaseFactoryImpl getInstance() {
    if (_usecaseFactory == null) {
      _usecaseFactory = new MergeLinesUseCaseFactoryImpl();
    }

    return _usecaseFactory;
  }

  private MergeLinesUseCaseFactoryImpl() {

    // hide constructor
  }

  @Override
  public Command createBaseCommand(final MigrationInformation migrationInformation,
      final CommandContext commandContext) {
    final MergeLinesUseCaseCommand command = new MergeLinesUseCaseCommand(migrationInformation);

    // The context is set on the inner command before wrapping, so the returned delegation wraps a
    // command that already carries it.
    command.setCommandContext(commandContext);

    return new CommandStrategyDelegation(command);
  }

}
