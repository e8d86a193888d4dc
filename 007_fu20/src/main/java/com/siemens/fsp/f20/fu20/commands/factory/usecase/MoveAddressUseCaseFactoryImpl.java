/*
 * Turns a request to shift an address by deltaDirection into the core move-address command. It
 * passes the address, the delta and the context straight to AbstractCoreCommandsFactory.
 */
package com.siemens.fsp.f20.fu20.commands.factory.usecase;

import com.siemens.fsp.f20.fu20.commands.factory.AbstractCoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.MoveAddressUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import org.eclipse.emf.common.command.Command;

/**
 * Implementation for: {@link MoveAddressUseCaseFactory}.
 *
 */
public class MoveAddressUseCaseFactoryImpl implements MoveAddressUseCaseFactory {

  /*
   * (non-Javadoc)
   * 
   * @see com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.MoveAddressUseCaseFactory#
   * createBaseCommand(com.siemens.fsp.f20.fu20.models.configdata.ConfigElement, int,
   * com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext)
   */
  @Override
  public Command createBaseCommand(ConfigElement address, int deltaDirection,
      CommandContext commandContext) {

    // Unlike the factories that build use-case commands, the result is not wrapped in a
    // CommandStrategyDelegation. deltaDirection is passed on unchanged, including zero or negative
    // values.
    return AbstractCoreCommandsFactory.getFactory().getMoveAddressCommand(address, deltaDirection,
        commandContext);

  }

}
