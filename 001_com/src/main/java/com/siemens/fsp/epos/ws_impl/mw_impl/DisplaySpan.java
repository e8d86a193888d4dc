package com.siemens.fsp.epos.ws_impl.mw_impl;

/**
 * this class holds information about some displayable text
 * and the cursor position inside this text
 */
class DisplaySpan {
	/**
	 * The cursor position and the length are in pixels, not characters.
	 */
	protected int fCursorPixlePos;
	protected int fPixleLen;
	char[] fDisplayText;


	public DisplaySpan(char[] text, int cursorPosition, int pixleLenght) {
		fDisplayText = text;
		fPixleLen = pixleLenght;
		fCursorPixlePos = cursorPosition;
	}
}
