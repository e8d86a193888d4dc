package com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces;

import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.List;

import org.eclipse.emf.common.command.Command;

/**
 * Factory interface for the move to clipboard use case.
 */
public interface MoveToClipboardUseCaseFactory {

    /**
     * Creates the base command.
     * 
     * @param sourceElement
     *            the source element
     * @param commandContext
     *            the command context
     * @return the base command
     */
    Command createBaseCommand(ConfigElement sourceElement, CommandContext commandContext);

    /**
     * Creates the base command.
     * 
     * @param sourceElements
     *            the list of source element
     * @param commandContext
     *            the command context
     * @return the base command
     */
    Command createBaseCommand(List<ConfigElement> sourceElements, CommandContext commandContext);
}
