/*
 * Holds a selection list as two parallel arrays, where texts[i] is the display text for names[i],
 * plus a required CommandInfo. The constructor checks and copies the arrays, and getName maps a
 * text to its item by index. encode writes the pair count, each text and name pair in a tag-0
 * construct, then the command info in a tag-1 construct. decode reads that sequence back in order
 * without checking tags.
 */
package com.siemens.fsp.epos.tl_impl;

import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.MessageText;
import com.siemens.fsp.epos.tl.SelectionItem;
import com.siemens.fsp.epos.tl.SelectionList;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.types.HashCodeUtil;
import com.siemens.fsp.quickstep.types.Util;

import java.util.ArrayList;

/////////////////////////////////////////////////////////////////
/**
 SelectionListImpl is an implementation of SelectionList.
 */
/////////////////////////////////////////////////////////////////
public class SelectionListImpl implements SelectionList {

	/**
	 * Always the same length as names; index i in both arrays forms one pair.
	 */
	private MessageText[] texts;
	private SelectionItem[] names;
	private CommandInfo commandInfo;

	private static int TAG_LIST = 0;
	private static int TAG_CMDINFO = 1;



	/**
	 * Contructs a new SelectionListImpl initialized with <code>texts</code> and <code>names</code>
	 * and a CommandInfo.
	 */
	public SelectionListImpl( MessageText[] texts, SelectionItem[] names, CommandInfo commandInfo ) {
		// A null array fails here with a NullPointerException before this check can report
		// anything.
		if ( texts.length != names.length ) {
			throw new IllegalArgumentException("Length of texts and names do not match!");
		}

		if ( commandInfo == null ) {
			throw new IllegalArgumentException("Parameter commandInfo cannot be null!");
		}

		// arrays are copied
		this.texts = new MessageText[texts.length];
		// Only the arrays are copied; the elements are shared with the caller, but later changes
		// to the caller's arrays do not affect this list.
		System.arraycopy(texts, 0, this.texts, 0, texts.length);

		this.names = new SelectionItem[names.length];
		System.arraycopy(names, 0, this.names, 0, names.length);

		this.commandInfo = commandInfo;
	}

	/**
	 * Contructs a new SelectionListImpl extracted from <code>buffer</code>.
	 */
	public SelectionListImpl( DecodeData buffer ) throws DecodeDataException {
		this.decode(buffer);
	}

	// interface SelectionList
	public CommandInfo getCommandInfo() {
		return commandInfo;
	}
	
	public MessageText[] getTexts() {
		return texts;
	}

	/**
	 * Linear search that returns the name paired with the first text equal to the argument;
	 * returns null when none matches, including for an empty list.
	 */
	public SelectionItem getName( MessageText text ) {
		for ( int i=0; i < texts.length; i++ ) {
			if ( texts[i].equals(text) ) {
				return names[i];
			}
		}
		return null;
	}

	public boolean equals( Object obj ) {
		if (obj instanceof SelectionListImpl) {
			SelectionListImpl s = (SelectionListImpl)obj;
			return (Util.compare(commandInfo, s.commandInfo) &&
				    Util.compare(names, s.names) &&
				    Util.compare(texts, s.texts) ); 
		}
		return false;
	}

	public int hashCode() {
		// Combines commandInfo first, then each text followed by its paired name.
		int hashCode = HashCodeUtil.hash(23, commandInfo);
		if (texts!=null) {
			for (int i=0;i<texts.length;i++) {
				hashCode = HashCodeUtil.hash(hashCode,texts[i]);
				hashCode = HashCodeUtil.hash(hashCode,names[i]);
			}
		}
		
		return hashCode;
	}

	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("(item/text=");
		for ( int i=0; i < names.length; i++ ) {
			buf.append(" " + names[i].toString() + "/" + texts[i].getString());
		}
		buf.append("; cmdInfo=" + getCommandInfo().toString());
		buf.append(")");
		return buf.toString();
	}

	public void encode( EncodeData buffer ) throws EncodeDataException {
		// The count comes first so that decode knows how many pair constructs to read; each pair
		// reuses TAG_LIST as its construct tag.
		buffer.encodeUnsigned(TAG_LIST, texts.length);
		for (int i=0;i<texts.length;i++ ) {
			buffer.beginConstruct(TAG_LIST);
			texts[i].encode(buffer);
			names[i].encode(buffer);
			buffer.endConstruct();
		}
		buffer.beginConstruct(TAG_CMDINFO);
		commandInfo.encode(buffer);
		buffer.endConstruct();
	}

	public void decode( DecodeData buffer ) throws DecodeDataException {
		long count = buffer.decodeUnsigned();
		// Rejecting counts outside 0 to Integer.MAX_VALUE before the cast keeps the int loop bound
		// from wrapping; the lists grow one element at a time, so a large count allocates nothing
		// up front.
		if ( count < 0 || count > Integer.MAX_VALUE ) {
			throw new DecodeDataException("Invalid selection list size: " + count);
		}
		int size = (int)count;
		ArrayList textList = new ArrayList();
		ArrayList nameList = new ArrayList();
		for ( int i=0; i < size; i++ ) {
			buffer.beginConstruct();
			textList.add(TypeLibrary.createMessageText(buffer));
			nameList.add(TypeLibrary.createSelectionItem(buffer));
			buffer.endConstruct();
		}
		texts = (MessageText[]) textList.toArray(new MessageText[textList.size()]);
		names = (SelectionItem[]) nameList.toArray(new SelectionItem[nameList.size()]);

		// The command info construct must follow the last pair directly, since its tag is not
		// checked.
		buffer.beginConstruct();
		commandInfo = TypeLibrary.createCommandInfo(buffer);
		buffer.endConstruct();
	}
}
