package com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces;

import com.siemens.fsp.f20.fu20.commands.core.AssignElementCommand;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collection;
import java.util.Map;

import org.eclipse.emf.common.command.Command;

/**
 * Factory interface for the CreateAndAssignUseCase.
 */
public interface CreateAndAssignUseCaseFactory {

    /**
     * Creates the base command for the CreateAndAssignUseCase.
     * 
     * @param sourceElement
     *            the source element
     * @param copyPartnersToAssignMap
     *            the copy partners to assign map
     * @param nodeElement
     *            the node element
     * @param partnerElement
     *            the partner element if partner item yet exists
     * @param alignment
     *            the desired alignment if node element yet exists
     * @param copies
     *            the number of copies
     * @param copyIndexToLocationMap
     *            the map of destination location per copy index
     * @param commandContext
     *            the command context
     * @return the command
     */
    Command createBaseCommand(ConfigElement sourceElement,
            Map<ConfigElement, Map<ConfigElement, Collection<AssignElementCommand.InitialValue>>> copyPartnersToAssignMap, ConfigElement nodeElement,
            ConfigElement partnerElement, Integer alignment, int copies, Map<ConfigElement, Integer> copyIndexToLocationMap,
            CommandContext commandContext);
}
