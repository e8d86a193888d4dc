package com.siemens.fsp.epos.ws.mw;

/**
 * Mouse states 1 to 3, extended with 4 by ISelectionCallback.
 */
public interface IMouseCallback extends ICallback {

	/**
	 * The mouse was pressed inside the element.
	 */
	public final static int CB_PRESSED = 1;
	/**
	 * Will be triggered if the mouse has been released and the mouse pointer is
	 * in the same elemnt area
	 */
	public final static int CB_RELEASED = 2;
	/**
	 * Will be triggered if the mouse has been released and the mouse pointer is
	 * OUTSIDE the area of the selected element
	 */
	public final static int CB_RELEASE_OUTSIDE = 3;

	/**
	 * Pointer coordinates when the callback was raised.
	 */
	public int getX();

	public int getY();

	public int getMouseState();
}
