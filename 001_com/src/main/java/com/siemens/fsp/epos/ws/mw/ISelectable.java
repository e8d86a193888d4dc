package com.siemens.fsp.epos.ws.mw;

/**
 * Interface for objects with more than one selectable state.
 */
public interface ISelectable extends IFocusWidget {

	/**
	 * Returns actual index position of selectable state.
	 * 
	 * @return actual index position
	 */
	public int getSelectionIndex();

	/**
	 * Sets object to position based on index.
	 * 
	 * @param newIndex
	 *            new position
	 */
	public void setSelectionIndex(int newIndex);
}
