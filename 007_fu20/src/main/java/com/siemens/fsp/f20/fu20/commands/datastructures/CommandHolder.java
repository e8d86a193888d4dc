package com.siemens.fsp.f20.fu20.commands.datastructures;

import com.siemens.fsp.f20.fu20.commands.plugin.CommandExceptionResourceKeys;
import com.siemens.fsp.f20.fu20.commands.utils.CommandUtils;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import org.eclipse.emf.common.command.Command;

/**
 * This class holds executed commands for undo. When a command is given, it will be executed. If the execution fails,
 * the command gets disposed and the exception will be rethrown. Otherwise the given command is appended to an internal
 * list, from which the undo mechanism is carried out.<br/>
 * <br/>
 * Undo will undo the actions done by the commands, in the reverse order.
 * 
 */
public class CommandHolder {

	/**
	 * List with commands.
	 */
	private List<Command> _commandList = new LinkedList<Command>();

	/**
	 * Constructor method.
	 */
	public CommandHolder() {
		super();
	}

	/**
	 * This method appends the given command to the list and executes it. If the execution fails, the command gets
	 * disposed.
	 * 
	 * @param command
	 *            command to append
	 * @throws CommandException
	 *             is thrown when the command cannot be executed
	 */
	public void appendAndExecute(final Command command) throws CommandException {
		// check if the command can be executed
		try {
			// A null command throws NullPointerException here, which the RuntimeException branch
			// catches before disposing it.
			if (!command.canExecute()) {
				// the command cannot be executed
				throw new CommandException(CommandExceptionResourceKeys.CANNOT_BE_EXECUTED.getLocalizationKey());
			}

			// execute the command
			command.execute();
		} catch (CommandException commandException) {
			// dispose the command
			CommandUtils.disposeCommand(command);

			// The same exception object is rethrown, so callers still see the original
			// localization key.
			throw commandException;
		} catch (RuntimeException runtimeException) {
			// dispose the command
			CommandUtils.disposeCommand(command);

			// Runtime failures are disposed the same way; checked exceptions other than
			// CommandException cannot reach this point.
			throw runtimeException;
		}

		// append the command to the chain
		_commandList.add(command);
	}

	/**
	 * This method returns a non-modifiable list of commands related to the affected command list.
	 * 
	 * @return command list
	 */
	public List<Command> getCommandList() {
		// The view reflects later appends, because it wraps the live list instead of copying it.
		return Collections.unmodifiableList(_commandList);
	}

	/**
	 * This method undos all commands in reverse order.
	 */
	public void undo() {
		// Starting the iterator at size() and walking backwards undoes the newest command first;
		// an empty list does nothing.
		ListIterator<Command> listIterator = _commandList.listIterator(_commandList.size());
		while (listIterator.hasPrevious()) {
			// Undone commands stay in the list, so calling undo twice undoes every command again.
			Command undoCommand = listIterator.previous();

			// undo the command
			undoCommand.undo();
		}
	}
}
