/*
 * Upper-case letter keyboard. updateKeycodeMaps wraps each LETTER_BIG row from IKeycodes in fixed
 * leading and trailing codes and builds the map. It then marks key (2,0) as engaged and defines
 * four switch keys. The keyboard is transient and uses the letter bottom-row widths.
 */
package com.siemens.fsp.epos.ws.keyboard.qwerty;

import com.siemens.fsp.epos.ws.keyboard.IKeycodes;
import com.siemens.fsp.epos.ws.keyboard.hardkeys.UpperCaseHardKeyMap;

public class QWERTYLetterBig extends QWERTYKeyboard {

	public QWERTYLetterBig() {
		super(QWERTYConfiguration.ID_LETTER);
		
		fTransient = true;
		fHardKeys = new UpperCaseHardKeyMap();
	}

	protected int[][] getCellDefinitions() {
		int[][] cells = super.getCellDefinitions();
		cells[3] = getBottomLetterCells();
		return cells;
	}

	protected void updateKeycodeMaps(IKeycodes aKeycodes) {
		
		int[][] keycodes = new int[4][];
		
		int[] rowkeys = aKeycodes.getKeysForRow(IKeycodes.LETTER_BIG_ROW1);
		// The cell widths cap each row: row 0 has 12 cells, so at most 10 supplied codes fit
		// between the two fixed ones.
		keycodes[0] = concatRow(new int[] { 0x00 }, rowkeys, new int[] { 0x0B });
		
		rowkeys = aKeycodes.getKeysForRow(IKeycodes.LETTER_BIG_ROW2);
		keycodes[1] = concatRow(new int[] { 0x09, }, rowkeys, new int[] { });
		
		rowkeys = aKeycodes.getKeysForRow(IKeycodes.LETTER_BIG_ROW3);
		keycodes[2] = concatRow(new int[] { 0x00}, rowkeys, new int[] { 0x0D });
		
		rowkeys = aKeycodes.getKeysForRow(IKeycodes.LETTER_BIG_ROW4);
		keycodes[3] = concatRow(new int[] { 0x00 }, rowkeys, new int[] { 0x01000003, 0x01000004, 0x0D });
						
		createKeyboardMap(keycodes);
	
		// This must follow createKeyboardMap, which replaces fKeyboardMap. The engaged key (2,0)
		// is the same key that switches to QWERTY_LETTER_SMALL.
		fKeyboardMap.addEngagedKey(2, 0);
		
		fKeyboardMap.defineSwitchKey(0, 0, QWERTY_NUMERIC);
		fKeyboardMap.defineSwitchKey(2, 0, QWERTY_LETTER_SMALL);
		// Column 0 of rows 0, 2 and 3 holds the 0x00 leading codes. Key (3,1) holds the first code
		// of LETTER_BIG_ROW4.
		fKeyboardMap.defineSwitchKey(3, 0, QWERTY_NUMBLOCK);
		fKeyboardMap.defineSwitchKey(3, 1, QWERTY_SPECIAL_BIG);
	}
}
