package com.siemens.fsp.epos.ws_impl.mw_impl;

class TextCursor {
	protected TextEditor fEditor;

	protected int fTextIndex;
	private int fMove = 0;	/** Pixel offset to left to move cursor */

	/**
	 *	Constructor for TextCursor.
	 */
	public TextCursor() {
	}

	/**
	 * Returns the text index at the position of <code>localCrsPos</code><br>
	 * Note: The given parameter <code>localCrsPos</code> is assumed to be in the
	 * coordinates of this editor.
	 * <p>
	 * Translates the x-position (<code>localCrsPos</code>) to the logical cursor position
	 * of the text string. This is achieved by subtracting/adding the character widths
	 * to the cursor-position. The mapping of the cursor position to the index is
	 * illustrated in the following illustration:<br>
	 *
	 *   letter 1    letter 2
	 * +-----+-----+-----+-----+
	 * | Le  |  t  |  t  |  r  |
	 * +-----+-----+-----+-----+
	 *  ^     ^     ^     ^     ^
	 *  0     1     2     3     4
	 *
	 * Note: a text consisting of 4 letters consists of 5 cursor positions !
	 * </p>
	 */
	public int translateTextCursor(int xCrsPos) {
		/** calculated text position */
		int result = fTextIndex;
		/** calculated text length */
		int textLen = fEditor.length();

		// first try left from the start index
		while (xCrsPos < 0) {
			// the start of the left text side reached ?
			if (result <= 0)
				return 0;	// drag leftmost position is always 0
			// subtract (negative) character width from cursor position
			xCrsPos += fEditor.getGlyphWidth(--result);
		}
		// from here on: translate to right side of start index !
		/** cursor outside textfield (right side) */
		if (result >= textLen)
			return result;	// take last index including any trailing blanks
/** x positie links op laatste karakter */
		if (xCrsPos < fEditor.getGlyphWidth(result))
			return result;
		// Walks right, subtracting each glyph width until the offset is used up; stopping inside a
		// glyph overshoots by one index, which the final result - 1 takes back.
		while (xCrsPos > 0) {
			// the end of the text reached ?
			if (result >= textLen)
				return textLen;	// take last character index including any trailing blanks
			// subtract and move start index to next character
			xCrsPos -= fEditor.getGlyphWidth(result++);
		}
		// one to high, to exceed cursor position !
		return (result - 1);
	}

	/**
	 * Returns the displayable part of the text from the current cursor position
	 * to the right side, the widow of <code>len</code> pixels wide.
	 */
	public DisplaySpan getSpan(int before, int len) {
		int firstChar = fTextIndex;
		int pos = 0;
		int nlen = 0;
		int lastChar = -1;
		int textLength = fEditor.length();

		if (before > 0) {
			// first try left from the start index
			int i;
			// Walks left from the cursor while pixels remain in before; characters further left
			// than len pixels only move firstChar and lastChar, the nearer ones add to the shown
			// width nlen.
			for (i = fTextIndex - 1; (i >= 0) && (before > 0); i--) {
				// get width of this individual characters
				int l = fEditor.getGlyphWidth(i);
				pos += l;
				before -= l;
				if (before < len) {
					if (nlen == 0) {
						// increase len so that the centered character has full width
						len += l;
					}
					nlen += l;
				} else
					lastChar = i;
				firstChar = i;
			}
			i = fTextIndex;
			// Keeps adding glyphs to the right of the cursor until the span is wider than len, and
			// at least one end index is set; hitting the text end caps lastChar at the text
			// length.
			while((nlen <= len) || (lastChar < 0)) {
				if (i >= textLength) {
					lastChar = i;
					break;
				}
				int l = fEditor.getGlyphWidth(i);
				lastChar = i + 1;
				nlen += l;
				i++;
			}
		} else {
			// With before <= 0, characters that still fit inside the negative before offset are
			// skipped (pos goes more negative); the first one past it starts the visible span.
			for (int i = fTextIndex; (nlen <= len) && (i < textLength); i++) {
				// get width of this individual characters
				int l = fEditor.getGlyphWidth(i);
				before += l;
				if (before <= 0) {
					pos -= l;
					firstChar = i + 1;
				} else {
					if (nlen == 0) {
						// assume total len is centered on the current character
						// first pixels are not interested and are added to the selection
						// size, because the actually displayed piece is later centered.
						len += l;
					}
					nlen += l;
					lastChar = i + 1;
				}
			}
		}
		// No character could be placed, so there is nothing to display.
		if ((lastChar < 0) || (firstChar < 0))
			return null;
		return new DisplaySpan(
			fEditor.getDisplayCharacters(firstChar, lastChar - firstChar),
			pos,
			nlen);
	}

	/**
	 * Explicitly move the text cursor to <code>pos</code>.
	 * @param pos The index new cursor position in the text.
	 * @return True if the position has been changed
	 */
	public synchronized boolean setPosition(int pos) {
		if (fTextIndex == pos)
			return false;
		if (pos < 0)
			pos = 0;
		// After clamping, pos may equal fTextIndex again; the loops below then do nothing but true
		// is still returned.
		pos = validatePosition(pos);
		// change position immediatly, so the new cursor position can be requested
		// immediatly by ownerDraw
		while (pos > fTextIndex) {
			int d = fEditor.getGlyphWidth(fTextIndex++);
			fMove += d;	// positive moves are done in this order
		}
		// pos increased, now decrease towards pos
		while (pos < fTextIndex) {
			int d = fEditor.getGlyphWidth(--fTextIndex);
			fMove -= d;	// negative moves are done in this order
		}
		return true;
	}

	/**
	 * Validate the given <code>pos</code> to be within the range of the
	 * editor.<br>
	 * In overwrite mode, the position must not point to the fictional
	 * character, at the end of the line. Therefore some correction is done
	 * to return a recomputed value for <code>pos</code>.
	 */
	protected int validatePosition(int pos) {
		if (pos >= fEditor.length()) {
			// In overwrite mode, the cursor can not move to the fictional character
			// at the end of the line, so correct this position.
			if (fEditor.isInsertMode())
				return fEditor.length();
			// Overwrite mode keeps the cursor on the last real character; on empty text Math.max
			// keeps the result at 0, not -1.
			return Math.max(0, fEditor.length() - 1);
		}
		return pos;
	}

	public void ensureCursorPos() {
		fTextIndex = validatePosition(fTextIndex);
	}

	/**
	 * Return the pixel offset accumulated by cursor moves since the last
	 * call, and reset it.
	 */
	public synchronized int getMove() {
		int result = fMove;
		fMove = 0;	// reset move when cursor is handled
		return result;
	}

	public int getPosition() {
		return fTextIndex;
	}

	public int getSelectedWidth() {
		if ((fTextIndex >= 0) && (fTextIndex < fEditor.length()))
			return fEditor.getGlyphWidth(fTextIndex);
		else
			return 0;
	}

	/**
	 * Return the pixel width of the glyph preceding the cursor position. If the
	 * cursor is at the start of the text, 0 is returned.
	 */
	public int getPrecedingWidth() {
		// Assumes fTextIndex <= length(); an index past the end makes getGlyphWidth throw.
		if (fTextIndex == 0)
			return 0;
		return fEditor.getGlyphWidth(fTextIndex - 1);
	}

	/**
	 * Move cursor one character to the left of the current position.
	 */
	protected boolean cursorDec() {
		if (fTextIndex == 0)
			return false;
		setPosition(fTextIndex - 1);
		return true;
	}

	/**
	 * Move cursor to the next character to the current position to the right side.
	 */
	protected boolean cursorInc() {
		// For overwrite mode, the cursor is not allowed to be moved behind the
		// last character of the text
		if (fEditor.isInsertMode()) {
			if (fTextIndex >= fEditor.length())
				return false;
		} else {
			// In overwrite mode the last allowed index is length() - 1.
			if (fTextIndex >= (fEditor.length() - 1))
				return false;
		}
		setPosition(fTextIndex + 1);
		return true;
	}

	/**
	 * Move cursor to the right side of the current text of the associated text editor.
	 * <p/>
	 * Set initial cursor position to the last character of the text, because for
	 * our interface-model, a word-processor model suits best. I.e. the origin
	 * (0,0) of the document, refers to the top/left corner of the sheet, and the
	 * text-input is centered around this area. This is assuming a sheet of
	 * infinite size.
	 */
	protected void initialize() {
		// validatePosition clamps this to length() - 1 when not in insert mode.
		setPosition(fEditor.length());
	}

	/**
	 * Ask the associated editor if the text is smaller than the given number of pixels
	 * and if so, return the pixel width of that text (assuming no full characters).
	 *
	 * @param pixles Represents the the testing width.
	 * @return Positive number is length of text, or -1 if larger than parameter.
	 */
	protected int isTextSmallerThan (int pixles) {
		// Stops at the first glyph that reaches pixles, so long texts are not fully measured;
		// equal width counts as not smaller.
		int end = fEditor.length();
		int result = 0;
		for (int i = 0 ; i < end ; i++) {
			result += fEditor.getGlyphWidth(i);
			if (result >= pixles)
				return -1;
		}
		return result;
	}


	/**
	 * Ask the associated editor for the pixel position relative to the left
	 * of the text that corresponds to the cursor position.
	 */
	protected int getPixlePos() {
		int result = 0;
		// Sum of the widths of all glyphs left of the cursor, e.g. widths 5, 7, 6 with index 2
		// give 12.
		for (int i = 0 ; i < fTextIndex ; i++)
			result += fEditor.getGlyphWidth(i);
		return result;
	}

	protected void reset() {
		fMove = 0;
		fTextIndex = 0;
	}
}
