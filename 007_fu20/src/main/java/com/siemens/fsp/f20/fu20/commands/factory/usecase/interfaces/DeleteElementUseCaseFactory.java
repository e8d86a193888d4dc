package com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces;

import com.siemens.fsp.f20.fu20.commands.datastructures.LogEntry;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.command.Command;

/**
 * Factory interface for the DeleteElementUseCase.
 */
public interface DeleteElementUseCaseFactory {
	/**
	 * Creates the base command for the DeleteElementUseCase for a collection of
	 * elements.
	 * 
	 * @param elements
	 *            the collection of elements
	 * @param commandContext
	 *            the command context
	 * @return the command
	 */
	Command createBaseCommand(Collection<ConfigElement> elements, CommandContext commandContext);

	/**
	 * Creates the base command for the DeleteElementUseCase for a collection of
	 * elements. Furthermore additional commands can be added to be processed
	 * after the main command.
	 * 
	 * @param elements
	 *            the collection of elements
	 * @param additionalCommands
	 *            the additional commands.
	 * @param logEntries
	 *            the log entries
	 * @param commandContext
	 *            the command context
	 * @return the command
	 */
	Command createBaseCommand(Collection<ConfigElement> elements, List<Command> additionalCommands, List<LogEntry> logEntries,
			CommandContext commandContext);

	/**
	 * Creates the base command for the DeleteElementUseCase for a collection of
	 * elements. Furthermore additional commands can be added to be processed
	 * after the main command.
	 * 
	 * @param elements
	 *            the collection of elements
	 * @param additionalCommands
	 *            the additional commands.
	 * @param logEntries
	 *            the log entries
	 * @param commandContext
	 *            the command context
	 * @param deleteOptions
	 *            the delete options
	 * @return the command
	 */
	Command createBaseCommand(Collection<ConfigElement> elements, List<Command> additionalCommands, List<LogEntry> logEntries,
			CommandContext commandContext, DeleteOptions... deleteOptions);

	/**
	 * Creates the base command for the DeleteElementUseCase.
	 * 
	 * @param element
	 *            the element
	 * @param commandContext
	 *            the command context
	 * @return the command
	 */
	Command createBaseCommand(ConfigElement element, CommandContext commandContext);

	/**
	 * Delete options for the parent delete element use case
	 */
	enum DeleteOptions {
		/**
		 * check the zone and SPU control count
		 */
		APPLY_ZONE_AND_CONTROL_CHECK,
		/**
		 * do not check the explicit delete constraint (e.g. do not check the
		 * number of backbone children)
		 * 
		 */
		OMIT_EXPLICIT_DELETE_CONSTRAINT_CHECK
	}

}
