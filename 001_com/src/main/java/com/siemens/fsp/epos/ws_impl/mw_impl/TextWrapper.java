package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.ibm.ive.bmg.BmgFont;

import java.util.ArrayList;

class TextWrapper {

	static final char[] BREAKS	= { '!', '/', '(', ')', '=', '?', '*', '+', '.', ':', ',', ';', '<', '>', '|', '@', ' '};
	static final char[] IGNORE = new char[1];
	static final char[] NEWLINE = { '\n', '\r'};
	
	public TextWrapper() {
	}

	/**
	 * Split a string from item.
	 * @param useSoftBreak If true, words are split on constraint characters. If 
	 * false, only newline breaks will be used to determine the individual rows, and
	 * limited by the maximum size of <code>maxWidth</code> characters. 
	 */
	public TextLine[] renderTextWithIdent(String item, BmgFont fnt, int indentX, 
			int indentY, int maxWidth, int maxHeight, boolean useSoftBreak) {
		ArrayList cache = new ArrayList();
		splitRow(item.toCharArray(), fnt, cache, 0, indentX, indentY, maxWidth, maxHeight, useSoftBreak);
    int maxCount = cache.size();
    // When the first and last rows share the same x, no row is indented and all x are set to 0;
    // an empty or all-blank text gives no line and so no rows.
    int deltaIndent = (maxCount == 0) ? 0
        : ((TextLine) cache.get(0)).x - ((TextLine) cache.get(maxCount - 1)).x;
    TextLine[] result = new TextLine[maxCount];
    for (int i = 0 ; i < maxCount ; i++) {
      result[i] = (TextLine) cache.get(i);
      if (deltaIndent == 0)
        result[i].x = 0; 
    }
    return result;
	}

  protected void splitRow(char[] data, BmgFont fnt, ArrayList cache, int startIndx, int indentX,
	    int indentY, 
  			int maxWidth, int maxHeight, boolean useSoftBreak) {
  	
    int fntHeight = fnt.getHeight(); 
    // Row y comes from the number of lines already made, so each recursion places its line one
    // font height lower.
    int rowPos = fntHeight * cache.size();
    int dx = 0;       
    // Only rows starting within indentY pixels get the indent and the narrower width.
    if (rowPos <= indentY)
    	dx = indentX;
  	TextLine line = breakLine(data, fnt, startIndx, maxWidth - dx, useSoftBreak);
    if (line != null) {
      int indx = line.endIndex + 1;
      // Remember beginning of this row for redraw purposes beeing on its own pixle pos.
      line.x = dx; 
      line.y = rowPos; 
      cache.add(line);
      // A new recursive call is not needed when we reached the end of the string
      // or any additional rows are below the clipping bottom.
    	if ((line.endIndex != (data.length - 1)) && (rowPos + fntHeight < (maxHeight)))
	      splitRow(data, fnt, cache, indx, indentX, indentY, maxWidth, maxHeight, useSoftBreak);
    }
  }

	/**
	 * Return the rightmost index where the string may be separated so the maximum
	 * possible text may fit between offSet and offSet+viewAreaXX. 
	 */
	public int indexOfLineBreak(String line, int viewExtent, BmgFont fnt, boolean useSoftBreak) {
		if (line.length() == 0)
			return -1;
		int sum = 0;
    int softBreak = 0;
		char[] chars = line.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			char c = chars[i];
      if (useSoftBreak && isBreak(c)) {
        softBreak = i;
      }
			sum += fnt.getCharWidth(c);
			if (sum > viewExtent) {
        // Without a break character seen, the line is cut before the overflowing character; a
        // break at index 0 counts as none.
        if (softBreak == 0)
          softBreak = i;
        return softBreak - 1;
      }
		}
		return -1;
	}

	/**
	 * Break a line the line if the contents of <code>data</code> exceeds the maximum number of 
	 * pixles that this rendered is allowed to show on the display. In general, 
	 * the maximum width is smaller than the Screen width, because the screen consist of more columns 
	 * (left panel, scroll, right panel).<br>
	 * Note: line will not end with whitespace!
	 * @param data Character set as array of chars
	 * @param fnt Font to be used for determining the length of the text.
	 * @param startIndex Start of the first searchable index is this text.
	 * @param pixelWidth Line must not exceed this value. Value should be positive, but even by
	 * a negative value, the first character on the line is always returned for avoiding imfinite loops.
	 * @param useSoftBreak If true, words are split on constraint characters. If 
	 * false, only newline breaks will be used to determine the individual rows, and
	 * limited by the maximum size of <code>pixelWidth</code> characters. 
	 * @return Positions (first and last) of the text that fits on the screen and is not
	 * longer that <code>pixelWidth</code>.
	 */
	public TextLine breakLine(char[] data, BmgFont fnt, int startIndex, 
			int pixelWidth, boolean useSoftBreak) {
		int endOfText = data.length; 
		int offs = getLeadingBlanks(data, startIndex); // get offset while skiping leading blanks
		int startOfText = startIndex + offs;

		// Do not even try if we at the end or working outside the array
		if (startOfText >= endOfText)
			return null;	

		int sum = 0;
		int softBreak = 0;
		for (int i = startOfText; i < endOfText; i++) {
			char c = data[i];
      if (useSoftBreak && isBreak(c))
        softBreak = i;
			sum += fnt.getCharWidth(c);
			if (sum > pixelWidth) {
				// Once over the width the extent is capped at pixelWidth, but the loop goes on and
				// endOfText may shrink again at a later character.
				sum = pixelWidth; // correct length
        // A break at the line start is ignored, so the line always keeps at least one character; a
        // break at the overflow point is left off the line, an earlier one is kept.
        if ((softBreak != 0) && (softBreak != startOfText)) {
          if (softBreak == i)
            endOfText = softBreak;
          else
            endOfText = softBreak + 1;
        } else
					endOfText = Math.max(i, startOfText + 1);
			}
		}
		// Trailing blanks are counted here so TextLine leaves them out of its characters.
		offs = getTrailingBlanks(data, startOfText, endOfText-1); // get trailing length
    TextLine line = new TextLine(data, startOfText, endOfText - 1, offs);
    line.extent = sum;
    return line;
	}

  /**
	 * Create a new copy of Cut out len characters from the given text. 
	 * Overrule this method to enable the breakLine method to process charsets 
	 * that require special treatment.  E.g. Greek, Russian or Kanji, where 
	 * all characters are the same, or multi-line responsibillity.
   */
  protected char[] cutOut(char[] text, BmgFont glyphs, int start, int len) {
  	char[] result = new char[len];
  	System.arraycopy(text, start, result, 0, len);
		return result;
  }

	protected int getLeadingBlanks(char[] data, int start) {
		int cnt = 0;
		for (int i = start ; i < data.length ; i++) {
			if (data[i] != ' ')
				return cnt;	
			cnt++;
		}
		return cnt;
	}

	protected int getTrailingBlanks(char[] data, int start, int end) {
		int cnt = 0;
		for (int i = end ; i >= start ; i--) {
			if (data[i] != ' ')
				return cnt;	
			cnt++;
		}
		// An all-blank range returns 0, not its length.
		return 0;
	}

	/**
	 * Implements indexOf().
	 * Search in the range from <code>start</code> upto the effective end of the string 
	 * <code>- searchItem.len</code>.
	 * Returns the index preceding the first match, or -1 if not found.
	 */
	public int indexOfSearchText(char[] source, char[] searchItem, int start) {
		int srcLen = source.length;
		int searchLen = searchItem.length;
		// The bound leaves out a match that ends exactly at the end of source.
		for (int i = start ; i < (srcLen - searchLen) ; i++) {
			boolean searching = true;
			int cnt = 0;
			while (searching && (cnt < searchLen)) {
				if (source[i + cnt] == searchItem[cnt])
					cnt++;
				else
					searching = false;
			}
			if (searching)
				return (i - 1);
		}
		return -1;
	}


	protected boolean isBreak(char c) {
		for (int i = 0 ; i < BREAKS.length ; i++) {
			if (BREAKS[i] == c)
				return true;
		}
		return false;
	}
}
