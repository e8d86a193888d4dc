package com.siemens.fsp.epos.tl;

import com.siemens.fsp.quickstep.codec.Encodable;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

/**
 * This interface represents a list of commands which serves as the 
 * element command list (or incident command list) of an EPosType.
 */
public interface CommandList extends Encodable
{
	/**
	 * Adds a command info to the list.
	 * 
	 * @param commandInfo the commandInfo object to be added
	 */
	void addCommandInfo(CommandInfo commandInfo);
	/**
	 * returns all commands being part of the list.
	 * 
	 * @return an array of commandsInfos
	 */
	CommandInfo[] getCommandInfo();
	
	/**
	 * Sets the isDisabled flag of the command that matches the provided command.
	 * @param command to be modified
    * @param isDisabled true if the commandInfo shall be disabled
	 * @return true if commandInfo was found
	 */
	boolean setDisabledFlag(Command command, boolean isDisabled);

	/**
	 * Gets the isDisabled flag of the command that matches the provided command.
	 * @param command
	 * @return true if commandInfo was found and is disabled
    */
	boolean getDisabledFlag(Command command);

	/**
	 * Sets the access level of the command that matches the provided command.
	 * @param command
	 * @param accessLevel
	 * @return true if commandInfo was found
	 */
	boolean setAccessLevel(Command command, AccessLevel accessLevel);
	
	/**
	 * Gets the access level of the command that matches the provided command.
	 * @param command
	 * @return the access level of the command
	 */
	AccessLevel getAccessLevel(Command command);
	/**
	 * Encodes this object into a data buffer.
	 * 
	 * @param buffer the data buffer in which this object should be encoded.
	 * @exception EncodeDataException if the encoding fails.
	 */
	void encode(EncodeData buffer) throws EncodeDataException;
	
	/**
	 * Encodes this object into a data buffer with FSPVersion.
	 * 
	 * @param buffer the data buffer in which this object should be encoded.
	 * @param encodingVersion the FSP version number
	 * @exception EncodeDataException if the encoding fails.
	 */
	void encode(EncodeData buffer, int encodingVersion) throws EncodeDataException;
	
}
