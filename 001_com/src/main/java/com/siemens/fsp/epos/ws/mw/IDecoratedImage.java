package com.siemens.fsp.epos.ws.mw;

import com.ibm.ive.bmg.BmgImage;

/**
 * Sets image and decorator images. The image can be decorated by multiple
 * images. Is returned by a button if image has been set.
 */
public interface IDecoratedImage {

	/**
	 * Sets image for the image object.
	 * 
	 * @param img
	 *            image to be set
	 */
	public void setImage( BmgImage img);

	/**
	 * Adds a decorator to the image at given position.
	 * 
	 * @param x
	 *            x coordinate of image
	 * @param y
	 *            y coordinate of image
	 * @param img
	 *            decorator image to be set
	 */
	public void addDecorator(int x, int y,  BmgImage img);

}
