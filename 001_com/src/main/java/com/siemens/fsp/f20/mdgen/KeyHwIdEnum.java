/*
 * Lists twenty-one hardware key identifiers, UNDEFINED and HWKEY_1 to HWKEY_20. Each one appears
 * twice, as an int constant and as a KeyHwIdEnum instance with the same name and number.
 */
package com.siemens.fsp.f20.mdgen;

public class KeyHwIdEnum extends com.siemens.fsp.quickstep.types.Enum {
	/**
	 * The int constants are compile-time constants, so they can serve as case labels in a switch
	 * over an int, which the instances cannot.
	 */
	public static final int _UNDEFINED = 0;
  /**
   * The numbers do not rise with the key number: HWKEY_5, HWKEY_7 and HWKEY_16 have small values
   * while the rest are large, so code must map through these constants rather than compute a value
   * from a key's position.
   */
  public static final int _HWKEY_1 = 16777473;
  public static final int _HWKEY_2 = 16777474;
  public static final int _HWKEY_3 = 16777475;
  public static final int _HWKEY_4 = 16777480;
  public static final int _HWKEY_5 = 9;
  public static final int _HWKEY_6 = 16777481;
  public static final int _HWKEY_7 = 11;
  public static final int _HWKEY_8 = 16777477;
  public static final int _HWKEY_9 = 16777478;
  public static final int _HWKEY_10 = 16777479;
  public static final int _HWKEY_11 = 16777482;
  public static final int _HWKEY_12 = 16777483;
  public static final int _HWKEY_13 = 16777223;
  public static final int _HWKEY_14 = 16777224;
  public static final int _HWKEY_15 = 16777476;
  public static final int _HWKEY_16 = 16;
  public static final int _HWKEY_17 = 16777217;
  public static final int _HWKEY_18 = 16777218;
  public static final int _HWKEY_19 = 16777219;
  public static final int _HWKEY_20 = 16777220;
		/**
		 * Each instance pairs a name with the int constant of the same name, so changing one
		 * number means changing both lines.
		 */
		public static final KeyHwIdEnum UNDEFINED = new KeyHwIdEnum("UNDEFINED", 0);
  public static final KeyHwIdEnum HWKEY_1 = new KeyHwIdEnum("HWKEY_1", 16777473);
  public static final KeyHwIdEnum HWKEY_2 = new KeyHwIdEnum("HWKEY_2", 16777474);
  public static final KeyHwIdEnum HWKEY_3 = new KeyHwIdEnum("HWKEY_3", 16777475);
  public static final KeyHwIdEnum HWKEY_4 = new KeyHwIdEnum("HWKEY_4", 16777480);
  public static final KeyHwIdEnum HWKEY_5 = new KeyHwIdEnum("HWKEY_5", 9);
  public static final KeyHwIdEnum HWKEY_6 = new KeyHwIdEnum("HWKEY_6", 16777481);
  public static final KeyHwIdEnum HWKEY_7 = new KeyHwIdEnum("HWKEY_7", 11);
  public static final KeyHwIdEnum HWKEY_8 = new KeyHwIdEnum("HWKEY_8", 16777477);
  public static final KeyHwIdEnum HWKEY_9 = new KeyHwIdEnum("HWKEY_9", 16777478);
  public static final KeyHwIdEnum HWKEY_10 = new KeyHwIdEnum("HWKEY_10", 16777479);
  public static final KeyHwIdEnum HWKEY_11 = new KeyHwIdEnum("HWKEY_11", 16777482);
  public static final KeyHwIdEnum HWKEY_12 = new KeyHwIdEnum("HWKEY_12", 16777483);
  public static final KeyHwIdEnum HWKEY_13 = new KeyHwIdEnum("HWKEY_13", 16777223);
  public static final KeyHwIdEnum HWKEY_14 = new KeyHwIdEnum("HWKEY_14", 16777224);
  public static final KeyHwIdEnum HWKEY_15 = new KeyHwIdEnum("HWKEY_15", 16777476);
  public static final KeyHwIdEnum HWKEY_16 = new KeyHwIdEnum("HWKEY_16", 16);
  public static final KeyHwIdEnum HWKEY_17 = new KeyHwIdEnum("HWKEY_17", 16777217);
  public static final KeyHwIdEnum HWKEY_18 = new KeyHwIdEnum("HWKEY_18", 16777218);
  public static final KeyHwIdEnum HWKEY_19 = new KeyHwIdEnum("HWKEY_19", 16777219);
  public static final KeyHwIdEnum HWKEY_20 = new KeyHwIdEnum("HWKEY_20", 16777220);

		/**
		 * Public, so values beyond the listed ones can be created; the name and number are passed
		 * unchanged to the base Enum.
		 */
		public KeyHwIdEnum(String stringValue, int intValue) {
			super(stringValue, intValue);
		}
}
