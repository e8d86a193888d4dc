package com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces;

import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;

import java.util.Collection;

import org.eclipse.emf.common.command.Command;

/**
 * Factory interface for the paste elements from clipboard use case.
 */
public interface PasteElementsFromClipboardUseCaseFactory {
    
    /**
     * Creates the base command.
     * 
     * @param targetElements
     *            the target elements
     * @param sequentialIds
     *            true if ids must be sequential
     * @param commandContext
     *            the command context
     * @return the base command
     */
    Command createBaseCommand(Collection<ConfigElement> targetElements, boolean sequentialIds, CommandContext commandContext);
    
    /**
     * Creates the base command.
     * 
     * @param targetElements
     *            the target elements
     * @param relation
     *            the child group
     * @param sequentialIds
     *            true if ids must be sequential
     * @param commandContext
     *            the command context
     * @return the base command
     */
    Command createBaseCommand(Collection<ConfigElement> targetElements, ChildGroup relation, boolean sequentialIds, CommandContext commandContext);
}
