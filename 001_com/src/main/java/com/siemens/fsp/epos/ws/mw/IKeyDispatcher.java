package com.siemens.fsp.epos.ws.mw;

/**
 * Callbacks are raised only for keys in the filter; a widget inherits the filter of its screen
 * unless it sets its own.
 */
public interface IKeyDispatcher {

	/**
	 * Handle the Key Filter.
	 * 
	 * @param newCallback
	 *            key callback to be handled
	 */
	public void handleKeyEvent(IKeyCallback newCallback);

	/**
	 * Called from mw, returns a dispatchable list of key symbols.
	 * 
	 * @return the keyfilter
	 */
	public char[] getKeyFilter();

	/**
	 * Sets new filter for key callbacks. No callbacks are triggered for keys
	 * that are not part of the filter. Objects inherit filterlist from the
	 * screen.
	 * 
	 * @param newKeyFilter
	 */
	public void setKeyFilter(char[] newKeyFilter);

	/**
	 * Checks whether a key is assigned in the filter
	 * 
	 * @param newKey
	 * @return true if the key is assigned
	 */
	public boolean isAssigned(char newKey);

}
