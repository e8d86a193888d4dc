/*
 * Measures text with a system font through AWT, for fonts not defined in the font info file; the
 * font manager caches one instance per name and size.
 */
package com.siemens.fsp.f20.fu20utilities.textlengthchecker3.fonts;

import com.siemens.fsp.f20.fu20utilities.textlengthchecker3.exceptions.TLC3Exception;

import java.awt.font.FontRenderContext;

public class TruetypeFontSize implements FontSize {

	private java.awt.Font font = null;
	private FontRenderContext context = null;

	private String fontName;
	private int fontSize;


	public TruetypeFontSize(String fontName, int fontSize, FontRenderContext context) {
		this.fontName = fontName;
		this.fontSize = fontSize;
		this.context = context;
		// Plain style is always used, with the size passed as points.
		this.font = new java.awt.Font(fontName, java.awt.Font.PLAIN, fontSize);
	}

	@Override
	public int getWidth(String text) throws TLC3Exception {
		// The width comes from AWT string bounds with the shared render context and is truncated,
		// e.g. 12.8 becomes 12; no spacing or ignored-character rules apply.
		return (int) this.font.getStringBounds(text,this.context).getWidth();
	}

	public String getFontName() {
		return this.fontName;
	}

	public int getFontSize() {
		return this.fontSize;
	}
}
