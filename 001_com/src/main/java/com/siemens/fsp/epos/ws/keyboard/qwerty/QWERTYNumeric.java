/*
 * Numeric keyboard on the QWERTY base. It fills four rows from the NUMERIC rows of IKeycodes with
 * the same fixed leading and trailing codes as the letter keyboards, but uses the 14-cell special
 * bottom row. Its switch key (0,0) is marked engaged and leads to small letters.
 */
package com.siemens.fsp.epos.ws.keyboard.qwerty;

import com.siemens.fsp.epos.ws.keyboard.IKeycodes;
import com.siemens.fsp.epos.ws.keyboard.hardkeys.NumericHardKeyMap;

public class QWERTYNumeric extends QWERTYKeyboard {

	public QWERTYNumeric() {
		super(QWERTYConfiguration.ID_NUMERIC);
		
		fTransient = false;
		fHardKeys = new NumericHardKeyMap();
	}

	protected void updateKeycodeMaps(IKeycodes aKeycodes) {
		int[][] keycodes = new int[4][];
		
		int[] rowkeys = aKeycodes.getKeysForRow(IKeycodes.NUMERIC_ROW1);
		keycodes[0] = concatRow(new int[] { 0x00 }, rowkeys, new int[] { 0x0B });
				
		rowkeys = aKeycodes.getKeysForRow(IKeycodes.NUMERIC_ROW2);
		keycodes[1] = concatRow(new int[] { 0x09, }, rowkeys, new int[] { });
		
		rowkeys = aKeycodes.getKeysForRow(IKeycodes.NUMERIC_ROW3);
		keycodes[2] = concatRow(new int[] { 0x00 }, rowkeys, new int[] { 0x0D });
		
		rowkeys = aKeycodes.getKeysForRow(IKeycodes.NUMERIC_ROW4);
		// The bottom row gets 14 widths from getBottomSpecialCells, so NUMERIC_ROW4 may supply up
		// to 10 codes.
		keycodes[3] = concatRow(new int[] { 0x00 }, rowkeys, new int[] { 0x01000003, 0x01000004, 0x0D });
		
		createKeyboardMap(keycodes);
		
		// This comes after createKeyboardMap and marks the same key that defineSwitchKey(0, 0,
		// ...) points to QWERTY_LETTER_SMALL.
		fKeyboardMap.addEngagedKey(0, 0);
				
		fKeyboardMap.defineSwitchKey(0, 0, QWERTY_LETTER_SMALL);
		fKeyboardMap.defineSwitchKey(2, 0, QWERTY_LETTER_BIG);
		fKeyboardMap.defineSwitchKey(3, 0, QWERTY_NUMBLOCK);
		fKeyboardMap.defineSwitchKey(3, 1, QWERTY_SPECIAL_SMALL);
	}

	protected int[][] getCellDefinitions() {
		int[][] cells = super.getCellDefinitions();
		cells[3] = getBottomSpecialCells();
		return cells;
	}
}
