/*
 * Builds, runs and returns one compound command that replaces the formula of each element in the
 * given map. For each element whose type has a "formula" child group, any existing formula element
 * is deleted first. Then the new formula is set, or the group is unset when the value is blank.
 * Each step runs at once through a CommandHolder, and if any step throws, everything already run
 * is undone. setCommandContext must be called before getCommand, because every factory call
 * receives that context.
 */
package com.siemens.fsp.f20.fu20.commands.core.usecase;

import com.siemens.fsp.f20.fu20.commands.datastructures.CommandHolder;
import com.siemens.fsp.f20.fu20.commands.factory.AbstractCoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.AbstractCoreUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.utils.SetFormulaUseCaseUtils;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.commands.utils.DomainService;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.commands.data.CommandDelegationDataImpl;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.adapters.ModelAdapter;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.command.Command;

/**
 * This command will set the given formula value for all given elements
 *
 *
 */
public class SetFormulaUseCaseCommand extends CommandDelegationDataImpl {
    /**
     * Command context
     */
    private CommandContext _commandContext = null;

    /**
     * Hold elements which formula must be set and formula value
     */
    private Map<ConfigElement, String> _formulaParent2Formula = null;

    /**
     * Constructor
     *
     * @param formulaParent2Formula elements which formula must be set and formula value
     */
    public SetFormulaUseCaseCommand(final Map<ConfigElement, String> formulaParent2Formula) {
        // The map is validated by SetFormulaUseCaseUtils before it is stored, so a rejected map
        // leaves no state behind.
        initialize(formulaParent2Formula);
    }

    /**
     * {@inheritDoc}
     */
    public Command getCommand() throws ToolBaseException {
        // Collects every per-element command as it is executed, so the whole batch can be undone
        // on failure or wrapped into the returned compound.
        final CommandHolder commandHolder = new CommandHolder();
        // Exception on stack
        Exception exceptionContext = null;

        try {
            for (final Map.Entry<ConfigElement, String> formulaEntry : _formulaParent2Formula.entrySet()) {
                final ConfigElement formulaParent = formulaEntry.getKey();
                // Elements whose type has no "formula" child group are skipped and contribute no
                // command.
                final ChildGroup formulaChildGroup = formulaParent.getElementType()
                        .getChildGroup("formula");

                if (formulaChildGroup != null) {
                    final List<Command> commandsToAddFormula = new ArrayList<>();

                    final String formulaValue = formulaEntry.getValue();

                    final ConfigElement formulaElement = (ConfigElement) formulaParent
                            .get("formula");

                    // The delete is added to the list before the set command, so it runs first
                    // inside the compound.
                    if (formulaElement != null) {
                        // Delete old formula as precondition
                        commandsToAddFormula.add(AbstractCoreUseCaseFactory.getFactory()
                                .getDeleteElementUseCaseFactory().createBaseCommand(formulaElement, _commandContext));
                    }

                    Command resultCommand = null;
                    // A whitespace-only value such as "  " trims to length 0 and takes the unset
                    // branch. A null value would throw NullPointerException here, which is caught
                    // below and triggers the undo.
                    if (formulaValue.trim().length() > 0) {
                        // Create command to set new formula
                        resultCommand = AbstractCoreCommandsFactory.getFactory().getFormulaCommand(formulaParent,
                                formulaValue, _commandContext);
                    } else {
                        // Perform empty "set" command
                        resultCommand = DomainService.getSetCommand(formulaParent, formulaChildGroup,
                                ModelAdapter.UNSET_VALUE, _commandContext);
                    }

                    // The index passed next picks the set command as the compound's result: it is
                    // 1 when a delete precedes it, otherwise 0.
                    commandsToAddFormula.add(resultCommand);

                    // Handle preconditions
                    final Command actualCommand = AbstractCoreCommandsFactory.getFactory().getCompoundCommand(
                            commandsToAddFormula, commandsToAddFormula.indexOf(resultCommand), _commandContext);

                    // Execute command
                    commandHolder.appendAndExecute(actualCommand);
                }
            }
        } catch (final ToolBaseException toolBaseException) {
            // Recording the exception tells the finally block to undo, and rethrowing keeps the
            // original exception type for the caller.
            exceptionContext = toolBaseException;
            throw toolBaseException;
        } catch (final RuntimeException runtimeException) {
            exceptionContext = runtimeException;
            throw runtimeException;
        } finally {
            // If there is an exception, undo all changes
            if (exceptionContext != null) {
                // Undo only reverts commands already appended to the holder, so an element that
                // failed midway leaves nothing partial behind.
                commandHolder.undo();
            }
        }

        // Create final result
        return AbstractCoreCommandsFactory.getFactory().getCompoundCommand(commandHolder.getCommandList(),
                Integer.MAX_VALUE, _commandContext);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void release() {
        // After both fields are cleared, getCommand can no longer be used on this instance.
        _formulaParent2Formula = null;
        _commandContext = null;
        super.release();
    }

    /**
     * Sets the command context
     *
     * @param commandContext
     *            command context
     */
    public void setCommandContext(final CommandContext commandContext) {
        // The same context is handed to the delete, formula, set and compound factories in
        // getCommand.
        _commandContext = commandContext;
    }

    /**
     * Initialize internal data
     *
     * @param formulaParent2Formula
     *            elements which formula must be set and formula value
     */
    private void initialize(final Map<ConfigElement, String> formulaParent2Formula) {
        // Assure that passed parameters are OK
        SetFormulaUseCaseUtils.checkParameters(formulaParent2Formula);
        _formulaParent2Formula = formulaParent2Formula;
    }
}
