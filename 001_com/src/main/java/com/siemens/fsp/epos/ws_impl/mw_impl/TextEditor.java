package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.ibm.ive.bmg.BmgFont;
import com.siemens.fsp.epos.ws.keyboard.Keystroke;
import com.siemens.fsp.epos.ws.mw.ICallback;
import com.siemens.fsp.epos.ws.mw.IKeyCallback;

import java.text.DateFormatSymbols;
import java.util.Arrays;

abstract class TextEditor extends KeyboardConsumer {

	/** This is the editable part of the item. */
	protected StringBuffer fTextBuffer;

	/** This listener will be notified by events that may influence the size of the edit field. */
	protected EditField fListener;

	/** Determines til use an underline Cursor.*/
	protected boolean fInsertMode;
	
	/** The font used for producing this text. If not set, all methods 
	 * concerning overall width will return 0 */
	protected BmgFont fFont;

	/** A character that may be used to mask the characters for the user display (as for passwords).
	 * If not set (\0) the real characters will be displayed. */
	protected char fMaskCharacter ;

	/** Buffers the getGlyphWidth() of the fMaskCharacter */
	protected int fMaskWith = -1;

	/** If set larger than 0, the maximum size of the text wull not be exceeded. The
	 * text editor will ignore any user input.
	 */
	private int fMaxLimit = 0;

	DateFormatSymbols fSym = null;
	private String[] fAmPm ;
	private static final String[] DEFAUL_AMPM = {"AM", "PM"};

	/**
	 *	Constructor for TextEditor.
	 */
	public TextEditor() {
		super();

		fTextBuffer = new StringBuffer();
	}
	
	/** 
	 * 	Set the font for this text, and enable subclass to do other initialisations for this object.
	 */
	protected void initialize(BmgFont fnt) {
		fFont = fnt;
	}

	/**
	 * 	Internal method: This method is called when an edit operation exeecuted and an 
	 * 	physical character is added withotu pushing the text to the right.<br/>
	 * 	For example, this happens when a key was pressed and the 
	 * 	fCursor was advanced to the right.<br/>
	 * 	By default the implementation calles cursorLeft() to enable the text area to 
	 * 	show the next character.
	 * 	
	 * 	<ul>This method must be overriden by subclass
	 * 		<li>By doing a scroll action <b>and</b>/or
	 * 		<li>By updating the internal text fCursor position
	 * 	</ul>
	 */
	protected void advanceCursor() {
		cursorLeft();
	}

	/**
	 * Copy <code>text</code> into the buffer of this editor.
	 * If the maximum limit is set to any positive value and exceeded, the text
	 * is trimmed and any additional text is removed (rest ignored).
	 */
	public void setText(String text){
		// Only text longer than the limit is trimmed: surrounding blanks are removed first, then
		// the rest is cut to fMaxLimit characters.
		if ((fMaxLimit > 0) && (text.length() > fMaxLimit)) {
			String trimmed = text.trim();
			fTextBuffer = new StringBuffer(trimmed.substring(0, Math.min(fMaxLimit, trimmed.length())));
		} else
			fTextBuffer = new StringBuffer(text);
	}
	
	public void setListener(EditField listener){
		fListener = listener;
	}

	public void resetText(){
		// Only the capacity is kept; the new buffer is empty.
		fTextBuffer = new StringBuffer(fTextBuffer.length());
	}

	public int length(){
		return fTextBuffer.length();
	}

	/**
	 * Return the user modified text as a character array. 
	 */
	protected char[] getUserText(){
		int max = fTextBuffer.length();
		char[] buf = new char[max];
		fTextBuffer.getChars(0, max, buf, 0);
		return buf;
	}
	
	/** Return the text from posiotin x to y in the dipslay center of this fnct as character array.
	 * If the mask character was set, the characters are masked.
	 * @param x Start char in the currently set display text.
	 * @param len Number of characters from <code>x</code> that must be returned or all for the specified display text.
	 * @return Array of characters that are to be displayed on the wsScreen.
	 */
	public char[] getDisplayCharacters(int x, int len) {
		int textLength = length();
		// A zero length is allowed even at x == length(), through the len == 0 branch; any other
		// out-of-range request throws.
		if ((x >= 0) && (x < textLength) && (len >= 0) && (len <= textLength)) {
			char[] result = new char[len];
			// A masked request returns mask characters of the asked length; the real text is never
			// copied.
			if (fMaskCharacter == '\0')
				// char array with user input
				fTextBuffer.getChars(x, x + len, result, 0);
			else
				// char array with mask
				Arrays.fill(result, fMaskCharacter);
			return result;
		}
		if (len == 0)
			return new char[0];
		throw new ArrayIndexOutOfBoundsException();
	}


	/**
	 * Return the width of the current text of this editor in pixles (or 0 if 
	 * no font or no text or is set).
	 * The reseult is influenced by a set mask character, because that character 
	 * may have an other text-width as a non-maksed character.
	 */
	public int getGlyphWidth(){
		if (fFont == null)
			return 0;
		// When masked, every glyph has the mask width, so the total is length times that width
		// without measuring each character.
		if (fMaskCharacter == '\0')
			return getGlyphWidth(0, fTextBuffer.length());
		else
			return (fTextBuffer.length() * getMaskWidth());
	}


	/**
	 * Get the glyph width of the individual character at index <code>i</code>.<br>
	 * If a mask character is set, all characters have the same pixle width.
	 */
	public int getGlyphWidth(int i){
		// Bounds are checked before the font, so an invalid index throws even when no font is set.
		if ((i < 0) || (i >= length()))
			throw new ArrayIndexOutOfBoundsException();
		if (fFont == null)
			return 0;
		if (fMaskCharacter ==  '\0')
			return fFont.getCharWidth(fTextBuffer.charAt(i));
		else
			return getMaskWidth(); // If masked, all chars are equal
	}


	/**
	 * Get the glyph width of <code>len</code> characters starting at <code>offset</code>. 
	 */
	public int getGlyphWidth(int offset, int len) {
		if (fFont == null)
			return 0;
		return fFont.getCharsWidth(getDisplayCharacters(offset, len));
	}


	/**
	 * Remove a character at <code>index</code>.
	 */
	protected void removeChar(int index){
		// Indexes past the end are ignored; a negative index is passed to
		// StringBuffer.deleteCharAt.
		if (length() <= index)
			return;
		fTextBuffer.deleteCharAt(index);
	}


	/**
	 * Add <code>aChar</code> at position <code>index</code>.
	 */
	protected void insertCharAt(int index, char aChar){
		fTextBuffer.insert(index, aChar);
	}
	
	
	/**
	 * Process the key-event, specified by <code>evt</code>.<br>
	 * Overides the KeyboardConsumer implementation to handle the key adequate to
	 * a text-editing device.
	 */
	protected void processKey(IKeyCallback evt) {
		if (evt.getType() == ICallback.CB_KEY_CHARACTER) {  	// Character 50 = keyboard input
			addCharacter((char) evt.getKey());
		} else {
			consumeControlKey(evt.getKey());
		}
	}

	/**
	 * Process the <code>strok</code> that was returned after treating
	 * a pressed key as mapped keystroke.<br>
	 * This method is only used when pressing a key is treated as virtual
	 * keyboard (pressing multiple characters on a 0-9 key cyclic)
	 */
	protected void processMappedKeystroke(Keystroke stroke){
		if (stroke.isReplacement())
			replaceCharacter((char) stroke.getKeyCode());
		else
			addCharacter((char) stroke.getKeyCode(), isInsertMode());
	}

	public boolean isInsertMode(){
		return fInsertMode;
	}

	public void setInsertMode(boolean insertMode){
		fInsertMode = insertMode;
	}

	public void toggleInsertMode(){
		if (isInsertMode())
			setInsertMode(false);
		else
			setInsertMode(true);
	}


	/**
	 * A selection has been made.<br>
	 * The default colback does nothing. 
	 * @param x The selected position relative to the item they were called for.
	 * @param y
	 */
	public void selectPosition(int x, int y){
		// the default is to do nothing
	}



	//+++ MASKS (should go to other class) +++


	/**
	 * Use a masked glyph for printanle characters.<br>
	 * Only lookable ASCII characters will be masked, and therefore not 
	 * show nor affect the current editor.
	 */
	public void setMaskCharacter(char c){
		fMaskCharacter = c;
		// The cached width belongs to the old character, so it is cleared and measured again on
		// next use.
		fMaskWith = -1; // reset the stored mask's width
	}

	/**
	 * 	Return the width of the mask character 
	 */
	protected int getMaskWidth(){
		// Cached lazily because the font may not be set when the mask is.
		if (fMaskWith < 0)
			fMaskWith = fFont.getCharWidth(fMaskCharacter);
		return fMaskWith;
	}


	/**
	 * Set the maximum number of characters allowed for this field.
	 * By default, there is no limit set.
	 * If number of characters is less than 1 ( <code>maxCharacters</code> <
	 * 1) the contraint is removed, otherwise the exact number of characters.
	 */
	protected void setMaxInputSize(int maxCharacters) {
		fMaxLimit = maxCharacters;
	}


	/**
	 * Test if no more characters may be added to the text of this item.
	 * @return True if in insert mode the text length has reached the 
	 * maximum limit set for this text. If no limit is set, the return is always
	 * false.
	 */
	protected boolean isTextLimitExceeded() {
		if (fMaxLimit < 1)
			return false;
		// Only insert mode counts against the limit; overwriting leaves the length unchanged.
		if (isInsertMode() && (length() >= fMaxLimit))
			return true;
		return false;
	}


	/**
	 * Set the date format tymbols for this string. This is usefull
	 * if the text-data refers to a timer or date format.
	 */
	public void setDateFormatSymbols (DateFormatSymbols sym) {
		fSym = sym;
		// Cleared so that getAmPmStrings reads from the new symbols.
		fAmPm = null;
	}

	/** Return an array with the textual values that represent the am/pm string.
	 * Array Index 0 represents AM, index 1 represents PM.
	 * By default, the string values are AM, PM are used because no symbol was
	 * set.
	 */
	public String[] getAmPmStrings () {
		if (fSym == null) {
			return DEFAUL_AMPM;
		} else {
			if (fAmPm == null)
				fAmPm = fSym.getAmPmStrings();
			return fAmPm;
		}
	}
}
