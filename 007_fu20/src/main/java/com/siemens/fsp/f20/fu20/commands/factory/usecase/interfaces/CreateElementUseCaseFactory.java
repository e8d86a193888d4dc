package com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces;

import com.siemens.fsp.f20.fu20.commands.datastructures.LogEntry;
import com.siemens.fsp.f20.fu20.commands.interfaces.AddressProvider;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;

import java.util.List;

import org.eclipse.emf.common.command.Command;

/**
 * Factory interface for the create element use case.
 * 
 */
public interface CreateElementUseCaseFactory {

    /**
     * Create a base command for the given parent and child
     * 
     * @param parent
     *            the parent
     * @param child
     *            the child
     * @param sequentialIds
     *            true if ids must be sequential
     * @param commandContext
     *            the command context
     * @return the base command
     */
    Command createBaseCommand(ConfigElement parent, ConfigElement child, boolean sequentialIds, CommandContext commandContext);

    /**
     * Create a base command for the given parent and child
     * 
     * @param parent
     *            the parent
     * @param child
     *            the child
     * @param sequentialIds
     *            true if ids must be sequential
     * @param name
     *            the name
     * @param index
     *            the index
     * @param logEntries
     *            the log entries
     * @param commandContext
     *            the command context
     * @return the base command
     */
    Command createBaseCommand(ConfigElement parent, ConfigElement child, boolean sequentialIds, String name, int index,
            List<LogEntry> logEntries, CommandContext commandContext);

    /**
     * Creates the base command for the given parent and child.
     * 
     * @param parent
     *            the parent
     * @param child
     *            the child
     * @param commandContext
     *            the command context
     * @return the base command
     */
    Command createBaseCommand(ConfigElement parent, ConfigElement child, CommandContext commandContext);

    /**
     * Creates the base command for the given parent and child in the given child group.
     * 
     * @param parent
     *            the parent
     * @param child
     *            the child
     * @param group
     *            the child group
     * @param sequentialIds
     *            true if ids must be sequential
     * @param addressProvider
     *            the address provider of the destination address
     * @param name
     *            the name
     * @param index
     *            the index
     * @param logEntries
     *            the log entries
     * @param commandContext
     *            the command context
     * @return the base command
     */
    Command createBaseCommand(ConfigElement parent, ConfigElement child, ChildGroup group, boolean sequentialIds,
            AddressProvider addressProvider, String name, int index, List<LogEntry> logEntries, CommandContext commandContext);

    /**
     * Creates the base command for the given parent and child in the given child group.
     * 
     * @param parent
     *            the parent
     * @param child
     *            the child
     * @param group
     *            the child group
     * @param sequentialIds
     *            true if ids must be sequential
     * @param addressProvider
     *            the address provider of the destination address
     * @param name
     *            the name
     * @param index
     *            the index
     * @param logEntries
     *            the log entries
     * @param replaceExisting
     *            replaces existing children
     * @param commandContext
     *            the command context
     * @return the base command
     */
    Command createBaseCommand(ConfigElement parent, ConfigElement child, ChildGroup group, boolean sequentialIds,
            AddressProvider addressProvider, String name, int index, List<LogEntry> logEntries, boolean replaceExisting,
            CommandContext commandContext);

    /**
     * Creates the base command for the given parent and child in the given child group.
     * 
     * @param parent
     *            the parent
     * @param child
     *            the child
     * @param group
     *            the child group
     * @param sequentialIds
     *            true if ids must be sequential
     * @param name
     *            the name
     * @param index
     *            the index
     * @param logEntries
     *            the log entries
     * @param commandContext
     *            the command context
     * @return the base command
     */
    Command createBaseCommand(ConfigElement parent, ConfigElement child, ChildGroup group, boolean sequentialIds, String name, int index,
            List<LogEntry> logEntries, CommandContext commandContext);

    /**
     * Creates the base command for the given parent and child with the given index.
     * 
     * @param parent
     *            the parent
     * @param child
     *            the child
     * @param index
     *            the index of the child in the child group
     * @param commandContext
     *            the command context
     * @return the base command
     */
    Command createBaseCommand(ConfigElement parent, ConfigElement child, int index, CommandContext commandContext);

    /**
     * Creates a base command for the given collection of elements in the given child group of the parent.
     * 
     * @param elements
     *            the collection of elements
     * @param parent
     *            the parent ConfigElement
     * @param childGroup
     *            the child group of the parent
     * @param createCopy
     *            indicates whether to create a copy
     * @param name
     *            the name
     * @param index
     *            the index
     * @param logEntries
     *            the log entries
     * @param commandContext
     *            the command context
     * @return the {@link Command}
     */
    Command createBaseCommand(List<ConfigElement> elements, ConfigElement parent, ChildGroup childGroup, boolean createCopy, String name, int index,
            List<LogEntry> logEntries, CommandContext commandContext);
}
