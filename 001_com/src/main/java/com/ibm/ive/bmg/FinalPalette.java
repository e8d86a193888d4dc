/*
 * A palette that, once built, rejects reading or replacing its rgb array and changing its
 * transparent pixel.
 */
package com.ibm.ive.bmg;

class FinalPalette extends BmgPalette {

	public FinalPalette(int[] rgbs) {
		super(rgbs);
	}

	public FinalPalette(int rMask, int gMask, int bMask) {
		super(rMask, gMask, bMask);
	}

	int[] getRGBs() {
		throw new IllegalAccessError("Modifying rgb values is not allowed");
	}

	void setRGBs(int[] rgbs) {
		throw new IllegalAccessError("Modifying rgb values is not allowed");
	}
	
	/**
	 * Setting the current value again is accepted and does nothing; any other value throws.
	 */
	public void setTransparentPixel(int transparentPixel) {
		if (getTransparentPixel() != transparentPixel) { 
			throw new IllegalAccessError("Modifying transparent value is not allowed");
		}
	}
}
