/*
 * Wraps one CommandInfo as an entry of a command list and exposes its properties through read
 * methods. Each read method first asserts a lightweight transaction and then forwards to the
 * wrapped CommandInfo. Entries are encoded as one tagged construct around the CommandInfo and
 * decoded back through TypeLibrary. They order by the CommandInfo ordering index, while equality
 * and hash depend only on the wrapped CommandInfo.
 */
package com.siemens.fsp.epos.is_impl;

import com.siemens.fsp.epos.is.ERCommandListEntry;
import com.siemens.fsp.epos.tl.AccessLevel;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandGroup;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.CommandParamType;
import com.siemens.fsp.epos.tl.CommandResultType;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.Encodable;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.types.HashCodeUtil;

/**
 * Comparable lets a list of entries be sorted with Collections.sort by ordering index.
 */
public final class ERCommandListEntryImpl implements ERCommandListEntry, Encodable, Comparable {

	/**
	 * Stays null after the no-argument constructor until decode fills it.
	 */
	private CommandInfo commandInfo = null;

	/**
	 * @see com.siemens.fsp.quickstep.codec.Encodable#encode()
	 */
	static final int TAG_COMMANDINFO = 0;

	/**
	 * ctor used for decode() method
	 */
	public ERCommandListEntryImpl() {
	}

	/**
	 * ctor
	 */
	public ERCommandListEntryImpl(CommandInfo commandInfo) {
		// The entry keeps the clone, and both list-membership flags are reset on that clone rather
		// than on the argument.
		this.commandInfo = (CommandInfo) commandInfo.clone();
		this.commandInfo.setPartOfElementCommandList(false);
		this.commandInfo.setPartOfIncidentCommandList(false);
	}

	/**
	 * @see com.siemens.fsp.epos.is.ERCommandListEntry#getCommand()
	 */
	public Command getCommand() {
		IncidentServerImpl.assertTransactionLightweighted();
		return commandInfo.getCommand();
	}

	/**
	 * @see com.siemens.fsp.epos.is.ERCommandListEntry#getCommandGroup()
	 */
	public CommandGroup getCommandGroup() {
		IncidentServerImpl.assertTransactionLightweighted();
		return commandInfo.getCommandGroup();
	}

	/**
	 * @see com.siemens.fsp.epos.is.ERCommandListEntry#getRequiredAccessLevel()
	 */
	public AccessLevel getRequiredAccessLevel() {
		IncidentServerImpl.assertTransactionLightweighted();
		return commandInfo.getRequiredAccessLevel();
	}

	/**
	 * @see com.siemens.fsp.epos.is.ERCommandListEntry#isDisabled()
	 */
	public boolean isDisabled() {
		IncidentServerImpl.assertTransactionLightweighted();
		return commandInfo.isDisabled();
	}

	/**
	 * @see com.siemens.fsp.epos.is.ERCommandListEntry#getCommandParamType()
	 */
	public CommandParamType getCommandParamType() {
		IncidentServerImpl.assertTransactionLightweighted();
		return commandInfo.getCommandParamType();
	}

	/**
	 * @see com.siemens.fsp.epos.is.ERCommandListEntry#getCommandResultType()
	 */
	public CommandResultType getCommandResultType() {
		IncidentServerImpl.assertTransactionLightweighted();
		return commandInfo.getCommandResultType();
	}

	/**
	 * @see com.siemens.fsp.epos.is.ERCommandListEntry#isLongExecution()
	 */
	public boolean isLongExecution() {
		IncidentServerImpl.assertTransactionLightweighted();
		return commandInfo.isLongExecution();
	}

	/**
	 * @see com.siemens.fsp.epos.is.ERCommandListEntry#isConfirmResponse()
	 */
	public boolean isConfirmResponse() {
		IncidentServerImpl.assertTransactionLightweighted();
		return commandInfo.isConfirmResponse();
	}

	/**
	 * get the Command OrderingIndex
	 * 
	 * @return order index
	 */
	private int getOrderingIndex() {
		// Used only by compareTo, so comparing entries also needs a lightweight transaction.
		IncidentServerImpl.assertTransactionLightweighted();
		return commandInfo.getOrderingIndex();
	}

	/**
	 * @see com.siemens.fsp.quickstep.codec.Encodable#encode()
	 */
	public void encode(EncodeData buffer) throws EncodeDataException {

		// The CommandInfo sits inside a construct tagged TAG_COMMANDINFO, and decode must open the
		// same nesting.
		buffer.beginConstruct(TAG_COMMANDINFO);
		commandInfo.encode(buffer);
		buffer.endConstruct();
	}

	/**
	 * @see com.siemens.fsp.quickstep.codec.Encodable#decode()
	 */
	public void decode(DecodeData buffer) throws DecodeDataException {

		// The tag is not checked, and whatever CommandInfo TypeLibrary builds from the buffer
		// replaces the current one.
		buffer.beginConstruct();
		this.commandInfo = com.siemens.fsp.epos.tl.TypeLibrary.createCommandInfo(buffer);
		buffer.endConstruct();

	}

	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString() {

		// Reads commandInfo directly, without the transaction assert, so it can be used for
		// logging outside a transaction.
		return "(name=" + commandInfo.getCommand() + ", accLev=" + commandInfo.getRequiredAccessLevel() + ", group="
				+ commandInfo.getCommandGroup() + ", disabled=" + commandInfo.isDisabled() + ", param="
				+ commandInfo.getCommandParamType() + ", result=" + commandInfo.getCommandResultType() + ", longExec="
				+ commandInfo.isLongExecution() + ", confResp=" + commandInfo.isConfirmResponse() + ", orderingIndex="
				+ commandInfo.getOrderingIndex() + ")";
	}

	/**
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	public int compareTo(Object another) {
		// Any ERCommandListEntry argument is cast to this class, and objects that are not entries
		// compare as equal (0).
		if (another instanceof ERCommandListEntry) {
			// For example, ordering indexes 3 and 5 give -2, so the entry with the lower index
			// sorts first.
			return getOrderingIndex() - ((ERCommandListEntryImpl) another).getOrderingIndex();
		}
		return 0;
	}

	/**
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode() {
		// The seed 23 is mixed with commandInfo only, matching equals, which also compares only
		// commandInfo.
		int hash = 23;
		hash = HashCodeUtil.hash(hash, commandInfo);
		return hash;
	}

	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires the exact same class, so subclasses or other implementations never compare
		// equal.
		if (getClass() != obj.getClass())
			return false;
		ERCommandListEntryImpl other = (ERCommandListEntryImpl) obj;
		// Two entries that both still lack a CommandInfo count as equal.
		if (commandInfo == null) {
			if (other.commandInfo != null)
				return false;
		} else if (!commandInfo.equals(other.commandInfo))
			return false;
		return true;
	}
}
