/*
 * Deletes configuration elements the same way as DeleteElement: the parent's transactionPerform
 * runs the confirmation loop, drops the skipped elements and then performs the delete. Only three
 * hooks change here. Confirmation uses the callback's combi delete dialog, the base command is
 * built with the zone and control check option, and the executor reports its own guard id.
 */
package com.siemens.fsp.f20.fu20.executor.executors;

import com.siemens.fsp.f20.fu20.commands.factory.usecase.AbstractCoreUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.DeleteElementUseCaseFactory;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.executor.status.callback.CallbackHandlerProvider;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collection;

import org.eclipse.emf.common.command.Command;

/**
 * Delete element command executor - extended executor to support combi delete
 * 
 */
public class DeleteElementExtended extends DeleteElement {

  /**
   * Returned by getDefaultIdentification instead of the parent's DeleteElement id.
   */
  private static final String DELETE_ELEMENT_EXTENDED_GUARD_ID = "DeleteElementExtended";

  /**
   * Delete executor
   * 
   * @param item
   *            context of command
   * @param deletedElements
   *            list of deleted elements
   */
  public DeleteElementExtended(BaseItem item, Collection<ConfigElement> deletedElements) {
    super(item, deletedElements);
  }
  
  /**
   * Delete executor
   * 
   * @param item
   *            context of command
   * @param deletedElement
   *            deleted element
   */
  public DeleteElementExtended(BaseItem item, ConfigElement deletedElement) {
    super(item, deletedElement);
  }
  
  @Override
  protected int confirmDelete(int numberOfDeletedElements, ConfigElement candidateToDelete) {
    // The parent's loop reads this code: 64 deletes, 128 skips, 4096 deletes the rest, 16384 skips
    // the rest and 256 aborts everything.
    return CallbackHandlerProvider.getInstance().getCallbackHandler().combiDeleteConfirmation(numberOfDeletedElements, candidateToDelete);
  }

  @Override
  protected Command getBaseCommand() throws CommandException {
    // Passes the same arguments as the parent plus APPLY_ZONE_AND_CONTROL_CHECK.
    // getFilteredDeletedElements yields the confirmed elements, or all given elements if filtering
    // has not run.
    return AbstractCoreUseCaseFactory.getFactory().getDeleteElementUseCaseFactory()
      .createBaseCommand(getFilteredDeletedElements(), getResultAndAffectedObjectsCommands(), getLogContainer(),
        getCommandContext(),
        new DeleteElementUseCaseFactory.DeleteOptions[] {DeleteElementUseCaseFactory.DeleteOptions.APPLY_ZONE_AND_CONTROL_CHECK});
  }

  @Override
  protected String getDefaultIdentification() {
    return DELETE_ELEMENT_EXTENDED_GUARD_ID;
  }
}
