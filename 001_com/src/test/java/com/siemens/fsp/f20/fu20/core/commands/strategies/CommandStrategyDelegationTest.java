/*
 * Checks that CommandStrategyDelegation with the DO_WITH_TEST strategy does not apply a
 * non-undoable command again after fetching it. getCommand runs the command as it hands it over,
 * and execute and redo both count as applications.
 */
package com.siemens.fsp.f20.fu20.core.commands.strategies;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.siemens.fsp.f20.fu20.core.commands.data.CommandDelegationDataImpl;

import org.eclipse.emf.common.command.AbstractCommand;
import org.eclipse.emf.common.command.Command;
import org.junit.jupiter.api.Test;

class CommandStrategyDelegationTest
{
    /** A command that cannot be undone stays done after the test, so execute must not apply it a second time. */
    @Test
    void aCommandThatCannotBeUndoneIsAppliedOnceWithTheTestStrategy()
    {
        // A one-element array, since the anonymous class can change an element but cannot reassign
        // a captured local.
        final int[] applied = new int[1];
        final Command command = new AbstractCommand()
        {
            @Override
            protected boolean prepare()
            {
                // Returning true lets AbstractCommand report that it can execute.
                return true;
            }

            @Override
            public boolean canUndo()
            {
                return false;
            }

            @Override
            public void execute()
            {
                applied[0]++;
            }

            @Override
            public void redo()
            {
                applied[0]++;
            }
        };
        final CommandStrategyDelegation strategy = new CommandStrategyDelegation(new CommandDelegationDataImpl()
        {
            @Override
            public Command getCommand()
            {
                command.execute();
                return command;
            }
        });
        strategy.setCommandExecutionStrategy(CommandExecutionStrategy.DO_WITH_TEST);

        // Both the check and the run go through the strategy; the count must stay at the one
        // application made by getCommand.
        strategy.canExecute();
        strategy.execute();

        assertEquals(1, applied[0]);
    }
}
