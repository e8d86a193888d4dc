/*
 * Abstract base for a composed text run drawn through a BmgGC: it holds the font, direction,
 * rendering mode, kerning flag and an identity transformation by default, while subclasses supply
 * the characters in fText and implement drawOn and updateMetric.
 */
package com.ibm.ive.bmg;

/**
 * For Internal Use Only<p>
 * Class that serves as a abstract class for fully composed 
 * BMG text in a BMG Graphics Context.
 */


public abstract class BmgText extends BmgObject {
	
	protected BmgFont fFont;
	protected char[] fText;
	public int fDirection;
	public int fMode;
	public boolean fKerning;
	protected BmgTransformation fTransformation = BmgTransformation.IDENTITY;
	

	protected BmgText(BmgFont font, int direction, int mode, boolean kerning) {
		fDirection = direction;
		fFont = font;
		fKerning = kerning;
		fMode = mode;
	}
	
	public BmgFont getFont() {
		return fFont;
	}

	/**
	 * Treats text not yet assigned as empty, so length is 0 until a subclass fills fText.
	 */
	public int length() {
		if (fText == null) {
			return 0;
		}
		return fText.length;
	}
	public char charAt(int index) 
		throws IndexOutOfBoundsException {
		return fText[index];
	}
	
	/**
	 * Copies end minus start characters into buffer from index on; start 2 and end 5 copy three
	 * characters.
	 */
	public void getChars(int start, int end, char[] buffer, int index) {
		if ((start < 0) || (start > end) || (end > fText.length)) {
			throw new IndexOutOfBoundsException();
		}
		System.arraycopy(fText, start, buffer, index, end-start);
	}
	
	
	protected abstract int drawOn(BmgGC gc, int x, int y);
	
	protected void checkIndex(int start, int len) {
		if ((start < 0) || (len < 0) || (len > fText.length)) {
			throw new IndexOutOfBoundsException();
		}
	}
	
	public BmgTransformation getTransformation() {
		return fTransformation;
	}

	public abstract BmgTextMetrics updateMetric(BmgTextMetrics metrics);

}
