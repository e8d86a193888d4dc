package com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces;

import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;

import org.eclipse.emf.common.command.Command;

/**
 * Factory for the CreateReferenceUseCaseCommand.
 */
public interface CreateReferenceUseCaseFactory {

    /**
     * Creates the use case command for given elements, reference and reference name.
     * 
     * @param refItem
     *            the reference item which contains the data of the reference
     * @param sourceElement
     *            the source element
     * @param destinationElement
     *            the destination element
     * @param backReferenceName
     *            the back reference name
     * @param backReference
     *            the back reference
     * @param commandContext
     *            the command context
     * @return the use case command
     */
    Command createBaseCommand(BaseItem refItem, ConfigElement sourceElement, ConfigElement destinationElement, String backReferenceName,
            Reference backReference, CommandContext commandContext);
}
