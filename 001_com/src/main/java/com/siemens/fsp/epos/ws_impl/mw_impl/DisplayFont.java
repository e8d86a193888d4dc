/*
 * Measures text for a bitmap font by caching, for each char code 0 to 255, a glyph whose width is
 * taken from the font when the object is built. Width queries and getExtend read that table, and
 * codes outside it use the space glyph.
 */
package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.ibm.ive.bmg.BmgFont;

public class DisplayFont {
	
	protected FontGlyph[] fGlyphs = new FontGlyph[256];

	protected BmgFont fFont;
	
	public DisplayFont(BmgFont fnt) {
		fFont = fnt;
		this.initGlyphs();
	}
	
	private void initGlyphs(){
		for (int i = 0; i<this.fGlyphs.length; i++){
			char[] rep = {(char)i};
			FontGlyph g = new FontGlyph(i,rep); 
			g.calculateWidth(this.fFont);
			this.fGlyphs[i] = g;
		}
	}
	
	public int getHeight(){
		return this.fFont.getHeight();
	}
	
	public BmgFont getFont(){
		return this.fFont;
	}
	
	
	/**
	 * Example: getGlyph(300) and getGlyph(-1) both return the glyph cached for code 32, the space.
	 */
	public FontGlyph getGlyph(int character){
		if (character >= 0 && character <= 255) {
			return this.fGlyphs[character];
		}else{
			return this.fGlyphs[' ']; //return space
		}
	}
	/**
	 * @return the width
	 */
	public int getWidth(int character) {
		return this.getGlyph(character).width;
	}
	
	public char[] getReplacement(int character) {
		return this.getGlyph(character).replacement;
	}

	/**
	 * Special Font methods
	 * 
	 */
	
	public int getExtend(int start, int len, StringBuffer buf){
		int res = 0;
		for (int i=0; i < len; i++){
			char code = buf.charAt(start+i);
			// Codes outside 0 to 255 fall back to the space glyph width.
			res += this.getWidth(code);
		}
		return res;
	}
	
	
	/**
	 * Sums cached widths over len chars from start; if 'A' were 7 wide and 'B' 8, "AB" would give
	 * 15.
	 */
	public int getExtend(int start, int len, char[] buf){
		int res = 0;
		for (int i=0; i < len; i++){
			char code = buf[start+i];
			res += this.getWidth(code);
		}
		return res;
	}


	public int getExtend(char[] buf){
		return this.getExtend(0,buf.length,buf);
		}
	
	public char[] getDisplayText(int start, int len, StringBuffer buf) {
		char[] res = new char[len];
		int end = start+len;
			// Copies chars start to start+len into a new array; an end past the buffer makes
			// getChars throw.
			buf.getChars(start, end, res, 0);
			return res;
		}
		
	public char[] getDisplayText(char[] buf) {
		// Hands back the same array without copying.
		return buf;
	}
	
}
