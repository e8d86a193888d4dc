/*
 * Creates the command that removes a reference between a source element and a destination element.
 * It passes both elements, the reference and the context into a DeleteReferenceUseCaseCommand and
 * wraps the result in a CommandStrategyDelegation.
 */
package com.siemens.fsp.f20.fu20.commands.factory.usecase;

import com.siemens.fsp.f20.fu20.commands.core.usecase.DeleteReferenceUseCaseCommand;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.DeleteReferenceUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.core.commands.strategies.CommandStrategyDelegation;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;

import org.eclipse.emf.common.command.Command;

/**
 * Implementation for: {@link DeleteReferenceUseCaseFactory}.
 * 
 *
 */
public class DeleteReferenceUseCaseFactoryImpl implements DeleteReferenceUseCaseFactory {

  /*
   * (non-Javadoc)
   * 
   * @see com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.DeleteReferenceUseCaseFactory#
   * createBaseCommand(com.siemens.fsp.f20.fu20.models.configdata.ConfigElement,
   * com.siemens.fsp.f20.fu20.models.configdata.ConfigElement,
   * com.siemens.fsp.f20.fu20.models.configmetadata.Reference,
   * com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext)
   */
  @Override
  public Command createBaseCommand(ConfigElement sourceElement, ConfigElement destiConfigElement,
      Reference reference, CommandContext commandContext) {

    // Unlike several of the other factories here, the context is given through the constructor
    // rather than a setter. None of the four arguments is checked.
    DeleteReferenceUseCaseCommand command = new DeleteReferenceUseCaseCommand(sourceElement, destiConfigElement, reference, commandContext);

    // Callers get only the Command interface and cannot reach the inner
    // DeleteReferenceUseCaseCommand.
    return new CommandStrategyDelegation(command);
  }

}
