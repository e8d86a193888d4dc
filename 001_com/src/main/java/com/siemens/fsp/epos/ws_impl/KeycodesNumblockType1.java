/*
 * Numeric keypad of three columns and four rows, with digits 1 to 9 in the first three rows and
 * backspace, 0 and OK in the last. Hard keys come from HardkeysDE.
 */
package com.siemens.fsp.epos.ws_impl;

import com.siemens.fsp.epos.ws.EnKeyCode;
import com.siemens.fsp.epos.ws.keyboard.hardkeys.HardkeysDE;
import com.siemens.fsp.epos.ws.keyboard.hardkeys.IHardKeys;

public class KeycodesNumblockType1 extends KeycodesNumblock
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
		
		// The bottom row differs from the plain phone layout: backspace sits left of 0 and OK on
		// the right.
		defineRow(3, new int[]{
					EnKeyCode.BACKSPACE.toInt(),
					EnKeyCode.NUM_0.toInt(),
					EnKeyCode.OK.toInt() }); 
	}

	/**
	 * These sizes match the four defineRow calls of three codes each.
	 */
	public int getCols() { return 3; }
	public int getRows() { return 4; }
}
