package com.siemens.fsp.epos.ws_impl.mw_impl;

/**
 * 
 * Helper class for individual attributes of a pattern.
 *  
 */
public class AlphaNumAndUp extends AlphaNumeric {
	/**
	 * The only difference from AlphaNumeric is that cursor-up is accepted here.
	 */
	public boolean acceptCursorUp() {
		return true;
	}		
}
