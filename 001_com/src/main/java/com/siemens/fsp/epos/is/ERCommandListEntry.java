package com.siemens.fsp.epos.is;

import com.siemens.fsp.epos.tl.AccessLevel;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandGroup;
import com.siemens.fsp.epos.tl.CommandParamType;
import com.siemens.fsp.epos.tl.CommandResultType;

/**
 * This object represents an entry to an existing ERCommandList.
 *
 */
public interface ERCommandListEntry {

    /**
     * Returns the {@link Command} of this entry
     *
     * @return Command the command of this entry
     */
    public Command getCommand();


    /**
     * Returns the required AccessLevel of this entry
     *
     * @return AccessLevel Get the Access Level which is supposed to be required for the execution
     */
    public AccessLevel getRequiredAccessLevel();


    /**
     * Retrieves the command group for this ERCommandListEntry
     *
     * @return Command Group of this entry
     */
    public CommandGroup getCommandGroup();


    /**
     * Returns, whether the command is disabled of this entry
     *
     * @return boolean Get the disabled attribute of the command
     */
    public boolean isDisabled();


    /**
     * Returns the command parameter type for this ERCommandListEntry
     *
     * @return Command parameter type of this entry
     */
    public CommandParamType getCommandParamType();


    /**
     * Returns the Command Result type for this ERCommandListEntry
     *
     * @return Command Result type of this entry
     */
    public CommandResultType getCommandResultType();


    /**
     * Returns, whether the command is of long execution type for this entry
     *
     * @return Command is of long execution
     */
    public boolean isLongExecution();


    /**
     * Returns, whether the command needs a confirmation from the user before execution
     *
     * @return Command needs a confirmation from the user
     */
    public boolean isConfirmResponse();
}
