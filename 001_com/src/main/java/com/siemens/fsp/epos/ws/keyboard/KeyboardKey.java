/*
 * One key of an on-screen keyboard row: it holds its own horizontal extent, takes top and height
 * from its KeyboardRow, and holds the Keystroke it emits plus an optional partner key linked both
 * ways. It does hit testing by x, repeat handling against the previously hit key, and picks which
 * of its codes appear as labels.
 */
package com.siemens.fsp.epos.ws.keyboard;

public class KeyboardKey {

	private Keystroke fKeystroke;
	private int fLeft;
	private int fWidth;
	private KeyboardRow fRow;
	private int fNumberOfVisibleKeys = 1;
	private KeyboardKey fAdjacent;

	public KeyboardKey(KeyboardRow row) {
		fRow = row;
	}

	public Keystroke getKeystroke() {
		return fKeystroke;
	}

	public int getRight() {
		return fLeft + fWidth;
	}

	public int getWidth() {
		return fWidth;
	}

	public void setKeystroke(Keystroke keystroke) {
		fKeystroke = keystroke;
	}

	protected void setPosition(int left, int width) {
		fWidth = width;
		fLeft = left;
	}

	public void moveHorizontal(int offset) {
		fLeft += offset;
	}

	public int getLeft() {
		return fLeft;
	}

	public int getTop() {
		return fRow.getTop();
	}

	public int getHeight() {
		return fRow.getHeight();
	}

	/**
	 * Both edges are inclusive: left 10 and width 20 accept x from 10 through 30.
	 */
	public boolean contains(int x) {
		if (x >= fLeft && x <= getRight())
			return true;
		else
			return false;
	}

	protected void setValidKeyCode(long delta, KeyboardKey previousKey) {
		if (previousKey == this)
			fKeystroke.setKeyCode(delta);
		else
			fKeystroke.resetKeyCode();		
	}

	/**
	 * Links both keys to each other; a partner either key had before keeps its own link.
	 */
	public void setAdjacent(KeyboardKey neighbour) {
		fAdjacent = neighbour;
		neighbour.fAdjacent = this;
	}

	public KeyboardKey getAdjacent() {
		return fAdjacent;
	}

	public char[] getPrintableKeys() {
		// Takes the first fNumberOfVisibleKeys codes, narrowed to char.
		char[] text = new char[fNumberOfVisibleKeys];
		int keycodes[] = fKeystroke.getKeyCodes();
		for (int i = 0; i < text.length; i++) {
			text[i] = (char) keycodes[i];
		}
		return text;
	}

	/**
	 * Clamped to the keystroke's code count so getPrintableKeys never reads past the array; the
	 * keystroke must be set first.
	 */
	public void setNumberOfVisibleKeys(int count) {
		int validCount = Math.min(fKeystroke.getKeyCodes().length, count);
		fNumberOfVisibleKeys = validCount;
	}

	/**
	 * Does this key represent a printable code, or is it a special key like F_BACKSPACE
	 * @return true is it is printable
	 */
	public boolean hasPrintableKeys() {
		// Printable means below the switch range starting at 0x3000, at least 0x20 (space), and
		// with at least one visible label.
		int code = getKeystroke().getKeyCode();
		if (code < KeyboardDefinition.SWITCH_OFFSET) { // only when it is below the offset of special switch keys
			if (code >= 0x20 && fNumberOfVisibleKeys > 0) {
				return true;
			}
		}
		return false;
	}
}
