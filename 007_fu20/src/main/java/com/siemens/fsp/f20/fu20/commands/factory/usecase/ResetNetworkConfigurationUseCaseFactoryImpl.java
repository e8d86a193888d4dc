/*
 * Builds the command that resets the network configuration of a subnet. It passes the subnet and
 * the context directly to the core commands factory.
 */
package com.siemens.fsp.f20.fu20.commands.factory.usecase;

import com.siemens.fsp.f20.fu20.commands.factory.AbstractCoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.ResetNetworkConfigurationUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import org.eclipse.emf.common.command.Command;

/**
 * Implementation for: {@link ResetNetworkConfigurationUseCaseFactory}.
 *
 */
public class ResetNetworkConfigurationUseCaseFactoryImpl
    implements ResetNetworkConfigurationUseCaseFactory {

  /*
   * (non-Javadoc)
   * 
   * @see com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.
   * ResetNetworkConfigurationUseCaseFactory#createBaseCommand(com.siemens.fsp
   * .f20.fu20.models.configdata.ConfigElement,
   * com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext)
   */
  @Override
  public Command createBaseCommand(ConfigElement subnet, CommandContext commandContext) {

    // The result is returned as the core factory creates it, without a CommandStrategyDelegation.
    // The subnet is not checked here.
    return AbstractCoreCommandsFactory.getFactory().getResetNetworkConfigurationCommand(subnet,
        commandContext);
  }

}
