package com.siemens.fsp.epos.ws.mw;

import com.ibm.ive.bmg.BmgImage;

/**
 * Shows where the visible rows sit within all rows, as a scroll indicator.
 */
public interface IGaugeBar extends IWidget {

	/**
	 * sets the minimal height of the displayed slider
	 * 
	 * @param newValue
	 */
	public void setSliderMinHeight(int newValue);

	/**
	 * set the number of possible rows in the gaugebar this number should be at
	 * least the visibleCount
	 * 
	 * @param newValue
	 *            number of possible rows
	 */
	public void setContentCount(int newValue);

	/**
	 * 
	 * @return returns the number of possible rows
	 */
	public int getContentCount();

	/**
	 * set the number of visible rows
	 * 
	 * @param newValue
	 */
	public void setVisibleCount(int newValue);

	/**
	 * returns the number of visible rows
	 * 
	 * @return the number of visible rows
	 */
	public int getVisibleCount();

	/**
	 * set the current position of the slider
	 * 
	 * @param newValue
	 */
	public void setSliderPosition(int newValue);

	/**
	 * return the current position of the slider
	 * 
	 * @return the current slider position
	 */
	public int getSliderPosition();

	/**
	 * set the bitmap of the slider
	 * 
	 * @param newImage
	 */
	public void setSliderBitmap(BmgImage newImage);

	/**
	 * set the display orientation
	 * 
	 * @param horizontalOrientation
	 *            true for horizontal orientation
	 */
	public void setHorizontalOrientation(boolean horizontalOrientation);
}
