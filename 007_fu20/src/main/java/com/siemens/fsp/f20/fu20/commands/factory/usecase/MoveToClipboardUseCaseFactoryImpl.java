/*
 * Builds the command that moves elements to the clipboard. The single-element overload turns its
 * element into a list with CommonUseCaseFactoryUtils and delegates to the list overload. The list
 * overload asks the core commands factory for its move-to-clipboard command.
 */
package com.siemens.fsp.f20.fu20.commands.factory.usecase;

import com.siemens.fsp.f20.fu20.commands.factory.AbstractCoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.MoveToClipboardUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.utils.CommonUseCaseFactoryUtils;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.List;

import org.eclipse.emf.common.command.Command;

/**
 * Implementation for: {@link MoveToClipboardUseCaseFactory}.
 *
 */
public class MoveToClipboardUseCaseFactoryImpl
    implements MoveToClipboardUseCaseFactory {

  /*
   * (non-Javadoc)
   * 
   * @see com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.MoveToClipboardUseCaseFactory#
   * createBaseCommand(com.siemens.fsp.f20.fu20.models.configdata.ConfigElement,
   * com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext)
   */
  @Override
  public Command createBaseCommand(ConfigElement activeElement, CommandContext commandContext) {

    // A single element becomes a list through CommonUseCaseFactoryUtils.getElementsList. After
    // that, both overloads produce exactly the same kind of command.
    return createBaseCommand(CommonUseCaseFactoryUtils.getElementsList(activeElement), commandContext);
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.MoveToClipboardUseCaseFactory#
   * createBaseCommand(java.util.List, com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext)
   */
  @Override
  public Command createBaseCommand(List<ConfigElement> elements, CommandContext commandContext) {

    // The command comes directly from the core factory and is not wrapped in a delegation. The
    // list is passed on as given.
    return AbstractCoreCommandsFactory.getFactory().getMoveToClipboardCommand(elements, commandContext);
  }
}
