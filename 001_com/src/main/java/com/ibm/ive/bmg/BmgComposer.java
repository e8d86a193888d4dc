package com.ibm.ive.bmg;

import com.ibm.ive.bmg.incarnation.Incarnation;
import com.ibm.ive.bmg.incarnation.IncarnationWalker;

/**
 * Represents a layout and composition for multiple BmgText objects.
 *
 * A composer is a {@link BmgText} object whose text can be changed
 * after creation.
 *
 * <ul>
 *	<li> characters can be inserted, appended or removed at run-time.
 * </ul>
 */
public abstract class BmgComposer extends BmgText {
	/**
	 * Constructs a BmgComposer object using the specified font, direction, mode and kerning.
	 *
	 * @param font the {@link BmgFont} to control layout
	 * @param direction a direction - typically {@link BmgText#LEFT_TO_RIGHT}
	 * @param mode a mode - typically {@link BmgText#ASCENT}
	 * @param kerning a boolean flag whether to do kerning
	 *
	 */
	protected BmgComposer(BmgFont font, int direction, int mode, boolean kerning) {
		super (font, direction, mode, kerning);
	}

	/**
	 * Inserts a String at the specified character position.
	 * 
	 * @param pos the character position
	 * @param text the string containing the text to be inserted
	 *
	 * @throws IndexOutOfBoundsException if the character position is negative or greater than the length of the BmgComposer
	 */
	public BmgComposer insert(int pos, String text) {
		return insert (pos, text.toCharArray(), 0, text.length());
	}
	/**
	 * Inserts an array of characters at the specified character position.
	 * 
	 * @param pos the character position
	 * @param chars the array containing the characters to be inserted
	 * @param offset the position within the array to begin copying characters
	 * @param len the number of characters to be copied
	 *
	 * @throws IndexOutOfBoundsException if the character position is negative or greater than the length of the BmgComposer
	 */
	public BmgComposer insert(int pos, char[] chars, int offset, int len) {
		// With no text yet, only position 0 is accepted and an empty array leaves the composer
		// untouched, so fText stays null.
		if (fText == null) {
			if (pos != 0) throw new IndexOutOfBoundsException();
			if (chars.length == 0) return this;
			// Only the len characters starting at offset are copied, matching what insertChars
			// receives.
			fText = new char [len];
			System.arraycopy(chars, offset, fText, 0, len);
			insertChars (pos, chars, offset, len);
			return this;
		}
		if (pos < 0 || pos > fText.length) throw new IndexOutOfBoundsException();
		// The new buffer grows by len, so inserting "ab" at position 1 of
		// "xyz" gives "xabyz" (length 5).
		char[] newText = new char [len + fText.length];
		System.arraycopy(fText, 0, newText, 0, pos);
		System.arraycopy(chars, offset, newText, pos, len);
		// The tail after pos moves right by the inserted length; copying fText.length - pos
		// characters keeps every original character.
		System.arraycopy(fText, pos , newText, pos + len, fText.length - pos);

		fText = newText;
		// The text buffer is updated before insertChars, so subclasses see the new text when they
		// lay out the inserted characters.
		insertChars (pos, chars, offset, len);
		return this;
	}
	/**
	 * Appends a String to the end of the composer.
	 * 
	 * @param text the string containing the text to be appended
	 */
	public BmgComposer append(String text) {
		return append(text.toCharArray());
	}
	/**
	 * Appends an array of characters to the end of the composer.
	 * 
	 * @param chars the array containing the characters to be inserted
	 */
	public BmgComposer append(char[] chars) {
		// A composer with no text yet still accepts an append, which goes through the null branch
		// of insert at position 0.
		if (fText == null) 
			return insert(0, chars, 0, chars.length);
		else
			return insert(fText.length, chars, 0, chars.length);
	}
	/**
	 * Removes a defined range of characters.
	 * 
	 * @param pos the position of the first character to be removed
	 * @param len the number of characters to be removed
	 *
	 * @throws IndexOutOfBoundsException if the range is not within the text of the BmgComposer
	 */
	public BmgComposer remove(int pos, int len) {
		// A zero-length removal succeeds even on a composer without text and does not call
		// removeChars.
		if (len == 0) return this;
		if (fText == null) throw new IndexOutOfBoundsException();
		// The range must lie fully inside the text: removing 2 at position 3 of a 5-character text
		// is allowed, at position 4 it throws.
		if (pos < 0 || pos + len > fText.length) throw new IndexOutOfBoundsException();
		char[] newText = new char [fText.length - len];
		System.arraycopy(fText, 0, newText, 0, pos);
		// The characters after the removed range shift left to close the gap, e.g. removing 1 at 1
		// from "abc" gives "ac".
		System.arraycopy(fText, pos + len, newText, pos, fText.length - len - pos);

		fText = newText;
		removeChars (pos, len);
		return this;
	}
	/**
	 * Draws the actual image at the specified point in the specified graphics context. 
	 *
	 * @param gc the graphics context into which the text will be drawn
	 * @param x the x coordinate of the upper left corner of the area into which the BmgText is to be drawn
	 * @param y the y coordinate of the upper left corner of the area into which the BmgText is to be drawn
	 */
	protected int drawOn(BmgGC gc, int x, int y) {
		// A composer without text draws nothing and answers 0.
		if (fText == null) return 0;
		return drawOn (gc, x, y, 0, fText.length);
	}
	/**
	 * Draws the actual image at the specified point in the specified graphics context. 
	 *
	 * @param gc the graphics context into which the text will be drawn
	 * @param x the x coordinate of the upper left corner of the area into which the BmgText is to be drawn
	 * @param y the y coordinate of the upper left corner of the area into which the BmgText is to be drawn
	 * @param from the position of the first character to draw
	 * @param len the number of characters to draw
	 */
	protected synchronized int drawOn(final BmgGC gc, final int x, final int y, final int from, final int len) {
		if (isDisposed()) throw new IllegalStateException ("This object is disposed");
		final BmgComposer self = this;
		// Each incarnation walked by the GC asks its own residence for this composer's
		// incarnation, so the text is drawn once per residence the GC reaches.
		IncarnationWalker walker = new IncarnationWalker() {
			public void handle(Incarnation inc) {
				inc.getResidence().getIncarnation(self).drawOn(gc, x, y, from, len);
			}
		};
		gc.walkIncarnations(walker);
		return 0;
	}
	public void setTransformation(BmgTransformation trans) {
		// Transformations are only accepted when the font can scale; otherwise the previous
		// transformation stays.
		if (!fFont.isScalable()) throw new IllegalArgumentException ("This BmgComposer is not scalable");
		fTransformation = trans;
	}
	/**
	 * Inserts characters at the specified character position.
	 * 
	 * @param pos the character position
	 * @param chars the array containing the characters to be inserted
	 * @param offset the position within the array to begin copying characters
	 * @param len the number of characters to be copied
	 */
	protected abstract void insertChars(int pos, char[] chars, int offset, int len);
	/**
	 * Removes a defined range of characters.
	 * 
	 * @param pos the position of the first character to be removed
	 * @param len the number of characters to be removed
	 */
	protected abstract void removeChars(int pos, int len);
	/**
	 * Creates a bitmap snapshot of the region of text.
	 *
	 *  The snapshot maintains a link to the BmgComposer in case the text is modified.
	 *
	 * @param pos the position in the BmgText to make a snapshot
	 * @param len the length in the BmgText 
	 *
	 * @return BmgText a copy of the string as an image
	 */
	public BmgText createSnapshot (int pos, int len) {
		// The range is checked before the snapshot exists, so an invalid range never yields an
		// image.
		checkIndex(pos, len);
		return new BmgTextImage (this, pos, len);
	}
	/**
	 * Creates a bitmap snapshot of the region of text.
	 *
	 * @param pos the position in the BmgText to make a snapshot
	 *
	 * @return BmgText a copy of the string as an image
	 */
	public BmgText createSnapshot (int pos) {
		// The length passed is the remainder of the text after pos.
		return createSnapshot (pos, length() - pos);
	}
	/**
	 * Creates a bitmap snapshot of the whole text.
	 *
	 * @return BmgText a copy of the string as an image
	 */
	public BmgText createSnapshot () {
		return createSnapshot (0, length());
	}
	/**
	 * Computes the bounding box of a text snapshot that starts at pos and is len characters long.
	 *
	 * @param metrics the metrics to update
	 * @param pos the position in the text to start the bounding box
	 * @param len the number of characters to compute the bounding box
	 */
	public abstract BmgTextMetrics updateMetric (BmgTextMetrics metrics, int pos, int len);
	/**
	 * Computes the bounding box of the whole text.
	 *
	 * @param metrics the metrics to update
	 */
	public BmgTextMetrics updateMetric (BmgTextMetrics metrics) {
		return updateMetric (metrics, 0, length());
	}
}
