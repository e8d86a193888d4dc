package com.siemens.fsp.epos.ws.mw;

/**
 * Mode values are bit flags of 2 and 4, so a mode such as 6 can combine rolling with a dynamic
 * font.
 */
public interface ILabel extends IWidget {

	/**
	 * MODE_NONE 0 clears every mode flag.
	 */
	public final static int MODE_ROLL = 2;
	public final static int MODE_DYNAMIC_FONT = 4;
	public final static int MODE_NONE = 0;

	/**
	 * Sets label text.
	 * 
	 * @param newLabel
	 *            new label text
	 */
	public void setText(String newLabel);

	/**
	 * With a transparent text the background of the label is not filled.
	 */
	public void setTextTransparency(boolean isTransparent);

	public boolean hasTextTransparency();

	/**
	 * Returns current label text.
	 * 
	 * @return label text
	 */
	public String getText();

	/**
	 * Sets display mode.
	 * 
	 * @param newMode
	 *            new display mode
	 *             <ul>
	 *             <li>0 - none</li>
	 *             <li>2 - Text roll</li>
	 *             <li>4 - Dynamic font</li>
	 *             </ul>
	 */
	public void setDisplayMode(int newMode);

	/**
	 * Returns display mode.
	 * 
	 * @return current display mode
	 */
	public int getDisplayMode();

	/**
	 * Sets blinking.
	 * 
	 * @param setIt
	 *            set blink mode
	 */
	public void setBlinkMode(boolean setIt);

	/**
	 * Returns blinking
	 * 
	 * @return blink mode
	 */
	public boolean getBlinkMode();

	/**
	 * Sets display state static/dynamic.
	 * 
	 * @param newDisplayState
	 */
	public void setStatic(boolean newDisplayState);
}
