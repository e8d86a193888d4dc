/*
 * Builds the create-and-assign use-case command. The source element, template mapping,
 * destination, device template and context go into the constructor. The starting device address,
 * count and per-element required addresses are set afterwards through setters. The finished
 * command is returned wrapped in a CommandStrategyDelegation.
 */
package com.siemens.fsp.f20.fu20.commands.factory.usecase;

import com.siemens.fsp.f20.fu20.commands.core.AssignElementCommand;
import com.siemens.fsp.f20.fu20.commands.core.usecase.CreateAndAssignUseCaseCommand;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.CreateAndAssignUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.core.commands.strategies.CommandStrategyDelegation;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collection;
import java.util.Map;

import org.eclipse.emf.common.command.Command;

/**
 * Factory for use case commands which create new objects that could be assigned a hardware device.
 */
public class CreateAndAssignUseCaseFactoryImpl implements CreateAndAssignUseCaseFactory {

	@Override
	public Command createBaseCommand(final ConfigElement sourceElement, final Map<ConfigElement, Map<ConfigElement, Collection<AssignElementCommand.InitialValue>>> templateMapping,
			final ConfigElement destinationElement, final ConfigElement deviceTemplate, final Integer startingDeviceAddress, final int count,
			final Map<ConfigElement, Integer> elementToRequiredAddress, final CommandContext commandContext) {

		final CreateAndAssignUseCaseCommand command = new CreateAndAssignUseCaseCommand(sourceElement, templateMapping, destinationElement,
				deviceTemplate, commandContext);

		// startingDeviceAddress is a boxed Integer and is passed through unchanged, so a null
		// value reaches the command as null.
		command.setStartingDeviceAddress(startingDeviceAddress);
		// count is a primitive int; no range check happens here, so zero or negative values are
		// passed on as given.
		command.setCount(count);
		command.setElementToRequiredAddress(elementToRequiredAddress);

		// All setters run before the command is wrapped and returned, so the delegation holds a
		// fully configured command.
		return new CommandStrategyDelegation(command);

	}

}
