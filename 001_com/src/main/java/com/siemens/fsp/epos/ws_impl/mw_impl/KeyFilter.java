package com.siemens.fsp.epos.ws_impl.mw_impl;

import java.util.Arrays;

/**Holds the characters specified to be allowed for input.*/
class KeyFilter {
	char[] fFilter = null;
	char[] fUnsorted = null;
public KeyFilter() {
	/*empty*/
}
public KeyFilter(char[] chars) {
	setKeyFilter(chars);
}
public void setKeyFilter(char[] chars) {
	// Caller's array is kept for getKeyFilter; a sorted copy is used for binarySearch in contains.
	fUnsorted = chars;
	if(chars!=null) {
		fFilter = new char[chars.length];
		System.arraycopy(chars,0,fFilter,0,chars.length);//recopy
		Arrays.sort(fFilter);
	}
	else 
		fFilter = null;
}
/**Returns the unsorted key filter of characters (as specified).*/
public char[] getKeyFilter() {
	return fUnsorted;
}
public boolean contains(char c) {
	if(fFilter==null)
		return false;
	if(Arrays.binarySearch(fFilter,c)>=0)
		return true;
	else return false;
}
/**
 * Answers the length of the filter.
 * Will return 0 if filter is not set.
 * @return int
 */
public int length() {
	if(fFilter==null)
		return 0;
	else
		return fFilter.length;
}
/**Adds all the chars between <from> and <to> to the filter. <from> and <to>
may be equal. <from> must not be greater than <to>.*/
public void addRange(char from, char to) {
	int r;
	int max = 0;
	// First pass counts only missing chars, so duplicates are not added twice.
	for(r=from;r<=to;r++) {
		if(!contains((char)r))
			max++;
	}
	//only the number of new characters needed to be copied.
	char[] n = new char[length()+max];
	if(fFilter!=null)
		System.arraycopy(fFilter,0,n,0,length());
	//append all the new chars for the range to the new array
	r = length();
	// After fFilter is set, to must be below 65535 or the char loop never ends.
	for(char c=from;c<=to;c++) {
		if(!contains(c))
			n[r++] = c;
	}
	fFilter = n;
	Arrays.sort(fFilter);
}
/**Default filter for a label decorator.*/
public KeyFilter createDefault() {
	KeyFilter result = new KeyFilter();
	result.addRange((char)0,(char)255);
	return result;
}
}
