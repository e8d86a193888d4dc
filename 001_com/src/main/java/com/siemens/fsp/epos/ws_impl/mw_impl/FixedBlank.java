package com.siemens.fsp.epos.ws_impl.mw_impl;

/**
 * Represents an editable position within a masked field that accepts only a blank
 */
public class FixedBlank extends Editable {
	/**
	 * Accepts only a blank
	 */
	public boolean accepts(char key) {
		if (key == ' ')
			return true;
		return false;
	}
}
