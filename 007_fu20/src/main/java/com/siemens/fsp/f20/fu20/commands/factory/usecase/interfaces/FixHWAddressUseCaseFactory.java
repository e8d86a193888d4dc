package com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces;

import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import org.eclipse.emf.common.command.Command;

/**
 * Factory interface for the {@link FixHWAddressUseCaseCommand}.
 */
public interface FixHWAddressUseCaseFactory {

    /**
     * Creates a base command for the {@link FixHWAddressUseCaseCommand}.
     * 
     * @param element
     *            the main element
     * @param commandContext
     *            the command context
     * @return the command
     */
    Command createBaseCommand(ConfigElement element, CommandContext commandContext);
}
