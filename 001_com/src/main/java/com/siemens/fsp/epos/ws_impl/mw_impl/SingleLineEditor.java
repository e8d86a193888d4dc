/*
 * Edits one line of text held in the text buffer inherited from TextEditor, moving a shared
 * TextCursor and sending a notice through notifyChange after each edit or move. processKey turns
 * key events into cursor moves, deletes and inserts, swapping the left and right actions when the
 * widget writes right to left. In insert mode characters are inserted and the delete actions work;
 * in overwrite mode a typed character replaces the one under the cursor and the delete actions do
 * nothing. setCursor must be called before any cursor operation, since fCursor starts unset.
 */
package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.ibm.ive.bmg.BmgEvent;
import com.siemens.fsp.epos.ws.mw.IAttributes;
import com.siemens.fsp.epos.ws.mw.ICallback;
import com.siemens.fsp.epos.ws.mw.IKeyCallback;

/**
 * A class which implements a very generic SINGLE LINE text editor which
 * is used by any widget which supports text editing even the partial e.g.
 * EditField widget will use it.
 * The editor supports text display by relying on a model containing the text itself,
 * the cursor object that represents the current editing position, and the current
 * font. These entities are provided by the using widget to this editor.
 */
class SingleLineEditor extends TextEditor {
	protected TextCursor fCursor;

	/**
	 * Takes over the buffer, insert mode and font of the given editor, so swapping editors keeps
	 * the text; with null it starts from resetText.
	 */
	protected SingleLineEditor(TextEditor e) {
		if (e != null) {
			fTextBuffer = e.fTextBuffer;
			fInsertMode = e.fInsertMode;
			fFont = e.fFont;
		} else {
			resetText();
		}
	}
	
	protected SingleLineEditor() {
		this(null);
	}

	protected void processKey(IKeyCallback evt) {
		// Printable characters are typed; all other keys are handled as control keys below.
		if (evt.getType() == ICallback.CB_KEY_CHARACTER) {
			addCharacter((char)evt.getKey());
		} else {
			// write direction 17 means right to left
			boolean rightToLeft = evt.getWidget().getAttributes().getWriteDirection() == IAttributes.DIRECTION_RTL;
			int key = evt.getKey();
			switch(key) {
				case BmgEvent.KEY_TAB: addTabulator(); break;
				case BmgEvent.KEY_ARROW_LEFT: if (!rightToLeft)
												 cursorDec();
											  else
												 cursorInc(); break;
				case BmgEvent.KEY_ARROW_RIGHT: if (!rightToLeft)
												 cursorInc();
											  else
												 cursorDec(); break;
				case BmgEvent.KEY_BS: if (!rightToLeft)
												 deleteBeforeCursor();
											  else
                                                 deleteAtCursor(); break;
				case BmgEvent.KEY_DELETE:       if (rightToLeft)
												 deleteBeforeCursor();
											  else
                                                 deleteAtCursor(); break;
				default: consumeControlKey(key); break;
			}
		}
	}
	
	protected void advanceCursor() {
		boolean rightToLeft = fListener.getAttributes().getWriteDirection() == IAttributes.DIRECTION_RTL;
		if (!rightToLeft)
            cursorInc();
		else
            cursorDec();
	}
	
	/**
	 * Steps left past zero-width glyphs: from 3, with glyph 2 zero-width and glyph 1 visible, the
	 * cursor lands on 1. If no visible glyph is found before 0, the cursor stays where it was and
	 * no notice is sent.
	 */
	protected void cursorDec() {
		int pos = fCursor.getPosition();
		for (;;) {
			if (pos <= 0) return;
			pos--;
			if (getGlyphWidth(pos) > 0) break;
		}
		fCursor.setPosition(pos);
		notifyChange();
	}
	
	/**
	 * Steps right past zero-width glyphs, stopping at length() at the latest; in insert mode a
	 * cursor already at length() stays put with no notice.
	 */
	protected void cursorInc() {
		int pos = fCursor.getPosition();
		for (;;) {
			pos++;
			if (isInsertMode()) {
				if (pos > length()) return;
				if (pos == length()) break;
			} else {
				if (pos >= length()) break;
			}
			if (getGlyphWidth(pos) > 0) break;
		}
		fCursor.setPosition(pos);
		notifyChange();
	}

	public void cursorUp() {
		if (isInsertMode()) {
			deleteBeforeCursor();
		} else {
			// In overwrite mode the character under the cursor is blanked and the TextCursor moves
			// directly, without skipping zero-width glyphs.
			fTextBuffer.setCharAt(fCursor.getPosition(), ' ');
			fCursor.cursorDec();
			notifyChange();
		}
	}
	
	public void cursorDown() {
		if (isInsertMode()) {
			addCharacter(' ');
		} else {
			fTextBuffer.setCharAt(fCursor.getPosition(), ' ');
			fCursor.cursorInc();
			notifyChange();
		}
	}
	
	public void cursorHome() {
		if (fCursor.setPosition(0)) {}
		notifyCursorChange();
	}
	
	public void cursorEnd() {
		fCursor.setPosition(length());
		notifyCursorChange();
	}

	public void addNewLine() {
	// not supported by this type of editor
	}
	
	public void addTabulator() {
		addCharacter('\t');
	}
	
	public void setInsertMode(boolean insertMode) {
		// Overwrite mode needs a character under the cursor, so leaving insert mode at the end of
		// the text moves back one visible glyph.
		if (!insertMode && fCursor.getPosition() >= length()) {
			cursorDec();
		}
		super.setInsertMode(insertMode);
		notifyCursorChange();
	}

	public void addCharacter(char code, boolean advance) {
		// An empty buffer always takes an insert, even in overwrite mode.
		if (!isInsertMode() && length() != 0) {
			fTextBuffer.setCharAt(fCursor.getPosition(), code);
		} else {
			insertChar(code);
		}
		if (advance) {
			cursorInc();
		} else {
			notifyChange();
		}
	}
	
	public void replaceCharacter(char code) {
		// In insert mode the cursor sits after the last typed character, so that one is replaced;
		// at position 0 the -1 is clamped to 0.
		int pos = isInsertMode()? fCursor.getPosition()-1:fCursor.getPosition();
		pos = Math.max(0, pos);
		fTextBuffer.setCharAt(pos, code);
		notifyChange();
	}
	
	public void clear() {
		initialize();
		resetText();
		notifyChange();
	}
	
	public void deleteAtCursor() {
		if (!isInsertMode()) return;
		removeChar(fCursor.getPosition());
		fCursor.ensureCursorPos();
		notifyChange();
	}

	public void deleteBeforeCursor() {
		if (!isInsertMode()) return;
		if (prepareCursorForDelete()) {
			deleteAtCursor();
		}
	}
	
	private boolean prepareCursorForDelete() {
		boolean rightToLeft = fListener.getAttributes().getWriteDirection() == IAttributes.DIRECTION_RTL;
		// Right to left, the character at the cursor is deleted in place; otherwise the cursor
		// first moves back, and nothing is deleted unless that move reports true.
		if (rightToLeft) return true;
		return fCursor.cursorDec();
	}

	protected void initialize() {
		resetText();
	}

	protected void insertChar(char entry) {
		insertCharAt(fCursor.getPosition(), entry);
	}

	/**
	 * Sends a change notice to the attached listener.
	 */
	protected void notifyChange() {
		if (fListener == null) return;
		fListener.modelDataChanged();
	}

	/**
	 * Sends a cursor notice to the attached listener.
	 */
	protected void notifyCursorChange() {
		notifyChange();
	}

	public void setText(String data) {
		super.setText(data);
		fCursor.reset();
	}

	public void keyReleased(int key) {
		
	}
	
	public void setCursor(TextCursor cursor) {
		fCursor = cursor;
		// Links the cursor back to this editor and restarts its text index at 0.
		cursor.fEditor = this;
		cursor.fTextIndex = 0;
	}
	
	public void selectPosition(int x, int y) {
		fCursor.setPosition(x);
		notifyCursorChange();
	}
	
	public void toggleInsertMode() {
		super.toggleInsertMode();
		notifyCursorChange();
	}
}
