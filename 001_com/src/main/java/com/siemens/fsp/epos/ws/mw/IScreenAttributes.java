package com.siemens.fsp.epos.ws.mw;

/**
 * Opacity runs from MIN_OPACITY 0, fully transparent, to MAX_OPACITY 255, fully opaque.
 */
public interface IScreenAttributes extends IAttributes {

	public final static int MAX_OPACITY = 0xff;
	public final static int MIN_OPACITY = 0x00;

	/**
	 * Set the opacity of the screen, when not partner window
	 * 
	 * @param value
	 *            A integer with the opacity for the background of the window 0
	 *            means transparent 255 means totaly not transparent
	 */
	public void setBackgroundOpacity(int value);

	/**
	 * Return the opacity of the screen, when not partner window
	 * 
	 * @return Integer with the current opacity value
	 */
	public int getBackgroundOpacity();

}
