package com.siemens.fsp.f20.fu20.executor.executors;

import com.siemens.fsp.f20.fu20.commands.factory.usecase.CoreUseCaseFactoryImpl;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.executor.executors.base.CommandExecutor;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import org.eclipse.emf.common.command.Command;

/**
 * This class implements the fix HW address use case for the given element.
 * 
 */
public class FixHWAddress extends CommandExecutor {

  /**
   * The id This is passed as an argument to the pre and post guards.
   */
  private static final String FIX_HW_ADDRESS_GUARD_ID = "FixHWAddress";

  /**
   * The element which will be fixed.
   */
  private ConfigElement _element;

  /**
   * Constructor.
   * 
   * @param item
   *          the item for the use case.
   * @param element
   *          the element for the use case.
   */
  public FixHWAddress(final BaseItem item, final ConfigElement element) {
    super(item);
    // The element is stored without any check. It is only used when the base command is built.
    _element = element;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected Command getBaseCommand() throws CommandException {
    // This gets the factory through the CoreUseCaseFactoryImpl singleton, not through
    // AbstractCoreUseCaseFactory.getFactory() as the other executors do.
    return CoreUseCaseFactoryImpl.getInstance().getFixHWAddressUseCaseFactory()
        .createBaseCommand(_element, getCommandContext());
  }

  /**
   * {@inheritDoc}
   */
  protected String getDefaultIdentification() {
    return FIX_HW_ADDRESS_GUARD_ID;
  }
}
