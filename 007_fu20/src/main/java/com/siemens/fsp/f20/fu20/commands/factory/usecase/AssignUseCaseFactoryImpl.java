/*
 * Builds assign use-case commands. Three overloads take a link element plus one target, a
 * collection of targets or a map from target to value, and turn them into assign members through
 * AssignUseCaseUtils. All three then go through the member-collection overload. That overload
 * creates the AssignUseCaseCommand, attaches the context and returns it wrapped in a
 * CommandStrategyDelegation. The factory keeps no instance state, so any instance can serve any
 * call.
 */
package com.siemens.fsp.f20.fu20.commands.factory.usecase;

import com.siemens.fsp.f20.fu20.commands.core.AssignElementCommand;
import com.siemens.fsp.f20.fu20.commands.core.usecase.AssignUseCaseCommand;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.AssignUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.utils.AssignUseCaseUtils;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.core.commands.strategies.CommandStrategyDelegation;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collection;
import java.util.Map;

import org.eclipse.emf.common.command.Command;

/**
 * Factory for assign use case commands.
 */
public class AssignUseCaseFactoryImpl implements AssignUseCaseFactory {

	@Override
	public Command createBaseCommand(final Collection<AssignElementCommand.AssignElementMember> assignElementMembers, final CommandContext commandContext) {

		final AssignUseCaseCommand command = new AssignUseCaseCommand(assignElementMembers);
		// The constructor takes only the members, so the context is attached here. Callers receive
		// only the delegation, never the inner command, so this is their only chance to set it.
		command.setCommandContext(commandContext);

		return new CommandStrategyDelegation(command);

	}

	@Override
	public Command createBaseCommand(final AssignElementCommand.LinkElement fromElement, final Collection<ConfigElement> toElements, final CommandContext commandContext) {

		// Whatever member collection the util builds goes through the same path as a direct call
		// with members.
		final Collection<AssignElementCommand.AssignElementMember> members = AssignUseCaseUtils.getAssignMembers(fromElement, toElements);
		return this.createBaseCommand(members, commandContext);

	}

	@Override
	public Command createBaseCommand(final AssignElementCommand.LinkElement fromElement, final ConfigElement toElement, final CommandContext commandContext) {

		final Collection<AssignElementCommand.AssignElementMember> members = AssignUseCaseUtils.getAssignMembers(fromElement, toElement);
		return this.createBaseCommand(members, commandContext);

	}

	@Override
	public Command createBaseCommand(final AssignElementCommand.LinkElement fromElement, final Map<ConfigElement, Object> toElements, final CommandContext commandContext) {

		// The map's values travel with their target elements into the util; this factory does not
		// read them itself.
		final Collection<AssignElementCommand.AssignElementMember> members = AssignUseCaseUtils.getAssignMembers(fromElement, toElements);
		return this.createBaseCommand(members, commandContext);

	}

}
