package com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces;

import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import org.eclipse.emf.common.command.Command;

/**
 * Factory interface for the generate CAP network configuration use case.
 */
public interface GenerateCAPNetworkConfigurationUseCaseFactory {
    /**
     * Creates the {@link GenerateCAPNetworkConfigurationUseCaseCommand}.
     * 
     * @param control
     *            the control
     * @param commandContext
     *            the command context
     * @return
     *         the command
     * @throws CommandException
     */
    public Command createBaseCommand(ConfigElement control, CommandContext commandContext) throws CommandException;
}
