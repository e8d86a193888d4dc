/*
 * Builds the command that pastes the business clipboard's contents under base elements. The
 * overload without a child group uses the default child group. The full overload checks its
 * parameters, then reads three things from the clipboard in the context: whether it holds a move
 * or a copy, which elements it holds, and which references are still to be resolved. It passes all
 * of that to the core paste command.
 */
package com.siemens.fsp.f20.fu20.commands.factory.usecase;

import com.siemens.fsp.f20.fu20.commands.core.PasteElementsCommand;
import com.siemens.fsp.f20.fu20.commands.factory.AbstractCoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.PasteElementsFromClipboardUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.utils.CommonUseCaseFactoryUtils;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.utils.PasteElementsFromClipboardUseCaseUtils;
import com.siemens.fsp.f20.fu20.commands.interfaces.clipboard.BusinessClipboard;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.modelmanager.utils.CollectionUtils;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.command.Command;

/**
 * Implementation for: {@link PasteElementsFromClipboardUseCaseFactory}.
 *
 */
public class PasteElementsFromClipboardUseCaseFactoryImpl
    implements PasteElementsFromClipboardUseCaseFactory {

  /*
   * (non-Javadoc)
   * 
   * @see com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.PasteElementsFromClipboardUseCaseFactory#
   * createBaseCommand(java.util.Collection, boolean,
   * com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext)
   */
  @Override
  public Command createBaseCommand(Collection<ConfigElement> baseElements,
      boolean excludeChildren, CommandContext commandContext) {

    // The only default added here is CommonUseCaseFactoryUtils.DEFAULT_CHILDGROUP. Everything else
    // is passed through.
    return createBaseCommand(baseElements, CommonUseCaseFactoryUtils.DEFAULT_CHILDGROUP, excludeChildren, commandContext);
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.PasteElementsFromClipboardUseCaseFactory#
   * createBaseCommand(java.util.Collection, com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup,
   * boolean, com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext)
   */
  @Override
  public Command createBaseCommand(Collection<ConfigElement> baseElements, ChildGroup childGroup,
      boolean excludeChildren, CommandContext commandContext) {

    // The parameters are checked before the clipboard is touched, so invalid base elements fail
    // without reading any clipboard state.
    PasteElementsFromClipboardUseCaseUtils.checkParameters(baseElements, excludeChildren);
    BusinessClipboard clipboard = commandContext.getBusinessClipboard();
    // Copy is the default. Only a clipboard whose context equals MOVE switches the paste to a
    // move. For example, elements cut to the clipboard with a MOVE context paste as a move, and
    // any other context pastes as a copy.
    PasteElementsCommand.ManipulationWay manipulationWay = PasteElementsCommand.ManipulationWay.MANIPULATION_COPY;
    // The comparison is called on the clipboard's context, so a null context from
    // getClipboardContext() would fail on this line.
    if (clipboard.getClipboardContext().equals(BusinessClipboard.ClipboardContext.MOVE)) {
      manipulationWay = PasteElementsCommand.ManipulationWay.MANIPULATION_MOVE;
    }

    // The clipboard elements are wrapped for the context's model manager before being passed on.
    // The clipboard and its contents are read when the command is created, not when it runs.
    Collection<ConfigElement> elements = CollectionUtils.wrapConfigElementCollection(commandContext.getModelManager(),
        clipboard.getElements());
    // This map goes from each element to, for each reference, the set of elements that reference
    // still has to be resolved against. It is taken from the clipboard and passed on as it is.
    Map<ConfigElement, Map<Reference, Set<ConfigElement>>> referencesToResolve =
        clipboard.getReferencesToResolve();

    // The paste command comes straight from the core factory, without a CommandStrategyDelegation.
    return AbstractCoreCommandsFactory.getFactory().getPasteElementsCommand(baseElements,
        manipulationWay, elements, childGroup, excludeChildren, referencesToResolve,
        commandContext);
  }
}
