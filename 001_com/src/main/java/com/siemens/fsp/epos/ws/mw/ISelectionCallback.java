package com.siemens.fsp.epos.ws.mw;

/**
 * Adds state 4 to the mouse states 1 to 3, for a selection made by key or touch.
 */
public interface ISelectionCallback extends IMouseCallback {

	/**
	 * State selection successful (key CR or over touch)
	 */
	public final static int CB_STATE_SELECTION = 4;

	/**
	 * Get the currently selected index of the widget that triggered the
	 * callback
	 * 
	 * @return the selected index
	 */
	public int getIndex();
}
