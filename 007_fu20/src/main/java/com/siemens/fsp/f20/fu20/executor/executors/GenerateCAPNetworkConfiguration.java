package com.siemens.fsp.f20.fu20.executor.executors;

import com.siemens.fsp.f20.fu20.commands.factory.usecase.AbstractCoreUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.utils.GenerateCAPNetworkConfigurationUseCaseUtils;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.executor.executors.base.CommandExecutor;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import org.eclipse.emf.common.command.Command;

/**
 * This class lets generate the CAP network configuration for the given station.
 * 
 */
public class GenerateCAPNetworkConfiguration extends CommandExecutor {

  /***
   * The id This is passed as an argument to the pre and post guards.
   */
  private static final String GENERATE_CAP_NETWORK_CONFIGURATION_GUARD_ID = "GenerateCAPNetworkConfiguration";

  /**
   * Station element which children configures the CAP units network communication.
   */
  private ConfigElement _station;

  /**
   * Constructor.
   * 
   * @param item
   *          the item for that the executor can be performed
   * @param station
   *          the station element for that CAP network modules shall be generated.
   */
  public GenerateCAPNetworkConfiguration(final BaseItem item, final ConfigElement station) {
    super(item);
    // The station is checked at construction, so an invalid station fails before it is stored or
    // any command is built.
    GenerateCAPNetworkConfigurationUseCaseUtils.checkParameters(station);
    _station = station;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected Command getBaseCommand() throws CommandException {
    // A new command is created for the stored station each time this is called.
    return AbstractCoreUseCaseFactory.getFactory().getGenerateCAPNetworkConfigurationUseCaseFactory()
        .createBaseCommand(_station, getCommandContext());
  }

  /**
   * {@inheritDoc}
   */
  protected String getDefaultIdentification() {
    return GENERATE_CAP_NETWORK_CONFIGURATION_GUARD_ID;
  }
}
