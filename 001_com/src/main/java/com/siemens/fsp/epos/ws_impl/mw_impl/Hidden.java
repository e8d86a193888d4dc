package com.siemens.fsp.epos.ws_impl.mw_impl;

/**Represents a constant character in the input mask. This is omitted in the display
mask.*/
public class Hidden extends PatternCharacter {
	char fChar;
public Hidden(char c) {
	fChar = c;
}
public int getDisplaySize() {
	return 0;
}
public boolean accepts(char key) {
	return false;
}
public void appendToDisplay(StringBuffer out) {
	/*empty*/
}
public boolean processKey(char key) {
	return false;
}
public void appendToOutput(StringBuffer out) {
	out.append(fChar);
}
public int consume(char[] displayString,int dPos) {
	// Matches only when the display character equals the constant; returns 1 consumed or -1 for a
	// mismatch.
	return displayString[dPos]==fChar?1:-1;
}
}
