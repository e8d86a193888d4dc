package com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces;

import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collection;

import org.eclipse.emf.common.command.Command;

/**
 * Factory interface for the CreateMandatoryChildren use case.
 */
public interface CreateMandatoryChildrenUseCaseFactory {
    /**
     * Creates the use case command which creates the mandatory children of the elements if not yet existent.
     * 
     * @param elements
     *            the elements
     * @param commandContext
     *            the command context
     * @return the use case command
     */
    Command createBaseCommand(Collection<ConfigElement> elements, CommandContext commandContext);
}
