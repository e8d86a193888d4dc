/*
 * Edits a single line of text against a fixed pattern, where each position is a PatternCharacter
 * that accepts keys, renders itself and emits output. The constructor turns the raw pattern
 * characters into these elements and loads the wrapped editor's text. setText lets each element in
 * turn consume part of the input. The display buffer is rebuilt from every element after each
 * change. The cursor index moves only among editable elements, and the on-screen cursor offset is
 * the sum of display sizes before it. Keys arrive through processKey and become character input,
 * deletions or cursor moves, always in overwrite mode.
 */
package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.ibm.ive.bmg.BmgEvent;
import com.siemens.fsp.epos.ws.mw.IAttributes;
import com.siemens.fsp.epos.ws.mw.ICallback;
import com.siemens.fsp.epos.ws.mw.IKeyCallback;

import java.text.DateFormatSymbols;

/**
 * Pattern based editor.
 */
class PatternEditor extends SingleLineEditor {
	private PatternCharacter[] fEditPattern;
	int fCurserPos;
	
	public PatternEditor(TextEditor editor, char[] editPattern) {
		super(editor);
		// copy pattern, dropping the 'M' that follows a 'P'
		int size = 0;
		// The first pass only counts kept characters so the array can be sized exactly; for
		// example "PMx" gives a size of 2, holding 'P' and 'x'.
		for(int i = 0; i < editPattern.length; ++i) {
			if(i > 0 && editPattern[i] == 'M' && editPattern[i-1] == 'P') {
				// skip the 'M'
			} else {
				++size;
			}
		}
		fEditPattern = new PatternCharacter[size];
		// j advances only for kept characters, so after a skipped 'M' the element indices no
		// longer match indices in editPattern.
		for(int i = 0, j = 0; i < editPattern.length; ++i) {
			if(i > 0 && editPattern[i] == 'M' && editPattern[i-1] == 'P') {
				// skip the 'M'
			} else {
				fEditPattern[j++] = PatternCharacter.create(editPattern[i], this);
			}
		}
		setListener(editor.fListener);
		// The initial content comes from the wrapped editor's current user text, parsed through
		// the new pattern.
		setText(editor.getUserText());
	}
	
	public void setText(String data) {
		setText(data.toCharArray());
	}
	
	public void setText(char[] data) {
		// Resetting first means that elements not reached by the loop, because the data ran out or
		// a consume failed, are left in their reset state.
		resetText();
		int pos = 0;
		for(int i = 0; i < fEditPattern.length && pos < data.length; ++i) {
			// consume returns how many input characters the element took, and a negative result
			// stops filling at that element.
			int add = fEditPattern[i].consume(data, pos);
			if(add < 0) {
				break;
			}
			pos += add;
		}
		rebuildDisplay();
	}

	public void resetText() {
		for(int i = 0; i < fEditPattern.length; ++i) {
			fEditPattern[i].reset();
		}
		rebuildDisplay();
		cursorHome();
	}
	
	private void rebuildDisplay() {
		// The old length is only a capacity hint; the content is rebuilt from scratch.
		fTextBuffer = new StringBuffer(fTextBuffer.length());
		for(int i = 0; i < fEditPattern.length; ++i) {
			fEditPattern[i].appendToDisplay(fTextBuffer);
		}
	}
	
	/**
	 * Input a character at the current cursor position.
	 */
	public void addCharacter(char code) {
		// The cursor advances only if the element accepted the key; a rejected key leaves both the
		// display and the cursor unchanged.
		if(fEditPattern[fCurserPos].processKey(code)) {
			rebuildDisplay();
			cursorInc();
		}
	}
	
	private void setCursorPos(int pos) {
		if(pos < 0 && pos >= fEditPattern.length)
			throw new IndexOutOfBoundsException();
		// Callers must search for an editable index first, because landing on a fixed element
		// throws.
		if(!fEditPattern[pos].isEditable()) {
			throw new IllegalStateException("Pattern "+fEditPattern[pos]+" is not editable");
		}
		fCurserPos = pos;
		int displayPos = 0;
		// The display offset is the total display size of all earlier elements; for example, sizes
		// 2, 1 and 2 with pos 2 give 3.
		for(int i = 0; i < fCurserPos; ++i) {
			displayPos += fEditPattern[i].getDisplaySize();
		}
		if(fCursor!=null)
			fCursor.setPosition(displayPos);
	}
	
	public void cursorHome() {
		int cursorPos;
		// If no element is editable, the cursor is not moved, but listeners are still notified.
		for(cursorPos = 0; cursorPos < fEditPattern.length && !fEditPattern[cursorPos].isEditable(); ++cursorPos) {
			// advance to first editable position
		}
		if(cursorPos < fEditPattern.length) {
			setCursorPos(cursorPos);
		}
		notifyChange();
	}
	
	protected void cursorDec() {
		int cursorPos = fCurserPos;
		// The pre-decrement starts at the previous element; if nothing editable lies before it,
		// the cursor stays where it is.
		while(--cursorPos >= 0 && !fEditPattern[cursorPos].isEditable()) {
			// back to previous editable position
		}
		if(cursorPos >= 0) {
			setCursorPos(cursorPos);
		}
		notifyChange();
	}
	
	protected void cursorInc() {
		int cursorPos = fCurserPos;
		// The do-while always steps at least once; at the last editable element the cursor stays
		// put, but notifyChange still runs.
		do {
			++cursorPos;
		} while(cursorPos < fEditPattern.length && !fEditPattern[cursorPos].isEditable());
		
		if(cursorPos < fEditPattern.length) {
			setCursorPos(cursorPos);
		}
		notifyChange();
	}

	protected char[] getUserText() {
		StringBuffer out = new StringBuffer(fEditPattern.length);  
		for(int i = 0; i < fEditPattern.length; ++i) {
			fEditPattern[i].appendToOutput(out);
		}
		char[] result = new char[out.length()];
		out.getChars(0,out.length(), result, 0);
		return result;
	}
	
	/**
	 * Delete current character.
	 */
	public void deleteAtCursor() {
		// Only the current element is cleared, and later elements do not shift left, which fits
		// the overwrite-only mode.
		fEditPattern[fCurserPos].reset();
		rebuildDisplay();
		cursorInc();
	}

	/**
	 * Erase previous character.
	 */
	public void deleteBeforeCursor() {
		int cursorPos = fCurserPos;
		while(--cursorPos >= 0 && !fEditPattern[cursorPos].isEditable()) {
			// back to previous editable position
		}
		// With no editable element before the cursor, this returns without notifying listeners.
		if(cursorPos < 0) {
			return;
		}
		fEditPattern[cursorPos].reset();
		rebuildDisplay();
		setCursorPos(cursorPos);
		notifyChange();
	}
	/**
	 * Move cursor back, erasing the previous character.
	 */
	public void cursorUp() {
		deleteBeforeCursor();
	}
	/**
	 * Erase the current character and move the cursor forward.
	 */
	public void cursorDown() {
		deleteAtCursor();
	}
	
	/**
	 * @return true if we are in insert mode.
	 */
	public boolean isInsertMode() {
		// overwrite
		return false;
	}
	
	/**
	 * Select a position (in pixel).
	 */
	public void selectPosition(int x, int y) {
		int displayPos = 0;
		// The loop finds the first element whose cumulative display size passes x; for example,
		// with sizes 2 and 1, x=2 picks element 1. A fixed element or an x past the end changes
		// nothing.
		for(int i = 0; i < fEditPattern.length; ++i) {
			displayPos += fEditPattern[i].getDisplaySize();
			if(displayPos > x) {
				if(fEditPattern[i].isEditable()) {
					// The index is set directly rather than through setCursorPos, and the
					// superclass call then handles the selection at x, y.
					fCurserPos = i;
					super.selectPosition(x, y);
				}
				return;
			}
		}
	}
	public void setDateFormatSymbols(DateFormatSymbols sym) {
		super.setDateFormatSymbols(sym);
		// The display is rebuilt so that elements pick up the new symbols.
		rebuildDisplay();
	}
	
	protected void processKey(IKeyCallback evt) {
		if(evt.getType() == ICallback.CB_KEY_CHARACTER) {
			addCharacter((char) evt.getKey());
		} else {
			// mirror left and right cursor direction if in RTL mode
			boolean rightToLeft = evt.getWidget().getAttributes().getWriteDirection() == IAttributes.DIRECTION_RTL;
			int key = evt.getKey();
			// Left and right swap meaning in right-to-left mode, and keys not listed here go to
			// consumeControlKey.
			switch(key) {
			case BmgEvent.KEY_TAB:
				addTabulator();
				break;
			case BmgEvent.KEY_DELETE:
				deleteAtCursor();
				break;
			case BmgEvent.KEY_ARROW_LEFT:
				if(!rightToLeft)
					cursorDec();
				else
					cursorInc();
				break;
			case BmgEvent.KEY_ARROW_RIGHT:
				if(!rightToLeft)
					cursorInc();
				else
					cursorDec();
				break;
			case BmgEvent.KEY_BS:
				 deleteBeforeCursor();
				break;
			default:
				consumeControlKey(key);
			}
		}
	}
}
