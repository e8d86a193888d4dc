package com.siemens.fsp.f20.fu20.executor.executors;

import com.siemens.fsp.f20.fu20.commands.factory.usecase.AbstractCoreUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.executor.executors.base.CommandExecutor;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;

import org.eclipse.emf.common.command.Command;

/**
 * Delete reference command executor - base executor
 * 
 */
public class DeleteReference extends CommandExecutor {

  private static final String DELETE_REFERENCE_GUARD_ID = "DeleteReference";

  /**
   * Destination element of reference deletion
   */
  private ConfigElement _destinationElement = null;

  /**
   * Source element of reference deletion
   */
  private ConfigElement _sourceElement = null;

  /**
   * Delete reference executor
   * 
   * @param item
   *            context of command
   * @param sourceElement
   *            source element of reference deletion
   * @param destinationElement
   *            destination element of reference deletion
   * @param reference
   *            reference between source and destination element
   * @param commandContext
   *            the command context
   */
  public DeleteReference(BaseItem item, ConfigElement sourceElement, ConfigElement destinationElement,
    Reference reference, CommandContext commandContext) {
    super(item);
    _sourceElement = sourceElement;
    _destinationElement = destinationElement;
    // The reference and context are stored as given and passed on without checks. The field
    // declarations follow below.
    this._reference = reference;
    this._commandContext = commandContext;
  }

  /**
   * Reference
   */
  private Reference _reference = null;

  /**
   * Command context
   */
  private CommandContext _commandContext = null;

  @Override
  protected Command getBaseCommand() throws CommandException {
    // This uses the command context passed in the constructor, not the one from the item.
    return AbstractCoreUseCaseFactory.getFactory().getDeleteReferenceUseCaseFactory()
      .createBaseCommand(_sourceElement, _destinationElement, _reference, _commandContext);
  }

  protected String getDefaultIdentification() {
    return DELETE_REFERENCE_GUARD_ID;
  }
}
