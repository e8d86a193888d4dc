package com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces;

import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;

import org.eclipse.emf.common.command.Command;

/**
 * Factory for the DeleteReferenceUseCaseCommand.
 */
public interface DeleteReferenceUseCaseFactory {

    /**
     * Creates the use case command for given elements, reference and reference name.
     * 
     * @param sourceElement
     *            the source element
     * @param destinationElement
     *            the destination element
     * 
     * @param reference
     *            the reference
     * 
     * @param commandContext
     *            the command context
     * @return the use case command
     */
    Command createBaseCommand(ConfigElement sourceElement, ConfigElement destinationElement, Reference reference, CommandContext commandContext);
}
