/*
 * Builds drag-and-drop commands that copy or move source elements onto target elements. The
 * overload without a child group uses CommonUseCaseFactoryUtils.DEFAULT_CHILDGROUP and delegates
 * to the full overload. The full overload constructs a DragAndDropUseCaseCommand, sets its context
 * and wraps it in a CommandStrategyDelegation.
 */
package com.siemens.fsp.f20.fu20.commands.factory.usecase;

import com.siemens.fsp.f20.fu20.commands.core.usecase.DragAndDropUseCaseCommand;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.DragAndDropUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.utils.CommonUseCaseFactoryUtils;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.core.commands.strategies.CommandStrategyDelegation;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;

import java.util.Collection;

import org.eclipse.emf.common.command.Command;

/**
 * Implementation for: {@link DragAndDropUseCaseFactory}.
 *
 */
public class DragAndDropUseCaseFactoryImpl
    implements DragAndDropUseCaseFactory {

  /*
   * (non-Javadoc)
   * 
   * @see com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.DragAndDropUseCaseFactory#
   * createBaseCommand(java.util.Collection, boolean, boolean, java.util.Collection,
   * com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext)
   */
  @Override
  public Command createBaseCommand(Collection<ConfigElement> sourceElements, boolean isCopy,
      boolean excludeChildren, Collection<ConfigElement> targetElements, CommandContext commandContext) {

    // In the short overload the two booleans sit next to each other, so swapping isCopy and
    // excludeChildren would still compile. Here each one is routed to its own position around the
    // inserted childGroup.
    return createBaseCommand(sourceElements, isCopy, CommonUseCaseFactoryUtils.DEFAULT_CHILDGROUP,
        excludeChildren, targetElements, commandContext);

  }

  /*
   * (non-Javadoc)
   *
   * @see com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.DragAndDropUseCaseFactory#
   * createBaseCommand(java.util.Collection, boolean,
   * com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup, boolean, java.util.Collection,
   * com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext)
   */
  @Override
  public Command createBaseCommand(Collection<ConfigElement> sourceElements, boolean isCopy, ChildGroup childGroup,
      boolean excludeChildren, Collection<ConfigElement> targetElements, CommandContext commandContext) {

    // isCopy and excludeChildren are passed to the command as flags. This factory makes no
    // decision between copying and moving itself.
    DragAndDropUseCaseCommand result = new DragAndDropUseCaseCommand(sourceElements, isCopy, childGroup,
        excludeChildren, targetElements);
    // The context is set after construction and before wrapping. This is the only point where the
    // inner command can still be reached.
    result.setCommandContext(commandContext);

    // The returned delegation hides the DragAndDropUseCaseCommand, so callers see only Command.
    return new CommandStrategyDelegation(result);
  }

}
