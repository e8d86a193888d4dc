/*
 * Single-line editor that shows the mask character in place of every text character, so each width
 * is the mask character's width times a character count.
 */
package com.siemens.fsp.epos.ws_impl.mw_impl;

import java.util.Arrays;

class PasswordEditor extends SingleLineEditor {
    /**
     * Cached width of the mask character; -1 means it has not been measured yet, and the first
     * getWidth call fills it.
     */
    private int fGlyphWith = -1;
    char fMaskCharacter;

    public PasswordEditor(TextEditor e, char mask) {
        super (e);
        fMaskCharacter = mask;
    }

    public int getGlyphWidth () {
        return fTextBuffer.length () * getWidth();
    }

    /**
     * After the bounds check, every index has the same width.
     */
    public int getGlyphWidth (int i) {
        if (i < 0 || i >= length ()) {
            throw new ArrayIndexOutOfBoundsException ();
        }
        return getWidth();
    }

    /**
     * For example, three characters with a mask width of 8 give 24.
     */
    public int getGlyphWidth (int offset, int len) {
        int textLength = length ();
        if (offset < 0 || offset >= textLength
                || len < 0 || len > textLength)
        {
            throw new ArrayIndexOutOfBoundsException ();
        }
        return len * getWidth();
    }

    /**
     * Ignores start and returns len copies of the mask, so the real characters never reach the
     * display.
     */
    public char[] getDisplayCharacters (int start, int len) {
        char[] result = new char[len];
        Arrays.fill (result, fMaskCharacter);
        return result;
    }

    private int getWidth() {
        if (fGlyphWith < 0) {
            fGlyphWith = fFont.getCharWidth (fMaskCharacter);
        }
        return fGlyphWith;
    }

}
