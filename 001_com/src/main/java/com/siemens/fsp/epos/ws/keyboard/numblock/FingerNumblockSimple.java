/*
 * Builds a fixed finger-sized 3 by 5 numeric grid in the constructor from literal codes, so it
 * ignores IKeycodes, and every key shows one visible key. Digits run 1-2-3 on the top row and
 * 7-8-9 on the bottom row. The 0 and the comma sit in column 0 of the lower rows.
 */
package com.siemens.fsp.epos.ws.keyboard.numblock;

import com.siemens.fsp.epos.ws.keyboard.IKeycodes;
import com.siemens.fsp.epos.ws.keyboard.KeyboardDefinition;
import com.siemens.fsp.epos.ws.keyboard.KeyboardKey;
import com.siemens.fsp.epos.ws.keyboard.KeyboardMap;
import com.siemens.fsp.epos.ws.keyboard.KeyboardRow;
import com.siemens.fsp.epos.ws.keyboard.Keystroke;
import com.siemens.fsp.epos.ws.keyboard.hardkeys.NumericHardKeyMap;

/**
 * FingerSize Numerical Keyboard
 * Cartesian/matrix layout (real numpad)
 */
public class FingerNumblockSimple extends KeyboardDefinition {
	
	private static final String sImageName = "kb_finger_numeric";
	
	private static final int sRows = 3;
	private static final int sColumns = 5;
	
	private static final int sKeySize = 46;
	private static final int sGapSize = 2;

	public FingerNumblockSimple() {
		super(sImageName);
		
		fTransient = false;
		fHardKeys = new NumericHardKeyMap();
		
		// This runs once at construction, so fKeyboardMap exists as soon as the object is built.
		createStaticKeymap();
	}
	
	private void createStaticKeymap() {
		// Slots are row-major (index = row * 5 + col). For example, '0' at 5 is row 1, column 0,
		// and ',' at 10 is row 2, column 0.
		int[][] keycodes = new int[sRows * sColumns][];
		keycodes[0] = new int[] { 9 };
		keycodes[1] = new int[] { '1' };
		keycodes[2] = new int[] { '2' };
		keycodes[3] = new int[] { '3' };
		keycodes[4] = new int[1];
		keycodes[5] = new int[] { '0' };
		keycodes[6] = new int[] { '4' };
		keycodes[7] = new int[] { '5' };
		keycodes[8] = new int[] { '6' };
		keycodes[9] = new int[] { 0x0B };
		keycodes[10] = new int[] { ',' };
		keycodes[11] = new int[] { '7' };
		keycodes[12] = new int[] { '8' };
		keycodes[13] = new int[] { '9' };
		keycodes[14] = new int[1];
		
		createKeyboardMap(keycodes);
	}

	/**
	 * Does nothing, so the static map from the constructor stays in place whatever IKeycodes
	 * supplies.
	 */
	protected void updateKeycodeMaps(IKeycodes aKeycodes) {
		//FingerNumblockSimple: empty implementation
	}

	protected void createKeyboardMap(int[][] keycodes) {
		fKeyboardMap = new KeyboardMap();
		
		for (int row = 0; row < sRows; row++) {
			// Same spacing as FingerLetterBig: a gap of 1 before the first row and column,
			// sGapSize (2) elsewhere.
			int gap = row == 0 ? 1 : sGapSize;
			KeyboardRow keyboard_row = fKeyboardMap.addRow(gap, sKeySize);
			
			for (int col = 0; col < sColumns; col++) {
				int colgap = col == 0 ? 1 : sGapSize;
				final int keycode_index = row * sColumns + col;
				
				Keystroke strk = new Keystroke(keycodes[keycode_index]);
				KeyboardKey key = keyboard_row.addKey(colgap, sKeySize, strk);
				int nvisibles = 1;
				key.setNumberOfVisibleKeys(nvisibles);
			}
		}
	}

}
