package com.siemens.fsp.epos.ws_impl.mw_impl;

/**
 * Defines a simple data structure to describe the output position of the 
 * given character set.
 */
class TextLine {
  public int x = 0;
  public int y = 0;
  public char[] characters;
  public int startIndex = 0;
  public int endIndex = 0;
  public int extent;
  
  public TextLine(char[] data, int start, int end, int trailingBlanks) {
  	// Inclusive end minus the trailing blanks, e.g. start 3, end 9, 2 blanks give 5 characters.
  	int len = end - trailingBlanks - start + 1;
  	characters = cutOut(data, start, len);
  	startIndex = start;
  	endIndex = end;
  }

  public TextLine(char[] data, int start, int end) {
  	// Keeps the given array as it is, without cutting it.
  	characters = data;
  	startIndex = start;
  	endIndex = end;
  }

  /**
	 * Cut out len characters from the given text. Overrule this method to
	 * enable the breakLine method to process charsets that require special
	 * treatment.  E.g. Greek, Russian or Kanji, where all characters are the
	 * same, or multi-line responsibillity.
   */
  protected char[] cutOut(char[] data, int start, int len) {
      if (len < 1)
        return new char[0];

  	char[] res = new char[len];
  	System.arraycopy(data, start, res, 0, len);
  	return res;
  }
}
