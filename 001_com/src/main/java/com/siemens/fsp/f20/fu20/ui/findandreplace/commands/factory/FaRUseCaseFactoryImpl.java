/*
 * Singleton FaRUseCaseFactory that puts the parameters and find-all result into a
 * FaRUseCaseCommand, sets the command context on it, and returns it inside a
 * CommandStrategyDelegation. AbstractFaRUseCaseFactory fetches this instance and wraps it again.
 */
package com.siemens.fsp.f20.fu20.ui.findandreplace.commands.factory;

import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.core.commands.strategies.CommandStrategyDelegation;
import com.siemens.fsp.f20.fu20.modelmanager.utils.LinkedConfigElementList;
import com.siemens.fsp.f20.fu20.ui.findandreplace.commands.FaRUseCaseCommand;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.FaRParameters;

import org.eclipse.emf.common.command.Command;

public final class FaRUseCaseFactoryImpl implements FaRUseCaseFactory {

  private static FaRUseCaseFactoryImpl _usecaseFactory = null;

  public static FaRUseCaseFactoryImpl getInstance() {
    // Built on first call; with the private constructor, this is the only way to get an instance.
    if (_usecaseFactory == null) {
      _usecaseFactory = new FaRUseCaseFactoryImpl();
    }
    return _usecaseFactory;
  }

  private FaRUseCaseFactoryImpl() {}

  /*
   * Command is wrapped via the CommandStrategyDelegation
   */
  @Override
  public Command createBaseCommand(CommandContext commandContext, FaRParameters farParameter,
      LinkedConfigElementList findAllResult) {
    final FaRUseCaseCommand _command = new FaRUseCaseCommand(farParameter, findAllResult);
    // The context goes on the inner command, not on the returned delegation.
    _command.setCommandContext(commandContext);
    return new CommandStrategyDelegation(_command);
  }
}
