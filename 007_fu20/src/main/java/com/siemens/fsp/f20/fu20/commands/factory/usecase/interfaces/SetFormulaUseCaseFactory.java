package com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces;

import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Map;

import org.eclipse.emf.common.command.Command;

/**
 * Definition of a factory for creating more complex commands considered as common use case of the application.
 */
public interface SetFormulaUseCaseFactory {
    /**
     * Creates a command for setting formula into the given {@link ConfigElement}.
     * <p>Use case name is "SetFormulaUseCase".</p>
     *
     * @param formulaParent {@link ConfigElement} that gets formula set
     * @param formula formula to be set
     * @param commandContext An {@link CommandContext} object for further informations like operation origin
     * @return command for setting formula into the given {@link ConfigElement}
     */
    Command createBaseCommand(ConfigElement formulaParent, String formula, CommandContext commandContext);

    /**
     * Creates a command for setting formula into the given map of {@link ConfigElement}'s.
     * <p>Use case name is "SetFormulaUseCase".</p>
     *
     * @param formulaParent2Formula mapping from an {@link ConfigElement} to the formula it should get set
     * @param commandContext An {@link CommandContext} object for further informations like operation origin
     * @return command for setting formula into the {@link ConfigElement} objects included in the given map
     */
    Command createBaseCommand(Map<ConfigElement, String> formulaParent2Formula, CommandContext commandContext);
}
