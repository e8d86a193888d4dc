package com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces;

import com.siemens.fsp.f20.fu20.commands.core.AssignElementCommand;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collection;
import java.util.Map;

import org.eclipse.emf.common.command.Command;

/**
 * Factory interface for all use case commands which are built on the assign element command.
 */
public interface AssignUseCaseFactory {
    /**
     * Creates a base command for the AssignUseCase for the given destination elements based on the assignMap.
     * 
     * @param assignMap
     *            the assignMap as documented in {@link AssignElementCommand}
     * @param destinationElements
     *            the collection of destination ConfigElements
     * @param commandContext
     *            the command context
     * @return the command
     */
    Command createBaseCommand(AssignElementCommand.LinkElement assignMap, Collection<ConfigElement> destinationElements, CommandContext commandContext);

    /**
     * Creates a base command for the AssignUseCase for the given destination element based on the assignMap.
     * 
     * @param assignMap
     *            the assignMap as documented in {@link AssignElementCommand}
     * @param destinationElement
     *            the destination ConfigElement
     * @param commandContext
     *            the command context
     * @return the command
     */
    Command createBaseCommand(AssignElementCommand.LinkElement assignMap, ConfigElement destinationElement, CommandContext commandContext);

    /**
     * Creates a base command for the AssignUseCase for the given destination elements based on the assignMap.
     * 
     * @param assignMap
     *            the assignMap as documented in {@link AssignElementCommand}
     * @param destinationToAssignedElement
     *            the destination ConfigElements
     * @param commandContext
     *            the command context
     * @return the command
     */
    Command createBaseCommand(AssignElementCommand.LinkElement assignMap, Map<ConfigElement, Object> destinationToAssignedElement,
            CommandContext commandContext);

    /**
     * Creates a base command for the AssignUseCase for the given assignMembers.
     * 
     * @param assignMembers
     *            the assign members
     * @param commandContext
     *            the command context
     * @return the command
     */
    Command createBaseCommand(Collection<AssignElementCommand.AssignElementMember> assignMembers, CommandContext commandContext);
}
