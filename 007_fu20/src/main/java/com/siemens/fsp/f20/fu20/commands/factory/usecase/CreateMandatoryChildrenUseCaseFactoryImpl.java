/*
 * Builds the command that creates the mandatory children of a given collection of elements. The
 * collection is passed to the command as given, the context is attached through a setter, and the
 * command is returned wrapped in a CommandStrategyDelegation.
 */
package com.siemens.fsp.f20.fu20.commands.factory.usecase;

import com.siemens.fsp.f20.fu20.commands.core.usecase.CreateMandatoryChildrenUseCaseCommand;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.CreateMandatoryChildrenUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.core.commands.strategies.CommandStrategyDelegation;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collection;

import org.eclipse.emf.common.command.Command;

/**
 * Creates mandatory children of a given list of objects.
 */
public class CreateMandatoryChildrenUseCaseFactoryImpl implements CreateMandatoryChildrenUseCaseFactory {

	@Override
	public Command createBaseCommand(final Collection<ConfigElement> elements, final CommandContext commandContext) {

		final CreateMandatoryChildrenUseCaseCommand command = new CreateMandatoryChildrenUseCaseCommand(elements);
		// The constructor takes only the elements, so the context must be set here before the
		// command is wrapped and returned.
		command.setCommandContext(commandContext);
		return new CommandStrategyDelegation(command);

	}

}
