package com.siemens.fsp.epos.ws.mw;

import com.ibm.ive.bmg.BmgPalette;

/**
 * A screen owns its widgets, the focus order and a key filter that its widgets inherit.
 */
public interface IScreen extends IWidgetContainer {

	/**
	 * Moves the focus forward or back in the focus order of the screen.
	 */
	public void setNextFocus();

	public void setPreviousFocus();

	public void setPalette(BmgPalette newPalette);

	/**
	 * True while this screen holds the input focus.
	 */
	public boolean hasFocus();

	public void open();

	/**
	 * A screen under the glass pane is covered by a semi-transparent layer.
	 */
	public void setUnderGlasPane(boolean newValue);

	public boolean isUnderGlasPane();

	public void disconnectGlasPane();

	/**
	 * Applies pending changes of the screen and its widgets.
	 */
	public void manage();

	/**
	 * All resoucres, that are used by the screen, must be freed
	 */
	public void close();

	/**
	 * The widget that now holds the focus.
	 */
	public IFocusWidget getFocusWidget();

	/**
	 * Set a new key filter for the screen
	 * 
	 * @param newKeyFilter
	 *            A char[] array, that contains all to be handled chars
	 */
	public void setKeyFilter(char[] newKeyFilter);

	/**
	 * Get the current Key Filter
	 * 
	 * @return A char[] array, that contains all to be handled chars
	 */
	public char[] getKeyFilter();

	/**
	 * Returns the attributes of the screen
	 * 
	 * @return The screen attributes
	 */
	public IScreenAttributes getScreenAttributes();

	/**
	 * With this method, the Storyboard get his own Attributes implementation
	 * 
	 * @return Returns IAttributes reference
	 */
	public IAttributes getContainerAttributes();

	/**
	 * Origin measured from the shell.
	 */
	public void setOrigin(int x, int y);
}
