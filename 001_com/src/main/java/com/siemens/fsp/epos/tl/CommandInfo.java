package com.siemens.fsp.epos.tl;

import com.siemens.fsp.quickstep.codec.Encodable;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

/**
 * This interface represents one command of an EPosType. In addition to that, 
 * information regarding the usage of this command is included.
 * <dl>
 * <dt>Required Access Level</dt>
 * <dd>The access level the user needs to have, to execute the command.</dd>
 * <dt>Command Parameter Type</dt>
 * <dd>The type of parameter needed by the command.</dd>
 * <dt>Command Result Type</dt>
 * <dd>The format of the command results.</dd>
 * <dt>Command Group</dt>
 * <dd>The command group.</dd>
 * <dt>Long Execution</dt>
 * <dd>This flag shows if the command might not be executed immediately but 
 * instead be queued on the destination device.</dd>
 * <dt>Confirm Response</dt>
 * <dd>This flag shows if the command requires a confirmation by the user.</dd> 
 * </dl>
 */
public interface CommandInfo extends Encodable, Cloneable, Comparable
{
	/**
	 * Returns the distinct enum representing the encapsulated command.
	 * 
	 * @return the command encapsulated by the CommandInfo.
	 */
	Command getCommand();
	
	/**
	 * Sets the encapsulated command.
	 * 
	 * @param command the encapsulated command
	 */
	void setCommand(Command command);
	
	/**
	 * Returns the boolean value from CommandInfo that indicates if the command is 
	 * globally disabled.
	 * 
	 * @return <code>true</code> if the command is globally disabled,
	 *         <code>false</code> otherwise.
	 */
	boolean isDisabled();

	/**
	 * Enables/disables the command globally.
	 * If the command is disabled only some system user are able to execute the
	 * command with special user rights.
	 * 
	 * @param disable <code>true</code> disables the command.<br>
	 *                <code>false</code> enables the command.
	 */
	void setDisabled(boolean disable);
	
	/**
	 * Returns the required access level for this command.
	 * <p>
	 * A command may just be executed if the user has the sufficient access 
	 * right.
	 * 
	 * @return the required access level for this command.
	 */
	AccessLevel getRequiredAccessLevel();
	
	/**
	 * Defines the necessary access level for this command.
	 * <p>
	 * If no access level is set, every person may execute the command.
	 * 
	 * @param accessLevel the required access level.
	 */
	void setRequiredAccessLevel(AccessLevel accessLevel);
	
	/**
	 * Gets the class of executed the parameter of the command.
	 * 
	 * @return the class of the parameter for the command to execute. 
	 */
	CommandParamType getCommandParamType();
	
	/**
	 * Sets the class of executed the parameter of the command.
	 * 
	 * @param cmdParamType The class of the parameter for the command to execute.
	 */
	void setCommandParamType(CommandParamType cmdParamType);
	
	/**
	 * Gets the class of the result of the executed command.
	 * 
	 * @return the class of the result of the executed command.
	 */
	CommandResultType getCommandResultType();
	
	/**
	 * Sets the class of the result of the executed command.
	 * 
	 * @param cmdResultType The class of the result of the executed command.
	 */
	void setCommandResultType(CommandResultType cmdResultType);
	
	/**
	 * Gets the command group.
	 * 
	 * @return the command group.
	 */
	CommandGroup getCommandGroup();
	
	/**
	 * Sets the command group.
	 * 
	 * @param commandGroup The command group.
	 */
	void setCommandGroup(CommandGroup commandGroup);

	/**
	 * Determines whether the command has a potentially long execution.
	 * <p> 
	 * The execution of a command might not be finished immediately but queued. 
	 * @return true if the command has a potentially long execution. 
	 */
	public boolean isLongExecution();

	/**
	 * Sets a long execution flag.
	 * @param longExecution if true the command has a potentially long execution
	 */
	public void setLongExecution(boolean longExecution);

	/**
	 * Determines whether a command requires a confirmation 
	 * from the user before it is executed.
	 */
	public boolean isConfirmResponse();

	/**
	 * Sets a flag if the command requires a confirmation.
	 * 
	 * @param confirmResponse if true the command requires a confirmation
	 */
	public void setConfirmResponse(boolean confirmResponse);
	
	/**
	 * Used to modify ordering of commands in element command list.
	 * @param orderingIndex the desired index in element command list
	 */
	public void setOrderingIndex(int orderingIndex);
	
	
	/**
	 * Used to modify ordering of commands in element command list.
	 * @return the desired index in element command list
	 */
	public int getOrderingIndex();

    /**
     * Signalize that this command shall be present in
     * the element command list of the related {@link EPosType}
     */
    public void setPartOfElementCommandList(boolean status);

    /**
     * Determines if this command shall be present in
     * the element command list of the related {@link EPosType}
     * @return true if this command shall be part of the element command list
     */
    public boolean isPartOfElementCommandList();

    /**
     * Signalize that this command shall be present in
     * the incident command list of the related {@link EPosType}
     */
    public void setPartOfIncidentCommandList(boolean status);

    /**
     * Determines if this command shall be present in
     * the incident command list of the related {@link EPosType}
     */
    public boolean isPartOfIncidentCommandList();
    
    /**
     * Returns a deep copy of this object.
     * 
     * @return a deep copy of this object 
     */
    public Object clone();
	
	/**
	 * Encodes this CommandInfo.
	 * 
	 * @param buffer The EncodeData to encode this CommandInfo into.
	 * @throws EncodeDataException throws exception if an encoding failure happens.
	 */
	void encode(EncodeData buffer) throws EncodeDataException;
	
	/**
	 * Compares this command info object to another command info object for ordering.
	 * 
	 * @param other the other command info object.
	 * @return <code>-1</code> if this object has an ordering index 
	 *            smaller than the other CommandInfo's 
	 *         or has the same ordering index but the Command has a smaller 
	 *            ordinal<br>
	 *          0 if both CommandInfos have the same ordering index and 
	 *            same Command<br>
	 *         +1 otherwise 
	 */
	public int compareTo(Object other);
}
