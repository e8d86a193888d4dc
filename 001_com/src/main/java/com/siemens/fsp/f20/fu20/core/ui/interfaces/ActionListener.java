package com.siemens.fsp.f20.fu20.core.ui.interfaces;

/**
 * 
 * An interfaces which gets informed if an action has been selected
 *
 */
public interface ActionListener
{
	/**
	 * This method will be called whenever an action has been selected.
	 * 
	 * @param actionId is the id of the action which has been selected
	 */
	public void actionSelected(int actionId);
}
