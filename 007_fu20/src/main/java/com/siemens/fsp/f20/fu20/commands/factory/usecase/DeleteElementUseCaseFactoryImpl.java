/*
 * Builds the commands that delete configuration elements, starting from either a collection or a
 * single element. Every overload ends in the varargs overload. That overload creates a
 * DeleteElementUseCaseCommand, sets its options, its result-command list, its log list and its
 * context, and wraps it in a CommandStrategyDelegation. Overloads that take no containers get them
 * from CommonUseCaseFactoryUtils, and overloads that take no options get an empty options array.
 */
package com.siemens.fsp.f20.fu20.commands.factory.usecase;

import com.siemens.fsp.f20.fu20.commands.core.usecase.DeleteElementUseCaseCommand;
import com.siemens.fsp.f20.fu20.commands.datastructures.LogEntry;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.DeleteElementUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.utils.CommonUseCaseFactoryUtils;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.core.commands.strategies.CommandStrategyDelegation;
import com.siemens.fsp.f20.fu20.modelmanager.utils.LinkedConfigElementList;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.command.Command;

/**
 * Implementation for {@link DeleteElementUseCaseFactory}.
 * 
 *
 */
public class DeleteElementUseCaseFactoryImpl implements DeleteElementUseCaseFactory {

  /**
   * A shared zero-length array means "no delete options". Having one static instance works because
   * an empty array has no elements that could be changed.
   */
  private static final DeleteOptions[] DEFAULT_DELETE_OPTIONS = new DeleteOptions[0];

  /*
   * (non-Javadoc)
   * 
   * @see com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.DeleteElementUseCaseFactory#
   * createBaseCommand(java.util.Collection,
   * com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext)
   */
  @Override
  public Command createBaseCommand(Collection<ConfigElement> deletedElements,
      CommandContext commandContext) {

    // Both containers come from CommonUseCaseFactoryUtils. A caller that wants to read the
    // collected commands or log entries afterwards must use an overload that takes its own lists.
    return createBaseCommand(deletedElements,
        CommonUseCaseFactoryUtils.getDefaultCommandContainer(),
        CommonUseCaseFactoryUtils.getDefaultLogContainer(), commandContext,
        DEFAULT_DELETE_OPTIONS);
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.DeleteElementUseCaseFactory#
   * createBaseCommand(java.util.Collection, java.util.List, java.util.List,
   * com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext)
   */
  @Override
  public Command createBaseCommand(Collection<ConfigElement> deletedElements,
      List<Command> resultAndAffectedObjectsCommands, List<LogEntry> logContainer,
      CommandContext commandContext) {

    // This matches the full overload with no options. Passing DEFAULT_DELETE_OPTIONS explicitly,
    // instead of leaving the varargs empty, avoids creating a new empty array on every call.
    return createBaseCommand(deletedElements, resultAndAffectedObjectsCommands, logContainer,
        commandContext, DEFAULT_DELETE_OPTIONS);

  }

  /*
   * (non-Javadoc)
   * 
   * @see com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.DeleteElementUseCaseFactory#
   * createBaseCommand(java.util.Collection, java.util.List, java.util.List,
   * com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext,
   * com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.DeleteElementUseCaseFactory.
   * DeleteOptions[])
   */
  @Override
  public Command createBaseCommand(Collection<ConfigElement> deletedElements,
      List<Command> resultAndAffectedObjectsCommands, List<LogEntry> logContainer,
      CommandContext commandContext, DeleteOptions ... deleteOptions) {

    // The deleted elements are the only constructor argument. Everything else is set through
    // setters, and all of them run before the command is wrapped.
    DeleteElementUseCaseCommand deleteElementCommand = new DeleteElementUseCaseCommand(deletedElements);
    // When the varargs are left empty, Java passes an empty array rather than null. An explicit
    // null array from a caller would be passed on as null.
    deleteElementCommand.setDeleteOptions(deleteOptions);
    deleteElementCommand.setResultAndAffectedObjectsCommands(resultAndAffectedObjectsCommands);
    deleteElementCommand.setLogContainer(logContainer);
    deleteElementCommand.setCommandContext(commandContext);

    // The caller receives only the delegation. The containers passed in stay the caller's
    // references, so filling them is visible to whoever created the lists.
    return new CommandStrategyDelegation(deleteElementCommand);
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.DeleteElementUseCaseFactory#
   * createBaseCommand(com.siemens.fsp.f20.fu20.models.configdata.ConfigElement,
   * com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext)
   */
  @Override
  public Command createBaseCommand(ConfigElement deletedElement, CommandContext commandContext) {

    // The single element is wrapped in a LinkedConfigElementList built with the context's model
    // manager. getModelManager() is called here before any command exists, so a null
    // commandContext fails on this line.
    Collection<ConfigElement> configElements = new LinkedConfigElementList(
        commandContext.getModelManager(), deletedElement);

    // From here the single-element path follows the same defaults as the collection overload:
    // default containers and no options.
    return createBaseCommand(configElements, CommonUseCaseFactoryUtils.getDefaultCommandContainer(),
        CommonUseCaseFactoryUtils.getDefaultLogContainer(), commandContext, DEFAULT_DELETE_OPTIONS);
  }
}
