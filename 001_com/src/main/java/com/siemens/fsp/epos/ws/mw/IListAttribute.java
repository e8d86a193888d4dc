package com.siemens.fsp.epos.ws.mw;

/**
 * Item height and gap together set the row pitch, for example height 20 and gap 2 give 22 pixels
 * per row.
 */
public interface IListAttribute extends IWidgetAttributes {

	public void setItemHeight(int newHeight);

	public void setItemGap(int newValue);

	public int getItemHeight();

	/**
	 * The cell color is set apart from the background of the whole list.
	 */
	public int getItemGap();

	/**
	 * Set the color and opacity for the list cell
	 * 
	 * @param red
	 * @param green
	 * @param blue
	 * @param opacity
	 */
	public void setColorCellBackground(int red, int green, int blue, int opacity);

}
