/*
 * Builds the command that generates a CAP network configuration for a single station. It first
 * requires the station's metadata to describe a flat network configuration and throws a
 * CommandException otherwise. If that passes, it checks the station through
 * GenerateCAPNetworkConfigurationUseCaseUtils and asks the core commands factory for a
 * network-configuration command of type CAP_CONFIGURATION.
 */
package com.siemens.fsp.f20.fu20.commands.factory.usecase;

import com.siemens.fsp.f20.fu20.commands.datastructures.NetworkConfigurationType;
import com.siemens.fsp.f20.fu20.commands.factory.AbstractCoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.GenerateCAPNetworkConfigurationUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.utils.GenerateCAPNetworkConfigurationUseCaseUtils;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandExceptionResourceKeys;
import com.siemens.fsp.f20.fu20.commands.utils.NetworkConfigurationUtils;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.eclipse.emf.common.command.Command;

/**
 * Implementation for: {@link GenerateCAPNetworkConfigurationUseCaseFactory}.
 *
 */
public class GenerateCAPNetworkConfigurationUseCaseFactoryImpl
    implements GenerateCAPNetworkConfigurationUseCaseFactory {

  /*
   * (non-Javadoc)
   * 
   * @see com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.
   * GenerateCAPNetworkConfigurationUseCaseFactory#createBaseCommand(com.siemens.fsp
   * .f20.fu20.models.configdata.ConfigElement,
   * com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext)
   */
  @Override
  public Command createBaseCommand(ConfigElement station, CommandContext commandContext)
      throws CommandException {
    // This check runs before checkParameters. A station with unsupported metadata therefore fails
    // with UNSUPPORTED_COMMAND even if it would also fail the parameter check.
    if (!NetworkConfigurationUtils.isFlatNetworkConfiguration(station.getConfigMetadata())) {
      Map<String, Object> properties = new HashMap<String, Object>();
      // The exception carries the metadata version under the key "VERSION", together with the
      // UNSUPPORTED_COMMAND localization key.
      properties.put("VERSION", station.getConfigMetadata().getMetadataVersion());
      throw new CommandException(CommandExceptionResourceKeys.UNSUPPORTED_COMMAND
            .getLocalizationKey(), properties);
    }

    // This runs only for flat network configurations. Any exception it raises stops creation
    // before the core factory is called.
    GenerateCAPNetworkConfigurationUseCaseUtils.checkParameters(station);
    // The station is copied from Collections.singleton, which cannot be changed, into a new
    // HashSet, giving a one-element set that can be changed. The third argument is passed as null.
    return AbstractCoreCommandsFactory.getFactory()
        .getNetworkConfigurationCommand(new HashSet<>(Collections.singleton(station)),
            NetworkConfigurationType.CAP_CONFIGURATION, null, commandContext);
  }
}
