/*
 * Lazily created singleton behind PrepareMergeUseCaseFactory. Each createBaseCommand call builds a
 * new PrepareMergeUseCaseCommand for the given source elements, gives it the command context and
 * returns it wrapped in a CommandStrategyDelegation. AbstractPrepareMergeUseCaseFactory wraps this
 * instance in a proxy, so callers normally reach it through that proxy.
 */
package com.siemens.fsp.f20.fu20.mergelines.commands.factory;

import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.core.commands.strategies.CommandStrategyDelegation;
import com.siemens.fsp.f20.fu20.mergelines.commands.PrepareMergeUseCaseCommand;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collection;

import org.eclipse.emf.common.command.Command;

public final class PrepareMergeUseCaseFactoryImpl implements PrepareMergeUseCaseFactory {

  private static PrepareMergeUseCaseFactoryImpl _usecaseFactory = null;

  public static PrepareMergeUseCaseFactoryImpl getInstance() {
    if (_usecaseFactory == null) {
      _usecaseFactory = new PrepareMergeUseCaseFactoryImpl();
    }

    return _usecaseFactory;
  }

  private PrepareMergeUseCaseFactoryImpl() {

    // hide constructor
  }

  @Override
  public Command createBaseCommand(final Collection<ConfigElement> sourceElements,
      final CommandContext commandContext) {
    PrepareMergeUseCaseCommand command = new PrepareMergeUseCaseCommand(sourceElements);

    // The context is set on the inner command before wrapping, so the returned delegation wraps a
    // command that already carries it.
    command.setCommandContext(commandContext);

    return new CommandStrategyDelegation(command);
  }

}
