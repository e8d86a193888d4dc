/*
 * Holds the layout IDs and the array slots of the six QWERTY keyboards. getDefinitions builds a
 * new instance of each keyboard in its slot on every call.
 */
package com.siemens.fsp.epos.ws.keyboard.qwerty;

import com.siemens.fsp.epos.ws.keyboard.KeyboardDefinition;

public class QWERTYConfiguration {
	public static final String ID_NUMPAD  = "kb_m_numpad";
	public static final String ID_LETTER  = "kb_m_letter";
	public static final String ID_NUMERIC = "kb_m_numeric";
	
	/**
	 * These values (0 to 5) are array positions. The switch-target constants in QWERTYKeyboard
	 * follow the same order, offset by 12288.
	 */
	public static final int QWERTY_LETTER_SMALL  = 0;
	public static final int QWERTY_LETTER_BIG	 = 1;
	public static final int QWERTY_NUMERIC 		 = 2;
	public static final int QWERTY_SPECIAL_SMALL = 3; 
	public static final int QWERTY_SPECIAL_BIG 	 = 4;
	public static final int QWERTY_NUMBLOCK 	 = 5;
	
	public static KeyboardDefinition[] getDefinitions() {
		// The size 6 is the highest index 5 plus one, so a new keyboard needs both a new constant
		// and a larger array.
		KeyboardDefinition[] defs = new KeyboardDefinition[6];
		defs[QWERTY_LETTER_SMALL] 	= new QWERTYLetterSmall();
		defs[QWERTY_LETTER_BIG] 	= new QWERTYLetterBig();
		defs[QWERTY_NUMERIC] 		= new QWERTYNumeric();
		defs[QWERTY_SPECIAL_SMALL] 	= new QWERTYSpecialSmall();
		defs[QWERTY_SPECIAL_BIG] 	= new QWERTYSpecialBig();
		defs[QWERTY_NUMBLOCK] 		= new NumpadLarge();
		return defs;
	}
	
}
