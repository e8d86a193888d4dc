/*
 * Builds the command that applies a map of site property values to a site info element. The log
 * list and the context are attached through setters after construction. The configured command is
 * returned wrapped in a CommandStrategyDelegation, so callers see only the EMF Command interface.
 */
package com.siemens.fsp.f20.fu20.commands.factory.usecase;

import com.siemens.fsp.f20.fu20.commands.core.usecase.ChangeSitePropertiesUseCaseCommand;
import com.siemens.fsp.f20.fu20.commands.datastructures.LogEntry;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.ChangeSitePropertiesUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.core.commands.strategies.CommandStrategyDelegation;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.command.Command;

/**
 * Factory to create {@link ChangeSitePropertiesUseCaseCommand} instances.
 */
public class ChangeSitePropertiesUseCaseFactoryImpl implements ChangeSitePropertiesUseCaseFactory {

	@Override
	public Command createBaseCommand(final ConfigElement siteInfoElement, final Map<String, Object> siteProperties, final List<LogEntry> logContainer,
			final CommandContext commandContext) {

		final ChangeSitePropertiesUseCaseCommand command = new ChangeSitePropertiesUseCaseCommand(siteInfoElement, siteProperties);
		// The caller's log list reference is handed to the command as is; this factory does not
		// copy it.
		command.setLogContainer(logContainer);
		command.setCommandContext(commandContext);
		return new CommandStrategyDelegation(command);

	}

}
