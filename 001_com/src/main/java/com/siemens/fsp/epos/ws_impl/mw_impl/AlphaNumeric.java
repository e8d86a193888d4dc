package com.siemens.fsp.epos.ws_impl.mw_impl;

/**
 * Element that allows only digits and letters.
 *  
 */
public class AlphaNumeric extends Editable {
	/**
	 * Letters and digits as defined by Character, so non-ASCII letters pass as well.
	 */
	public boolean accepts(char key) {
		if (Character.isDigit(key) || Character.isLetter(key)) {
			return true;
		}
		return false;
	}
}
