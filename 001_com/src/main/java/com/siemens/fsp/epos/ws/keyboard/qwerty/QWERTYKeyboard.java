/*
 * Base builder for the QWERTY-style keyboards. Subclasses pass one keycode array per row, and
 * createKeyboardMap lays the keys out left to right using widths from getCellDefinitions and row
 * metrics from the overridable getters. Every later key with code 0x0D is linked through
 * setAdjacent to the first such key.
 */
package com.siemens.fsp.epos.ws.keyboard.qwerty;

import com.siemens.fsp.epos.ws.keyboard.KeyboardDefinition;
import com.siemens.fsp.epos.ws.keyboard.KeyboardKey;
import com.siemens.fsp.epos.ws.keyboard.KeyboardMap;
import com.siemens.fsp.epos.ws.keyboard.KeyboardRow;
import com.siemens.fsp.epos.ws.keyboard.Keystroke;

public abstract class QWERTYKeyboard extends KeyboardDefinition {
	private static final int ROW_HEIGHT = 50; 
	private static final int ROW_OFFSET = 5; 
	private static final int TOP_OFFSET = 2; 
	
	// keytypes
	protected static final int QWERTY_LETTER_SMALL  = 12288;
	protected static final int QWERTY_LETTER_BIG	= 12289;
	protected static final int QWERTY_NUMERIC 		= 12290;
	protected static final int QWERTY_SPECIAL_SMALL = 12291;
	protected static final int QWERTY_SPECIAL_BIG 	= 12292;
	protected static final int QWERTY_NUMBLOCK 		= 12293;	
	
	protected QWERTYKeyboard(String aLayoutName) {
		super(aLayoutName);
	}

	protected void createKeyboardMap(int[][] keycodes) {
		int[][] cells = getCellDefinitions();
		
		int top_offset = getTopOffet();
		final int row_offset = getRowOffset();
		final int row_height = getRowHeight();
		
		fKeyboardMap = new KeyboardMap();
		
		KeyboardKey backspace0 = null;
		for (int i = 0; i < keycodes.length; i++) {
			KeyboardRow keyboard_row = fKeyboardMap.addRow(top_offset, row_height);
			// only the first row gets the top offset
			top_offset = 0;
			
			// Only the first key of each row gets row_offset as its left gap; later keys get 0 and
			// sit flush against each other.
			int col_gap = row_offset;
			
			int[] rowcodes = keycodes[i];
			// cells[i] must hold at least rowcodes.length widths, or cellw[j] throws
			// ArrayIndexOutOfBoundsException; extra widths are ignored.
			int[] cellw = cells[i];
			
			for (int j = 0; j  < rowcodes.length; j++) {
				// Each key gets exactly one code, unlike the finger grids, which can pass several
				// codes per key.
				int[] ks = new int[] { rowcodes[j] };
				Keystroke strk = new Keystroke(ks);
				
				KeyboardKey key = keyboard_row.addKey(col_gap, cellw[j], strk);
				col_gap = 0;
				
				if (ks[0] == 0x0D) { /* RETURN: later return keys are linked to the first one */
					if (backspace0 == null) {
						backspace0 = key;
					} else {
						key.setAdjacent(backspace0);
					}
				}
			}
		}
	}
	
	protected int getRowHeight() {
		return ROW_HEIGHT;
	}

	protected int getRowOffset() {
		return ROW_OFFSET;
	}

	protected int getTopOffet() {
		return TOP_OFFSET;
	}

	protected int[][] getCellDefinitions() {
		// Row 3 is left null here. Subclasses that pass a fourth keycode row set it from
		// getBottomLetterCells or getBottomSpecialCells, since otherwise cellw would be null.
		int[][] rows = new int[4][];
		rows[0] = new int[] { 65, 50, 51, 51, 50, 51, 51, 51, 50, 51, 51, 55 };
		rows[1] = new int[] { 99, 51, 50, 51, 50, 51, 51, 51, 51, 51, 55 };
		rows[2] = new int[] { 117, 51, 50, 51, 51, 51, 50, 51, 50, 51, 51 };
		return rows;
	}
	
	protected int[] getBottomLetterCells() {
		// 11 widths. With one leading and three trailing fixed codes, this fits at most 7
		// IKeycodes entries.
		return new int[] { 40, 52, 42, 42, 42, 161, 41, 41, 57, 58, 51 };
	}
	
	protected int[] getBottomSpecialCells() {
		// 14 widths, leaving room for at most 10 IKeycodes entries beside the four fixed codes.
		return new int[] { 40, 52, 41, 41, 41, 41, 42, 42, 41, 40, 40, 56, 56, 51 };
	}
}
