/*
 * Numeric keypad of three columns and five rows, with digits 1 to 9 and 0 plus configurable keys
 * and OK. Hard keys come from HardkeysDE.
 */
package com.siemens.fsp.epos.ws_impl;

import com.siemens.fsp.epos.ws.EnKeyCode;
import com.siemens.fsp.epos.ws.keyboard.hardkeys.HardkeysDE;
import com.siemens.fsp.epos.ws.keyboard.hardkeys.IHardKeys;

public class KeycodesNumblockType2 extends KeycodesNumblock
{
	protected IHardKeys createHardKeys()
	{
		return new HardkeysDE();
	}

	protected void createKeycodes()
	{
		defineRow(0, new int[]{
					EnKeyCode.NUM_1.toInt(),
					EnKeyCode.NUM_2.toInt(),
					EnKeyCode.NUM_3.toInt() });
		
		defineRow(1, new int[]{
					EnKeyCode.NUM_4.toInt(),
					EnKeyCode.NUM_5.toInt(),
					EnKeyCode.NUM_6.toInt() });
				
		defineRow(2, new int[]{
					EnKeyCode.NUM_7.toInt(),
					EnKeyCode.NUM_8.toInt(),
					EnKeyCode.NUM_9.toInt() });
		
		// Configurable keys 19 and 20 flank 0 here, where the four-row keypad has backspace and
		// OK.
		defineRow(3, new int[]{
					EnKeyCode.CONFIGURABLE_KEY_19.toInt(),
					EnKeyCode.NUM_0.toInt(),
					EnKeyCode.CONFIGURABLE_KEY_20.toInt() }); 
		
		// The middle key of the fifth row is the raw code 95 rather than an EnKeyCode constant.
		defineRow(4, new int[]{
					EnKeyCode.CONFIGURABLE_KEY_17.toInt(),
					95,
					EnKeyCode.OK.toInt() }); 
	}	
	
	public int getCols() { return 3; }
	/**
	 * Five rows, matching defineRow indices 0 to 4.
	 */
	public int getRows() { return 5; }
	
	
}
