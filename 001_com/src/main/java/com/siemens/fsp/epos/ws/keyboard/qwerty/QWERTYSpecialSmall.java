/*
 * Transient lower-case special-character keyboard that shares the numeric layout ID and the
 * 14-cell bottom row. It fills its rows from the SPECIAL_SMALL rows of IKeycodes with the same
 * fixed codes as the letter keyboards. Key (2,0) switches to the upper-case special set, and its
 * engaged key (3,1) switches to small letters.
 */
package com.siemens.fsp.epos.ws.keyboard.qwerty;

import com.siemens.fsp.epos.ws.keyboard.IKeycodes;
import com.siemens.fsp.epos.ws.keyboard.hardkeys.LowerCaseHardKeyMap;

public class QWERTYSpecialSmall extends QWERTYKeyboard {

	public QWERTYSpecialSmall() {
		super(QWERTYConfiguration.ID_NUMERIC);
		
		fTransient = true;
		fHardKeys = new LowerCaseHardKeyMap();
	}
		
	protected void updateKeycodeMaps(IKeycodes aKeycodes) {
		int[][] keycodes = new int[4][];
		
		int[] rowkeys = aKeycodes.getKeysForRow(IKeycodes.SPECIAL_SMALL_ROW1);
		keycodes[0] = concatRow(new int[] { 0x00 }, rowkeys, new int[] { 0x0B });
		
		rowkeys = aKeycodes.getKeysForRow(IKeycodes.SPECIAL_SMALL_ROW2);
		keycodes[1] = concatRow(new int[] { 0x09, }, rowkeys, new int[] { });
		
		rowkeys = aKeycodes.getKeysForRow(IKeycodes.SPECIAL_SMALL_ROW3);
		keycodes[2] = concatRow(new int[] { 0x00 }, rowkeys, new int[] { 0x0D });
		
		rowkeys = aKeycodes.getKeysForRow(IKeycodes.SPECIAL_SMALL_ROW4);
		keycodes[3] = concatRow(new int[] { 0x00 }, rowkeys, new int[] { 0x01000003, 0x01000004, 0x0D });
		
		createKeyboardMap(keycodes);
		
		// This must follow createKeyboardMap, which replaces fKeyboardMap. Key (3,1) holds the
		// first SPECIAL_SMALL_ROW4 code.
		fKeyboardMap.addEngagedKey(3, 1);
		
		fKeyboardMap.defineSwitchKey(0, 0, QWERTY_NUMERIC);
		fKeyboardMap.defineSwitchKey(2, 0, QWERTY_SPECIAL_BIG);
		fKeyboardMap.defineSwitchKey(3, 0, QWERTY_NUMBLOCK);
		fKeyboardMap.defineSwitchKey(3, 1, QWERTY_LETTER_SMALL);
	}

	protected int[][] getCellDefinitions() {
		int[][] cells = super.getCellDefinitions();
		cells[3] = getBottomSpecialCells();
		return cells;
	}	
}
