/*
 * Creates the command that adds a reference between elements. It passes every argument straight
 * into a CreateReferenceUseCaseCommand and returns that command wrapped in a
 * CommandStrategyDelegation.
 */
package com.siemens.fsp.f20.fu20.commands.factory.usecase;

import com.siemens.fsp.f20.fu20.commands.core.usecase.CreateReferenceUseCaseCommand;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.CreateReferenceUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.core.commands.strategies.CommandStrategyDelegation;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;

import org.eclipse.emf.common.command.Command;

/**
 * Implementation for: {@link CreateReferenceUseCaseFactory}.
 *
 */
public class CreateReferenceUseCaseFactoryImpl
    implements CreateReferenceUseCaseFactory {

  /*
   * (non-Javadoc)
   * 
   * @see com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.CreateReferenceUseCaseFactory#
   * createBaseCommand(com.siemens.fsp.f20.fu20.item.BaseItem,
   * com.siemens.fsp.f20.fu20.models.configdata.ConfigElement,
   * com.siemens.fsp.f20.fu20.models.configdata.ConfigElement, java.lang.String,
   * com.siemens.fsp.f20.fu20.models.configmetadata.Reference,
   * com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext)
   */
  @Override
  public Command createBaseCommand(BaseItem item, ConfigElement elementMarked,
      ConfigElement elementClicked, String firstPath, Reference signalReference,
      CommandContext commandContext) {
    // All six arguments reach the constructor unchanged and in the same order. Nothing is checked
    // here, including for null, so a bad element or reference is not caught at this point.
    CreateReferenceUseCaseCommand command = new CreateReferenceUseCaseCommand(item, elementMarked, elementClicked,
        firstPath, signalReference, commandContext);

    // The use-case command is returned inside a CommandStrategyDelegation rather than directly.
    // Callers only get the EMF Command interface and have no handle on the inner
    // CreateReferenceUseCaseCommand.
    return new CommandStrategyDelegation(command);
  }

}
