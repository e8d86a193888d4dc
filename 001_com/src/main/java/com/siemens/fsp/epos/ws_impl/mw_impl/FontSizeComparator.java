package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.ibm.ive.bmg.BmgFont;

import java.util.Comparator;

/**
 *Used to easily sort the bitmap list by its font size (not the character length)
 */
class FontSizeComparator implements Comparator {
	public FontSizeComparator() {
	}

	/**
	 * Orders fonts by ascending height; both objects must be BmgFont, otherwise the cast throws
	 * ClassCastException.
	 */
	public int compare(Object object1, Object object2) {
		int fnt1 = ((BmgFont) object1).getHeight();
		int fnt2 = ((BmgFont) object2).getHeight();
		// Heights are compared explicitly rather than subtracted, so the result only carries the
		// sign.
		if (fnt1 < fnt2) {
			return -1;
		} else if (fnt1 == fnt2) {
			return 0;
		} else {
			return +1;
		}
	}
}
