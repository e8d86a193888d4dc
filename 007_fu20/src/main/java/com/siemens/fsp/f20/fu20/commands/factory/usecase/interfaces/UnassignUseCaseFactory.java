package com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces;

import com.siemens.fsp.f20.fu20.commands.factory.usecase.utils.UnassignUseCaseFactoryUtils;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collection;
import java.util.Map;

import org.eclipse.emf.common.command.Command;

/**
 * Definition of a factory for creating more complex commands considered as common use case of the application.
 */
public interface UnassignUseCaseFactory {
    /**
     * Create a command for clearing the assignments of a given owner element from the given collection of elements.
     * <p>Use case name is "UnassignUseCase".</p>
     *
     * @param assignOwner
     *            owner to unassign from
     * @param toUnassignElements
     *            a collection of ConfigElements to unassign
     * @param commandContext
     *            An {@link CommandContext} object for further informations like operation origin
     * @return A command for clearing the assignments of the given owner from the given collection of elements
     */
    Command createBaseCommand(ConfigElement assignOwner, Collection<ConfigElement> toUnassignElements,
            CommandContext commandContext);

    /**
     * Create a command for clearing the assignment of a given owner element.
     * <p>Use case name is "UnassignUseCase".</p>
     *
     * @param featureOwner
     *            owner whose assignment should be cleared
     * @param commandContext
     *            An {@link CommandContext} object for further informations like operation origin
     * @return A command for clearing the assignment of the given owner element
     */
    Command createBaseCommand(ConfigElement featureOwner, CommandContext commandContext);

    /**
     * Create a command for clearing the assignment of a given element from a given owner element.
     * <p>Use case name is "UnassignUseCase".</p>
     *
     * @param assignOwner
     *            owner to unassign from
     * @param unassignedElement
     *            element to be unassigned
     * @param commandContext
     *            An {@link CommandContext} object for further informations like operation origin
     * @return A command for clearing the assignment of the given element from the given owner
     */
    Command createBaseCommand(ConfigElement assignOwner, ConfigElement unassignedElement,
            CommandContext commandContext);

    /**
     * Create a command for clearing the assignments given in the Map.
     * <p>Use case name is "UnassignUseCase".</p>
     *
     * @param assignOwnerToElementsMap
     *            {@link Map} of owners and the elements to be unassigned from them
     * @param commandContext
     *            An {@link CommandContext} object for further informations like operation origin
     * @return A command for clearing the assignments given in the Map
     */
    Command createBaseCommand(Map<ConfigElement, UnassignUseCaseFactoryUtils.ElementHolder> assignOwnerToElementsMap,
            CommandContext commandContext);
}
