package com.siemens.fsp.epos.ws_impl.mw_impl;

/**
 * Represents an editable character within a masked field
 */
public abstract class Editable extends Fixed {
	/**
	 * Creates an editable character with a default value for initialization
	 */
	public Editable() {
		// The blank passed up is set again by reset, which subclasses may override to give another
		// default.
		super(' ');
		reset();
	}

	/**
	 * sets the field to the character -- if acceptable, does nothing otherwise
	 * 
	 * @param key
	 *            input character
	 * @return true if accepted
	 */
	public boolean processKey(char key) {
		// A rejected character leaves the current value unchanged.
		if (accepts(key) == false)
			return false;
		fChar = key;
		return true;
	}

	/**
	 * provides check if this field may accept a certain character.
	 * 
	 * @return true if accepted
	 */
	public abstract boolean accepts(char key);

	/**
	 * Consumes a character if possible
	 */
	public int consume(char[] input, int pos) {
		// Accepts exactly one character from the input, or -1 if it is rejected; the value is then
		// already set.
		if (processKey(input[pos]) == true)
			return 1;
		else
			return -1;
	}

	/**
	 * sets an internal default (may be overridden)
	 */
	public void reset() {
		fChar = ' ';
	}

	public boolean isEditable() {
		return true;
	}
}
