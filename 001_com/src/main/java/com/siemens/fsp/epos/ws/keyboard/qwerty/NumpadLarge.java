/*
 * Defines a large fixed numpad on the QWERTY base with its own row height and offsets. Its
 * keycodes are set once in the constructor, and updateKeycodeMaps leaves them alone. After the
 * shared builder creates the three rows, the third row is shifted left and its first key becomes
 * the switch to the small-letter keyboard.
 */
package com.siemens.fsp.epos.ws.keyboard.qwerty;

import com.siemens.fsp.epos.ws.keyboard.IKeycodes;
import com.siemens.fsp.epos.ws.keyboard.KeyboardKey;
import com.siemens.fsp.epos.ws.keyboard.KeyboardRow;
import com.siemens.fsp.epos.ws.keyboard.hardkeys.NumericHardKeyMap;

import java.util.List;

public class NumpadLarge extends QWERTYKeyboard {

	private static final int ROW_HEIGHT = 67; 
	private static final int ROW_OFFSET = 130; 
	private static final int TOP_OFFSET = 0; 
	private static final int SWITCH_LINE_OFFSET = -76+3; 

	public NumpadLarge() {
		super("kb_m_numpad");
		
		fTransient = false;
		fHardKeys = new NumericHardKeyMap();
		
		int[][] keycodes = new int[3][];
		
		// keycodes mapping
		keycodes[0] = new int[] { 0x09, 0x31, 0x32, 0x33, 0x0B };
		keycodes[1] = new int[] { 0x30, 0x34, 0x35, 0x36, 0x0D };
		// Rows 1 and 2 both end with 0x0D, so createKeyboardMap links the second RETURN key to the
		// first through setAdjacent. Each row's code count must not exceed its cell count (5, 5,
		// 6).
		keycodes[2] = new int[] { 0x00, 0x2C, 0x37, 0x38, 0x39, 0x0D };
		
		createKeyboardMap(keycodes);
		
		//Special handling for 3. row and switch key
		KeyboardRow switch_row = (KeyboardRow) fKeyboardMap.getRows().get(2);
		List switch_row_keys = switch_row.getKeys();
		for(int i=0; i<switch_row_keys.size(); i++) {
			KeyboardKey key = (KeyboardKey)switch_row_keys.get(i);
			// SWITCH_LINE_OFFSET is -76 + 3 = -73, so every key of row 2 moves left by 73.
			key.moveHorizontal(SWITCH_LINE_OFFSET);
		}
		// QWERTY_LETTER_SMALL here resolves to the inherited QWERTYKeyboard constant 12288, not
		// the QWERTYConfiguration index 0.
		fKeyboardMap.defineSwitchKey(2, 0, QWERTY_LETTER_SMALL);
	}

	protected int[][] getCellDefinitions() {
		int[][] cells = new int[3][];
		cells[0] = new int[] { 76, 75, 76, 75, 76 };
		cells[1] = new int[] { 76, 75, 76, 75, 76 };
		cells[2] = new int[] { 75, 76, 75, 76, 75, 76 };
		return cells;
	}	

	@Override
	protected int getRowHeight() {
		return ROW_HEIGHT;
	}

	@Override
	protected int getRowOffset() {
		return ROW_OFFSET;
	}

	@Override
	protected int getTopOffet() {
		return TOP_OFFSET;
	}

	/**
	 * Empty, so the codes set in the constructor stay fixed.
	 */
	protected void updateKeycodeMaps(IKeycodes aKeycodes) {
	}
}
