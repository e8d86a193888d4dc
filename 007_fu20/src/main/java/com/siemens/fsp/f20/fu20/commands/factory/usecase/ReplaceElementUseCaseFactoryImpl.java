/*
 * Builds the command that replaces elements using a template element. The single-element overload
 * turns its element into a collection with CommonUseCaseFactoryUtils and delegates to the
 * collection overload. The collection overload builds a ReplaceElementUseCaseCommand, sets its
 * context and wraps it in a CommandStrategyDelegation.
 */
package com.siemens.fsp.f20.fu20.commands.factory.usecase;

import com.siemens.fsp.f20.fu20.commands.core.usecase.ReplaceElementUseCaseCommand;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.ReplaceElementUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.utils.CommonUseCaseFactoryUtils;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.core.commands.strategies.CommandStrategyDelegation;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collection;

import org.eclipse.emf.common.command.Command;

/**
 * Implementation for {@link ReplaceElementUseCaseFactory}.
 * 
 *
 */
public class ReplaceElementUseCaseFactoryImpl
    implements ReplaceElementUseCaseFactory {

  /*
   * (non-Javadoc)
   * 
   * @see com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.ReplaceElementUseCaseFactory#
   * createBaseCommand(java.util.Collection,
   * com.siemens.fsp.f20.fu20.models.configdata.ConfigElement,
   * com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext)
   */
  @Override
  public Command createBaseCommand(Collection<ConfigElement> elementsToBeReplaced,
      ConfigElement elementToUseAsTemplate, CommandContext commandContext) {

    // The elements to replace and the template go into the constructor. Nothing here checks
    // whether the template is one of the elements being replaced.
    ReplaceElementUseCaseCommand result = new ReplaceElementUseCaseCommand(elementsToBeReplaced, elementToUseAsTemplate);
    // The context is set before wrapping, because afterwards the inner command cannot be reached.
    result.setCommandContext(commandContext);

    // Callers receive only the delegation as a Command.
    return new CommandStrategyDelegation(result);
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.ReplaceElementUseCaseFactory#
   * createBaseCommand(com.siemens.fsp.f20.fu20.models.configdata.ConfigElement,
   * com.siemens.fsp.f20.fu20.models.configdata.ConfigElement,
   * com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext)
   */
  @Override
  public Command createBaseCommand(ConfigElement elementToBeReplaced,
      ConfigElement elementToUseAsTemplate, CommandContext commandContext) {

    // A single element is turned into a collection with
    // CommonUseCaseFactoryUtils.getElementsCollection. After that it follows the same path as the
    // collection overload.
    return createBaseCommand(CommonUseCaseFactoryUtils.getElementsCollection(elementToBeReplaced), elementToUseAsTemplate, commandContext);
  }

}
