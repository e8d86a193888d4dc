package com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces;

import com.siemens.fsp.f20.fu20.commands.core.ConvertHostElementCommand;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import org.eclipse.emf.common.command.Command;

/**
 * Factory interface for the ConvertHostElement use case.
 * 
 */

public interface ConvertHostElementUseCaseFactory {
    /**
     * Creates a base command for the use case.
     * 
     * @param stationElement
     *            station element to be converted
     * @param conversionType
     *            conversion type of the host element
     * @param commandContext
     *            the command context
     * @return
     *         the {@link Command}
     * @throws CommandException
     */
    Command createBaseCommand(ConfigElement stationElement, ConvertHostElementCommand.HostConvertType conversionType, CommandContext commandContext)
            throws CommandException;
}
