/*
 * Lower-case counterpart of QWERTYLetterBig, with the same row wrapping, cell widths and switch
 * positions. It differs in four ways: it is fed from the LETTER_SMALL rows, it is not transient,
 * it has no engaged key, and (2,0) switches to the upper-case keyboard.
 */
package com.siemens.fsp.epos.ws.keyboard.qwerty;

import com.siemens.fsp.epos.ws.keyboard.IKeycodes;
import com.siemens.fsp.epos.ws.keyboard.hardkeys.LowerCaseHardKeyMap;

public class QWERTYLetterSmall extends QWERTYKeyboard {

	public QWERTYLetterSmall() {
		super(QWERTYConfiguration.ID_LETTER);
		
		fTransient = false;
		fHardKeys = new LowerCaseHardKeyMap();
	}

	protected int[][] getCellDefinitions() {
		int[][] cells = super.getCellDefinitions();
		cells[3] = getBottomLetterCells();
		return cells;
	}
		
	protected void updateKeycodeMaps(IKeycodes aKeycodes) {
		int[][] keycodes = new int[4][];
		
		int[] rowkeys = aKeycodes.getKeysForRow(IKeycodes.LETTER_SMALL_ROW1);
		keycodes[0] = concatRow(new int[] { 0x00 }, rowkeys, new int[] { 0x0B });
		
		rowkeys = aKeycodes.getKeysForRow(IKeycodes.LETTER_SMALL_ROW2);
		keycodes[1] = concatRow(new int[] { 0x09 }, rowkeys, new int[] { });
		
		rowkeys = aKeycodes.getKeysForRow(IKeycodes.LETTER_SMALL_ROW3);
		// Row 2 ends with 0x0D, as does row 3, so createKeyboardMap links the row-3 RETURN key to
		// this one.
		keycodes[2] = concatRow(new int[] { 0x00 }, rowkeys, new int[] { 0x0D });
		
		rowkeys = aKeycodes.getKeysForRow(IKeycodes.LETTER_SMALL_ROW4);
		keycodes[3] = concatRow(new int[] { 0x00 }, rowkeys, new int[] { 0x01000003, 0x01000004, 0x0D });
		
		createKeyboardMap(keycodes);
		
		// Switch keys are defined after createKeyboardMap because that call replaces fKeyboardMap.
		// Key (3,1) holds the first LETTER_SMALL_ROW4 code and leads to the small special
		// keyboard.
		fKeyboardMap.defineSwitchKey(0, 0, QWERTY_NUMERIC);
		fKeyboardMap.defineSwitchKey(2, 0, QWERTY_LETTER_BIG);
		fKeyboardMap.defineSwitchKey(3, 0, QWERTY_NUMBLOCK);
		fKeyboardMap.defineSwitchKey(3, 1, QWERTY_SPECIAL_SMALL);
	}

}
