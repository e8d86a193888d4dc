package com.siemens.fsp.f20.fu20.core.commands.strategies;

/**
 * Possible strategies that are supported by the {@link CommandStrategyDelegation} command.
 */
public enum CommandExecutionStrategy
{
    /**
     * Directly do the command.<br>
     */
    DO,
    /**
     * Do the command with a test, to check if there is actually something to do.<br>
     * In this case the delegation command is already created in {@link CommandStrategyDelegation#canExecute()} and
     * undone again if possible; {@link CommandStrategyDelegation#execute()} then redoes it.<br>
     */
    DO_WITH_TEST
}
