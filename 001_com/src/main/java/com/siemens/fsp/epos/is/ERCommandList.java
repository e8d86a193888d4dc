package com.siemens.fsp.epos.is;

import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandInfo;

/**
 * This object represents a (configured) list of commands that enables or disables one or more commands at runtime
 * for a certain incident. It is connected to the Incident via {@link com.siemens.fsp.epos.is.Incident#getERCommandList}.
 *
 */
public interface ERCommandList {

    /**
     * Adds a new command to the list of commands
     *
     * @param command command to be added
     * @return ERCommandListEntry the Entry which was created in the Incidents ERCommandList
     */
    public ERCommandListEntry addERCommandListEntry(CommandInfo command);


    /**
     * Removes the command from the list of commands
     *
     * @param entry ERCommandListEntry to be removed
     */
    public void removeERCommandListEntry(ERCommandListEntry entry);


    /**
     * Clears the list of commands
     */
    public void clear();


    /**
     * Returns all entries from the list of commands, so that the commands may be iterated/accessed
     * individually
     *
     * @return ERCommandListEntry[] complete entry list
     */
    public ERCommandListEntry[] getERCommandList();


    /**
     * Checks a command against the restrictions from this command list
     *
     * @param cmd Command to check
     * @return boolean true, if command may be executed
     */
    public boolean testCommand(Command cmd);


    /**
     * Uses an array of {@link com.siemens.fsp.epos.tl.CommandInfo} to modify the entries of this command list. This is
     * a shortcut, so that the {@link com.siemens.fsp.epos.is.ERCommandListEntry} do not have to configured one after the
     * other.
     *
     * @param cmds CommandInfo[] command information
     */
    public void apply(CommandInfo[] cmds);
}
