package com.siemens.fsp.epos.ws.mw;

import com.ibm.ive.bmg.BmgImage;

/**
 * An image widget that can alternate between two images when blinking.
 */
public interface IGraphic extends IWidget {

	/**
	 * Sets a new image and returns the new image.
	 * 
	 * @param img
	 *            image to set
	 * @return sets the image
	 */
	public IDecoratedImage setImage( BmgImage img);

	/**
	 * Sets a new alternate-image and returns the image. This image will be
	 * visible if blinking mode is active, and the image (not blink on) is
	 * visible
	 * 
	 * @param icon
	 *            image to set
	 * @return image
	 */
	public IDecoratedImage setAlternateImage( BmgImage icon);

	/**
	 * Returns current icon.
	 * 
	 * @return current image
	 */
	public IDecoratedImage getImage();

	/**
	 * Sets blink mode for graphic.
	 * 
	 * @param setIt
	 *            sets/resets blink on
	 */
	public void setBlinkMode(boolean setIt);

	/**
	 * Returns blinkmode of graphic.
	 * 
	 * @return blink mode
	 */
	public boolean getBlinkMode();
}
