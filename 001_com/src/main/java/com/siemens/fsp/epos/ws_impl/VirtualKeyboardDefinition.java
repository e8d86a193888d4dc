/*
 * A keyboard definition assembled in code. The constructor starts it as non-transient with an
 * upper-case hard-key map and an empty KeyboardMap, and callers then add rows and fill each row
 * with cells. updateKeycodeMaps is empty, so any keycodes passed to it leave this definition
 * unchanged.
 */
package com.siemens.fsp.epos.ws_impl;

import com.siemens.fsp.epos.ws.keyboard.IKeycodes;
import com.siemens.fsp.epos.ws.keyboard.KeyboardDefinition;
import com.siemens.fsp.epos.ws.keyboard.KeyboardKey;
import com.siemens.fsp.epos.ws.keyboard.KeyboardMap;
import com.siemens.fsp.epos.ws.keyboard.KeyboardRow;
import com.siemens.fsp.epos.ws.keyboard.Keystroke;
import com.siemens.fsp.epos.ws.keyboard.hardkeys.UpperCaseHardKeyMap;

public class VirtualKeyboardDefinition extends KeyboardDefinition {
	
	public VirtualKeyboardDefinition(String nameBitmap) {
		super(nameBitmap);
		fTransient = false;
		fHardKeys = new UpperCaseHardKeyMap();
		fKeyboardMap = new KeyboardMap();
		
	}
	
	protected void updateKeycodeMaps(IKeycodes keycodes) { };
	
	public void setIsTransient(boolean aTransient) { fTransient = aTransient; }
	
	/**
	 * Returns 12288 when the definition is transient and 12545 otherwise; the flag comes from
	 * setIsTransient.
	 */
	public int returnsToIndex() {
		if (fTransient) {
			return 12288;
		} else {
			return 12545;
		}
	}
	
	public KeyboardRow addRow (int x, int y) {
		return fKeyboardMap.addRow (x, y);
	}

	/**
	 * Each cell holds a keystroke with the single code value. A switch code is set only when
	 * keyboardSwitch is 0 or more, so a negative value means no switch.
	 */
	public void addCell(KeyboardRow currentRow, int offset, int width, int value, int keyboardSwitch) {
		KeyboardKey theKey = currentRow.addKey(offset, width, new Keystroke(new int[] {value}));
		if (keyboardSwitch >= 0) {
			theKey.getKeystroke().setSwitchCode(keyboardSwitch);
		}
		
	}
	
}
