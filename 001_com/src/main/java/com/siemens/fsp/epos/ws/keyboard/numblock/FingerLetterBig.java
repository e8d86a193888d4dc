/*
 * Builds a finger-sized 3 by 5 key grid whose keycodes come from the hard-key map of the IKeycodes
 * passed to updateKeycodeMaps, plus a per-cell count of visible keys. The constructor builds no
 * map. fKeyboardMap is created only when updateKeycodeMaps runs and passes its 15 keycode arrays
 * to createKeyboardMap.
 */
package com.siemens.fsp.epos.ws.keyboard.numblock;

import com.siemens.fsp.epos.ws.keyboard.IKeycodes;
import com.siemens.fsp.epos.ws.keyboard.KeyboardDefinition;
import com.siemens.fsp.epos.ws.keyboard.KeyboardKey;
import com.siemens.fsp.epos.ws.keyboard.KeyboardMap;
import com.siemens.fsp.epos.ws.keyboard.KeyboardRow;
import com.siemens.fsp.epos.ws.keyboard.Keystroke;
import com.siemens.fsp.epos.ws.keyboard.hardkeys.IHardKeys;
import com.siemens.fsp.epos.ws.keyboard.hardkeys.UpperCaseHardKeyMap;

/**
 * FingerSize Numerical Keyboard
 * Cartesian/matrix layout (real numpad)
 */
public class FingerLetterBig extends KeyboardDefinition {
	
	private static final String sImageName = "kb_finger_numeric";
	
	private static final int sRows = 3;
	private static final int sColumns = 5;
	
	private static final int sKeySize = 46;
	private static final int sGapSize = 2;
	
	/**
	 * Visible key count per grid cell in row-major order. It needs sRows * sColumns = 15 entries,
	 * read with the same index as the keycode array.
	 */
	private int[] fVisibleKeys = new int[] { 1, 3, 3, 3, 1, 1, 3, 3, 3, 1, 1, 4, 3, 4, 1 };

	public FingerLetterBig() {
		super(sImageName);
		
		fTransient = false;
		fHardKeys = new UpperCaseHardKeyMap();
	}
		
	protected void updateKeycodeMaps(IKeycodes aKeycodes) {
		IHardKeys hardkeys = aKeycodes.getHardKeys();
				
		// One keycode array per cell. Slots 0, 4, 9 and 14 get fixed codes, and every other slot
		// comes from a hard-key button.
		int[][] keycodes = new int[sRows * sColumns][];
		
		keycodes[0] = new int[] { 9 };
		keycodes[1] = hardkeys.getKeysForButton(1);
		keycodes[2] = hardkeys.getKeysForButton(3);
		keycodes[3] = hardkeys.getKeysForButton(5);
		keycodes[4] = new int[1];
		keycodes[5] = hardkeys.getKeysForButton(0);
		keycodes[6] = hardkeys.getKeysForButton(7);
		keycodes[7] = hardkeys.getKeysForButton(9);
		keycodes[8] = hardkeys.getKeysForButton(11);
		keycodes[9] = new int[] { 0x0B };
		keycodes[10] = hardkeys.getKeysForButton(34);
		keycodes[11] = hardkeys.getKeysForButton(13);
		keycodes[12] = hardkeys.getKeysForButton(15);
		keycodes[13] = hardkeys.getKeysForButton(17);
		keycodes[14] = new int[1];
		
		createKeyboardMap(keycodes);
	}
	
	protected void createKeyboardMap(int[][] keycodes) {
		fKeyboardMap = new KeyboardMap();
		
		for (int row = 0; row < sRows; row++) {
			// Only the first row and the first column get a gap of 1; all later ones get sGapSize
			// (2).
			int gap = row == 0 ? 1 : sGapSize;
			KeyboardRow keyboard_row = fKeyboardMap.addRow(gap, sKeySize);
			
			for (int col = 0; col < sColumns; col++) {
				int colgap = col == 0 ? 1 : sGapSize;
				// For example, row 2, col 1 gives 2 * 5 + 1 = 11, which reads keycodes[11]
				// (hard-key button 13) and fVisibleKeys[11] = 4.
				final int keycode_index = row * sColumns + col;
				
				Keystroke strk = new Keystroke(keycodes[keycode_index]);
				KeyboardKey key = keyboard_row.addKey(colgap, sKeySize, strk);
				int nvisibles = fVisibleKeys[keycode_index];
				key.setNumberOfVisibleKeys(nvisibles);
			}
		}
	}

}
