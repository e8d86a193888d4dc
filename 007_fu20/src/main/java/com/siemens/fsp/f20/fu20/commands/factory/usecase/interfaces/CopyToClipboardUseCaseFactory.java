package com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces;

import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.List;

import org.eclipse.emf.common.command.Command;

/**
 * Factory interface for the copy to clipboard use case.
 */
public interface CopyToClipboardUseCaseFactory {

    /**
     * Creates a base command
     * 
     * @param sourceElement
     *            the source element
     * @param commandContext
     *            the command context
     * @return the command
     */
    Command createBaseCommand(ConfigElement sourceElement, CommandContext commandContext);

    /**
     * Creates a base command
     * 
     * @param sourceElements
     *            the collection of source element
     * @param commandContext
     *            the command context
     * @return the command
     */
    Command createBaseCommand(List<ConfigElement> sourceElements, CommandContext commandContext);
}
