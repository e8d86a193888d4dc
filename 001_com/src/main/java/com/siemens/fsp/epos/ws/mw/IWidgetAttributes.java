package com.siemens.fsp.epos.ws.mw;

import com.ibm.ive.bmg.BmgPoint;

/**
 * contains atributes that could be used by all non drawable basic objects
 * within bmg
 */
public interface IWidgetAttributes extends IAttributes {

	/**
	 * Alignment values for setHAlign and setVAlign.
	 */
	public final static int ALIGN_CENTER = 1;
	public final static int ALIGN_TOP = 2;
	public final static int ALIGN_BOTTOM = 3;
	public final static int ALIGN_LEFT = 4;
	/**
	 * ALIGN_RIGHT equals ALIGN_BOTTOM 3, so the meaning of 3 depends on whether it is passed to
	 * setHAlign or setVAlign.
	 */
	public final static int ALIGN_RIGHT = ALIGN_BOTTOM;

	/**
	 * Set the horizontal align of the text/child within the container
	 * 
	 *@param myAlignment
	 *            Integer with the alignment type of the text ALIGN_LEFT
	 *            ALIGN_RIGHT ALIGN_CENTER
	 */
	public void setHAlign(int myAlignment);

	/**
	 * Set the vertical align of the text/child within the container
	 * 
	 *@param myAlignment
	 *            Integer with the alignment type of the text ALIGN_TOP
	 *            ALIGN_BOTTOM ALIGN_CENTER
	 */
	public void setVAlign(int myAlignment);

	/**
	 * Get the horizonzal align of a object
	 * 
	 * @return Integer with the align attribute
	 */
	public int getHAlign();

	/**
	 * Return the vertical aligment of the object
	 * 
	 * @return Integer with the aligment
	 */
	public int getVAlign();

	/**
	 * Sets the margins
	 * 
	 *@param myMargin
	 *            Point with the horizontal and vertical offset of the object
	 */
	public void setMargins(BmgPoint myMargin);

	/**
	 * Sets the margins
	 * 
	 *@param myHorizontalOffset
	 *            Integer The horizontal offset Border of the object
	 *@param myVerticalOffset
	 *            Integer The vertical offset of the object
	 */
	public void setMargins(int myHorizontalOffset, int myVerticalOffset);

	/**
	 * return the margins
	 * 
	 *@return Point The attribute of the Offset, READ ONLY!
	 */
	public BmgPoint getMargins();

	/**
	 * Return the vertical offset for the object
	 * 
	 * @return Integer The vertical offset for the object
	 */
	public int getVerticalOffset();

	/**
	 * Horizontal offset, the x part of the margins.
	 */
	public int getHorizontalOffset();

	/**
	 * Sets the horizontal offset for text by alignment
	 * 
	 *@param newValue
	 */
	public void setHorizontalTextOffset(int newValue);

	/**
	 * Returns the horizontal offset for text by alignment
	 * 
	 *@return the horizontal text offset
	 */
	public int getHorizontalTextOffset();

	/**
	 * 
	 * @param isWidthSet
	 *            width is set explicitly when this parameter is true
	 * @param isHeightSet
	 *            height is set explicitly when this parameter is true
	 */
	public void setAutoSize(boolean isWidthSet, boolean isHeightSet);
}
