/*
 * Transient upper-case special-character keyboard that shares the numeric layout ID and the
 * 14-cell bottom row. It fills its rows from the SPECIAL_BIG rows of IKeycodes, and two keys are
 * marked engaged. Unlike the other QWERTY keyboards, row 2 gets no leading code, so its column 0
 * is the first supplied code.
 */
package com.siemens.fsp.epos.ws.keyboard.qwerty;

import com.siemens.fsp.epos.ws.keyboard.IKeycodes;
import com.siemens.fsp.epos.ws.keyboard.hardkeys.UpperCaseHardKeyMap;

public class QWERTYSpecialBig extends QWERTYKeyboard {

	public QWERTYSpecialBig() {
		super(QWERTYConfiguration.ID_NUMERIC);
		
		fTransient = true;
		fHardKeys = new UpperCaseHardKeyMap();
	}

	protected void updateKeycodeMaps(IKeycodes aKeycodes) {
		int[][] keycodes = new int[4][];	
		
		int[] rowkeys = aKeycodes.getKeysForRow(IKeycodes.SPECIAL_BIG_ROW1);
		keycodes[0] = concatRow(new int[] { 0x00 }, rowkeys, new int[] { 0x0B });
				
		rowkeys = aKeycodes.getKeysForRow(IKeycodes.SPECIAL_BIG_ROW2);
		keycodes[1] = concatRow(new int[] { 0x09, }, rowkeys, new int[] { });
		
		rowkeys = aKeycodes.getKeysForRow(IKeycodes.SPECIAL_BIG_ROW3);
		// No leading code: row 14 brings its own leading slot for the switch key at column 0.
		keycodes[2] = concatRow(new int[] { }, rowkeys, new int[] { 0x0D });
		
		rowkeys = aKeycodes.getKeysForRow(IKeycodes.SPECIAL_BIG_ROW4);
		keycodes[3] = concatRow(new int[] { 0x00 }, rowkeys, new int[] { 0x01000003, 0x01000004, 0x0D });
		
		// Without a leading code, row 2 fits up to 10 SPECIAL_BIG_ROW3 codes in its 11 cells
		// before the trailing 0x0D.
		createKeyboardMap(keycodes);		
	
		// Both engaged keys, (2,0) and (3,1), are also switch keys, and both lead to
		// QWERTY_LETTER_SMALL.
		fKeyboardMap.addEngagedKey(2, 0);
		fKeyboardMap.addEngagedKey(3, 1);
		
		fKeyboardMap.defineSwitchKey(0, 0, QWERTY_NUMERIC);
		fKeyboardMap.defineSwitchKey(2, 0, QWERTY_LETTER_SMALL);
		fKeyboardMap.defineSwitchKey(3, 0, QWERTY_NUMBLOCK);
		fKeyboardMap.defineSwitchKey(3, 1, QWERTY_LETTER_SMALL);
	}

	protected int[][] getCellDefinitions() {
		int[][] cells = super.getCellDefinitions();
		cells[3] = getBottomSpecialCells();
		return cells;
	}
}
