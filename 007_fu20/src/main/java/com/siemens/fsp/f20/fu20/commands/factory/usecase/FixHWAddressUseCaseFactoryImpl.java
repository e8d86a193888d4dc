/*
 * Builds the command that fixes hardware addresses for one configuration element, as a
 * FixHWAddressUseCaseCommand wrapped in a CommandStrategyDelegation.
 */
package com.siemens.fsp.f20.fu20.commands.factory.usecase;

import com.siemens.fsp.f20.fu20.commands.core.usecase.FixHWAddressUseCaseCommand;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.FixHWAddressUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.core.commands.strategies.CommandStrategyDelegation;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import org.eclipse.emf.common.command.Command;

/**
 * Implementation for: {@link FixHWAddressUseCaseFactory}.
 *
 */
public class FixHWAddressUseCaseFactoryImpl
    implements FixHWAddressUseCaseFactory {

  /*
   * (non-Javadoc)
   * 
   * @see com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.FixHWAddressUseCaseFactory#
   * createBaseCommand(com.siemens.fsp.f20.fu20.models.configdata.ConfigElement,
   * com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext)
   */
  @Override
  public Command createBaseCommand(ConfigElement configElement, CommandContext commandContext) {

    // Only the element goes into the constructor, and it is not checked here.
    FixHWAddressUseCaseCommand command = new FixHWAddressUseCaseCommand(configElement);
    // The context has to be set before wrapping, because the delegation gives callers no access to
    // the inner command.
    command.setCommandContext(commandContext);
    return new CommandStrategyDelegation(command);

  }

}
