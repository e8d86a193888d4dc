package com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces;

import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import org.eclipse.emf.common.command.Command;

/**
 * Definition of a factory for creating more complex commands considered as common use case of the application.
 */
public interface ResetNetworkConfigurationUseCaseFactory {
    /**
     * Return a CompoundCommand which for a given network element resets the network configuration in a way that
     * security level and priority groups are set to their defaults while basic properties such as activation states and
     * beacon rate are kept unchanged. In addition, the stations' network addresses are recalculated and assigned to
     * their network interfaces. Optional feature 'ringNetwork' is also kept unchanged.
     * <p>Use case name is "ResetNetworkConfigurationUseCase".</p>
     *
     * @param networkElement
     *            a network element which network configuration should be reset
     * @param commandContext
     *            An {@link CommandContext} object for further informations like operation origin
     * @return a CompoundCommand which resets a given network configuration
     */
    Command createBaseCommand(ConfigElement networkElement, CommandContext commandContext);
}
