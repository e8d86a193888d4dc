package com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces;

import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import org.eclipse.emf.common.command.Command;

/**
 * Factory interface for the {@link com.siemens.fsp.f20.fu20.commands.core.usecase.MoveAddressUseCaseCommand}.
 */
public interface MoveAddressUseCaseFactory {

    /**
     * Creates a command which moves all addresses by an amount of offset.
     * 
     * @param element
     *            the main element
     * @param offset
     *            the offset
     * @param commandContext
     *            the command context
     * @return the base command
     */
    Command createBaseCommand(ConfigElement element, int offset, CommandContext commandContext);
}
