/*
 * Builds the set-formula command. The single-parent overload uses a utility to turn the parent and
 * formula into an element-to-formula map, then hands that map to the map overload. The map
 * overload creates the use case command, attaches the context, and returns it wrapped in a
 * strategy delegation.
 */
package com.siemens.fsp.f20.fu20.commands.factory.usecase;

import com.siemens.fsp.f20.fu20.commands.core.usecase.SetFormulaUseCaseCommand;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.SetFormulaUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.utils.SetFormulaUseCaseUtils;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.core.commands.strategies.CommandStrategyDelegation;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Map;

import org.eclipse.emf.common.command.Command;

/**
 * Implementation of the {@link SetFormulaUseCaseFactory}.
 */
public class SetFormulaUseCaseFactoryImpl implements SetFormulaUseCaseFactory {

    @Override
    public Command createBaseCommand(ConfigElement formulaParent, String formula, CommandContext commandContext) {
        final Map<ConfigElement, String> formulaParent2Formula = SetFormulaUseCaseUtils.getElementFormulaMap(formulaParent, formula);
        // Both overloads end here, so the command is created, given its context and wrapped in one
        // place only.
        return createBaseCommand(formulaParent2Formula, commandContext);
    }

    @Override
    public Command createBaseCommand(Map<ConfigElement, String> formulaParent2Formula, CommandContext commandContext) {
        final SetFormulaUseCaseCommand setFormulaCommand = new SetFormulaUseCaseCommand(formulaParent2Formula);
        setFormulaCommand.setCommandContext(commandContext);

        // No execution strategy is set on the wrapper, unlike the unassign factory, which can
        // switch to DO_WITH_TEST.
        return new CommandStrategyDelegation(setFormulaCommand);
    }

}
