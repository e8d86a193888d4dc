package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.ibm.ive.bmg.BmgImage;

/**
 * Holds all needed informations for decorator drawing
 *
 */
class DecoratorIcon {
	/** x coordinate of decorator */
	int fx = 0;

	/** y coordinate of decorator */
	int fy = 0;

	/** image of the decorator */
	BmgImage fDecorator;

	/**
	 * create a new decorator icon
	 *
	 * @param x
	 *            decorator x pos
	 * @param y
	 *            decorator y pos
	 * @param decoratorImage
	 *            the decorator
	 */
	protected DecoratorIcon(int x, int y, BmgImage decoratorImage) {
		// The position is the top-left corner inside the composite image, in pixels relative to
		// the main image's origin.
		this.fx = x;
		this.fy = y;
		this.fDecorator = decoratorImage;
	}
}
