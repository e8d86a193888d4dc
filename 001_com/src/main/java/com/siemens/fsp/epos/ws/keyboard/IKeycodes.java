/*
 * Describes one keyboard layout. Each constant is a row index passed to getKeysForRow to fetch
 * that row's key codes: four rows each of capital letters, small letters, numerics, capital
 * specials and small specials, then three numpad rows. getHardKeys supplies the layout's hard-key
 * set.
 */
package com.siemens.fsp.epos.ws.keyboard;

import com.siemens.fsp.epos.ws.keyboard.hardkeys.IHardKeys;

public interface IKeycodes {

	public static final int LETTER_BIG_ROW1 = 0;

	public static final int LETTER_BIG_ROW2 = 1;

	public static final int LETTER_BIG_ROW3 = 2;

	public static final int LETTER_BIG_ROW4 = 3;

	public static final int LETTER_SMALL_ROW1 = 4;

	public static final int LETTER_SMALL_ROW2 = 5;

	public static final int LETTER_SMALL_ROW3 = 6;

	public static final int LETTER_SMALL_ROW4 = 7;

	public static final int NUMERIC_ROW1 = 8;

	public static final int NUMERIC_ROW2 = 9;

	public static final int NUMERIC_ROW3 = 10;

	public static final int NUMERIC_ROW4 = 11;

	public static final int SPECIAL_BIG_ROW1 = 12;

	public static final int SPECIAL_BIG_ROW2 = 13;

	public static final int SPECIAL_BIG_ROW3 = 14;

	public static final int SPECIAL_BIG_ROW4 = 15;

	public static final int SPECIAL_SMALL_ROW1 = 16;

	public static final int SPECIAL_SMALL_ROW2 = 17;

	public static final int SPECIAL_SMALL_ROW3 = 18;

	public static final int SPECIAL_SMALL_ROW4 = 19;

    public static final int NUMPAD_ROW1 = 20;

	public static final int NUMPAD_ROW2 = 21;

	public static final int NUMPAD_ROW3 = 22;


	/**
	 * KeyNLSMap returns an instance of this for a language index, and
	 * KeyboardDefinition.updateKeycodeMaps receives it.
	 */
	public int[] getKeysForRow(int row);

    IHardKeys getHardKeys();
}
