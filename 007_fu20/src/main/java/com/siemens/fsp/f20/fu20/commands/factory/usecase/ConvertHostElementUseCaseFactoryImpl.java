/*
 * Creates the command that converts a host element into another host type. It first rejects any
 * configuration whose metadata is not a flat network configuration. Next it validates the element
 * and the target type through ConvertHostElementUseCaseUtils. Only then does it ask the core
 * commands factory for the convert command. Unlike the other use-case factories shown, it adds no
 * CommandStrategyDelegation wrapper of its own.
 */
package com.siemens.fsp.f20.fu20.commands.factory.usecase;

import com.siemens.fsp.f20.fu20.commands.core.ConvertHostElementCommand;
import com.siemens.fsp.f20.fu20.commands.factory.AbstractCoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.ConvertHostElementUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.utils.ConvertHostElementUseCaseUtils;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandExceptionResourceKeys;
import com.siemens.fsp.f20.fu20.commands.utils.NetworkConfigurationUtils;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.command.Command;

/**
 * Factory to create command instances to convert a selected host element into the specified host type.
 */
public class ConvertHostElementUseCaseFactoryImpl implements ConvertHostElementUseCaseFactory {

	@Override
	public Command createBaseCommand(final ConfigElement hostElem, final ConvertHostElementCommand.HostConvertType convertType, final CommandContext commandContext) throws CommandException {

		// check if convert host command is supported for this configuration
		if (!NetworkConfigurationUtils.isFlatNetworkConfiguration(hostElem.getConfigMetadata())) {

			// The metadata version goes under the "VERSION" key as an argument for the localized
			// unsupported-command message.
			final Map<String, Object> arguments = new HashMap<>();
			arguments.put("VERSION", hostElem.getConfigMetadata().getMetadataVersion());

			throw new CommandException(CommandExceptionResourceKeys.UNSUPPORTED_COMMAND.getLocalizationKey(), arguments);

		}

		// Parameter checks run only after the configuration check has passed, so an unsupported
		// configuration is reported before any parameter error.
		ConvertHostElementUseCaseUtils.checkParameters(hostElem, convertType);
		return AbstractCoreCommandsFactory.getFactory().getConvertHostElementCommand(hostElem, convertType, commandContext);

	}

}
