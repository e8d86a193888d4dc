package com.siemens.fsp.epos.is_impl;

import com.siemens.fsp.epos.is.ERCommandList;
import com.siemens.fsp.epos.is.ERCommandListEntry;
import com.siemens.fsp.epos.is.IncidentServer;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.Encodable;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.types.BitMask;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Entry reference command List; implements ERCommandList interface.
 * 
 * This abstraction hold a list of ERCommandListEntry objects of an incident.
 */

public final class ERCommandListImpl implements ERCommandList, Encodable {

	private static Logger log = Logging.getLogger(IncidentServer.class.getName());

	/**
	 * Tag of the encoded list length
	 */
	private static final int TAG_LEN = 0;

	/**
	 * Start tag for ERCommandListEntryImpl
	 */
	private static final int START_TAG_OF_LIST = 1 + TAG_LEN;

	/**
	 * Entries are kept unique by Command, and bitMask has exactly the ordinal bits of the commands
	 * in this list; every change must update both.
	 */
	private LinkedList commandListEntry = null;
	private IncidentImpl incident = null;
	private IncidentPublisherPortImpl port = null;
	private BitMask bitMask = new BitMask();

	public ERCommandListImpl(IncidentImpl incident) {
		commandListEntry = new LinkedList();

		this.incident = incident;
		port = this.incident.getPort();
	}

	/**
	 * @see com.siemens.fsp.epos.is.ERCommandList#addERCommandListEntry(com.siemens.fsp.epos.tl.CommandInfo)
	 */
	public ERCommandListEntry addERCommandListEntry(CommandInfo commandInfo) {
		IncidentServerImpl.assertTransaction();

		Iterator iter = commandListEntry.iterator();
		while (iter.hasNext()) {
			ERCommandListEntry entry = (ERCommandListEntry) iter.next();
			// Commands are compared by identity; an existing entry for the same command is
			// returned unchanged and no change notification is sent.
			if (entry.getCommand() == commandInfo.getCommand()) {
				return entry;
			}
		}

		ERCommandListEntry entry = new ERCommandListEntryImpl(commandInfo);

		commandListEntry.add(entry);
		bitMask.set(entry.getCommand().getOrdinalNumber());

		port.notifyIncidentChange(incident);
		return entry;
	}

	/**
	 * @see com.siemens.fsp.epos.is.ERCommandList#removeERCommandListEntry(com.siemens.fsp.epos.is.ERCommandListEntry)
	 */
	public void removeERCommandListEntry(ERCommandListEntry entry) {
		IncidentServerImpl.assertTransaction();

		// The bit is cleared only when the entry was actually in the list; otherwise an error is
		// logged and listeners are not notified.
		if (commandListEntry.remove(entry)) {
			bitMask.clear(entry.getCommand().getOrdinalNumber());
			port.notifyIncidentChange(incident);
		} else {
			log.logp(Level.ERROR, ERCommandListImpl.class.getName(), "removeERCommandListEntry",
					"unable to remove ERCommandListEntry:" + entry);
		}
	}

	/**
	 * @see com.siemens.fsp.epos.is.ERCommandList#getERCommandList()
	 */
	public ERCommandListEntry[] getERCommandList() {
		IncidentServerImpl.assertTransactionLightweighted();
		// This sorts the stored list in place by ordering index, so a read also reorders it, and
		// the encoded order follows.
		Collections.sort(commandListEntry);
		return (ERCommandListEntry[]) commandListEntry.toArray(new ERCommandListEntry[commandListEntry.size()]);
	}

	/**
	 * @see com.siemens.fsp.epos.is.ERCommandList#clear()
	 */
	public void clear() {
		IncidentServerImpl.assertTransaction();

		commandListEntry.clear();
		bitMask.clear();
		port.notifyIncidentChange(incident);
	}

	/**
	 * @see com.siemens.fsp.epos.is.ERCommandList#testCommand(com.siemens.fsp.epos.tl.Command)
	 */
	public boolean testCommand(Command command) {
		IncidentServerImpl.assertTransactionLightweighted();

		return bitMask.get(command.getOrdinalNumber());
	}

	/**
	 * Replaces the command list with the given command infos unless the set of commands is unchanged.
	 */
	public void apply(CommandInfo[] commandInfos) {
		IncidentServerImpl.assertTransaction();

		// evaluate a bitmask from the given list
		BitMask evalutedBitmask = new BitMask();
		for (int i = 0; i < commandInfos.length; i++) {
			evalutedBitmask.set(commandInfos[i].getCommand().getOrdinalNumber());
		}

		// if the evaluted bitmask matches the list no change has to be applied
		if (bitMask.matches(evalutedBitmask)) {
			// the proved commands of this incident will not change
			return;
		}

		commandListEntry.clear();
		for (int i = 0; i < commandInfos.length; i++) {
			commandListEntry.add(new ERCommandListEntryImpl(commandInfos[i]));
		}

		// The new mask is taken as is; duplicate commands in commandInfos all become entries but
		// share one bit.
		bitMask = evalutedBitmask;

		port.notifyIncidentChange(incident);
	}

	/**
	 * @see com.siemens.fsp.quickstep.codec.Encodable#encode()
	 */
	public void encode(EncodeData buffer) throws EncodeDataException {
		int len = commandListEntry.size();

		// The count is written first under TAG_LEN, and the entries follow under tags 1, 2, 3 and
		// so on.
		buffer.encodeUnsigned(TAG_LEN, len);

		for (int i = 0; i < len; i++) {
			buffer.beginConstruct(i + START_TAG_OF_LIST);
			((ERCommandListEntryImpl) commandListEntry.get(i)).encode(buffer);
			buffer.endConstruct();
		}
	}

	/**
	 * @see com.siemens.fsp.quickstep.codec.Encodable#decode()
	 */
	public void decode(DecodeData buffer) throws DecodeDataException {

		int len = 0;
		// When the length tag is missing the list decodes as empty.
		if (buffer.peekTag() == TAG_LEN) {
			len = (int) buffer.decodeUnsigned();
		}

		commandListEntry.clear();
		bitMask.clear();
		for (int i = 0; i < len; i++) {
			buffer.beginConstruct();

			ERCommandListEntryImpl element = new ERCommandListEntryImpl();
			element.decode(buffer);
			commandListEntry.add(element);
			// The mask is rebuilt from the decoded entries so testCommand agrees with the list.
			bitMask.set(element.getCommand().getOrdinalNumber());

			buffer.endConstruct();
		}
	}

	/**
	 * Takes over the entries and the bitmask of the given command list.
	 */
	public void setValues(ERCommandListImpl commandList) {
		commandListEntry.clear();
		commandListEntry.addAll(commandList.commandListEntry);
		// The bitmask is rebuilt from the taken entries, so each list keeps its own mask.
		bitMask = new BitMask();
		for (Iterator iter = commandListEntry.iterator(); iter.hasNext();) {
			bitMask.set(((ERCommandListEntry) iter.next()).getCommand().getOrdinalNumber());
		}
	}

	/**
	 * @see java.lang.Object#toString()
	 */

	public String toString() {
		StringBuffer buf = new StringBuffer();

		for (Iterator iter = commandListEntry.iterator(); iter.hasNext();) {
			ERCommandListEntry entry = (ERCommandListEntry) iter.next();
			buf.append(entry.toString());
			if (iter.hasNext()) {
				buf.append(" || ");
			}
		}
		return buf.toString();
	}
}
