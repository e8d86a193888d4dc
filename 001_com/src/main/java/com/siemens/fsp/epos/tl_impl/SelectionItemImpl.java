/*
 * Wraps a single string as a selection item, written as a UTF-8 string under tag 0 and read back
 * by decode; equality and hashing depend only on that string.
 */
package com.siemens.fsp.epos.tl_impl;

import com.siemens.fsp.epos.tl.SelectionItem;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.types.HashCodeUtil;
import com.siemens.fsp.quickstep.types.Util;

/////////////////////////////////////////////////////////////////
/**
 SelectionItemImpl is an implementation of SelectionItem.
 */
/////////////////////////////////////////////////////////////////
public class SelectionItemImpl implements SelectionItem {

	/**
	 * May be null, since neither constructor checks it; toString then returns null directly.
	 */
	private String item;

	private static final int TAG_STRING = 0;


	/**
	 * Contructs a new SelectionItemImpl initialized with <code>item</code>
	 */
	SelectionItemImpl( String item ) {
		this.item = item;
	}

	/**
	 * Contructs a new SelectionItemImpl extracted from <code>buffer</code>.
	 */
	SelectionItemImpl( DecodeData buffer ) throws DecodeDataException {
		this.decode(buffer);
	}

	public boolean equals( Object obj ) {
		if (obj instanceof SelectionItemImpl) {
			return Util.compare(item, ((SelectionItemImpl) obj).item);
		}
		return false;
	}

	public int hashCode() {
		// The hash is derived from item alone, the same field equals compares, so equal items hash
		// alike.
		return 23 + HashCodeUtil.hash(23, item);
	}

	public String toString() {
		return item;
	}

	public void encode( EncodeData buffer ) throws EncodeDataException {
		buffer.encodeUTF8String(TAG_STRING, item);
	}

	public void decode( DecodeData buffer ) throws DecodeDataException {
		// Reads the next value without checking its tag, so the buffer must be positioned at the
		// string written by encode.
		item = buffer.decodeUTF8String();
	}

}
