package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.ibm.ive.bmg.BmgFont;

/**
 * Representates one font glyph.
 * 
 *
 */
class FontGlyph {
	/**
	 * The character the glyph represents.
	 */
	protected char charCode;
	/**
	 * When this character representation should be subsituted by another one,
	 * this will be set
	 */
	protected char[] replacement;
	/**
	 * The width of the glyph represented by the relating font
	 */
	protected int width = 0;

	/**
	 * Creates a FontGlyph with the given char as its index
	 * @param code The character the glyph represents.
	 */
	public FontGlyph(int code, char[] substitute) {
		charCode = (char) code;
		// Without a substitute the glyph stands for itself, so replacement is never null and
		// calculateWidth can always measure it.
		if (substitute == null)
			replacement = new char[] { charCode };
		else
			replacement = substitute;
	}

	/**
	 * Calculates the width of that glyph won the given BmgFont.
	 * @param fnt The bitmap font to use
	 */
	protected void calculateWidth(BmgFont fnt) {
		// The width is that of the replacement chars, so a glyph substituted by several chars
		// reports their combined width.
		width = fnt.getCharsWidth(replacement);
	}

}
