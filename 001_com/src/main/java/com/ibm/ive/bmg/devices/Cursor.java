package com.ibm.ive.bmg.devices;

import com.ibm.ive.bmg.BmgImage;
import com.ibm.ive.bmg.BmgPalette;
import com.ibm.ive.bmg.BmgPoint;

/**
 * Cursor
 * 
 * Implements a cursor as image overlay on a given display device.
 * 
 */
public abstract class Cursor {

	/**
	 * The cursor image; its origin is the top left corner, not the hot spot.
	 */
	BmgImage fImage;

	/**
	 * Shared instances created at class load.
	 */
	public static Cursor cross = new Cross();

	public static Cursor arrow = new Arrow();

	protected Cursor(int width, int height, int type, int bytesPerLine,
			int alphaIndex, BmgPalette p, byte[] bytes) {
		fImage = new BmgImage(width, height, type, bytesPerLine, alphaIndex, p,
				bytes, null);
	}

	public BmgPoint fHotSpot = new BmgPoint();

}
