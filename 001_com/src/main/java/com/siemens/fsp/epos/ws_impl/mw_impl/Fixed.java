package com.siemens.fsp.epos.ws_impl.mw_impl;

/**
 * Represents a fixed character within a masked field
 */
public class Fixed extends Visible {
	/**
	 * initializes with a fixed character
	 * 
	 * @param character
	 *            marker character
	 */
	public Fixed(char character) {
		super(character);
	}

	public void appendToOutput(StringBuffer out) {
		out.append(fChar);
	}

	/**
	 * Matches only its own character; returns characters consumed, or -1 on mismatch.
	 */
	public int consume(char[] input, int pos) {
		if (input[pos] == fChar)
			return 1;
		else
			return -1;
	}
}
