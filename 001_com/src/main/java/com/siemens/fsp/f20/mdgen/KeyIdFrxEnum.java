/*
 * Lists the key identifiers as an enumeration: UNDEFINED at 0, six user keys at 1 to 6, and four
 * named keys at 10 to 13, each as an int constant and a matching instance.
 */
package com.siemens.fsp.f20.mdgen;

public class KeyIdFrxEnum extends com.siemens.fsp.quickstep.types.Enum {
	public static final int _UNDEFINED = 0;
  public static final int _USER_1 = 1;
  public static final int _USER_2 = 2;
  public static final int _USER_3 = 3;
  public static final int _USER_4 = 4;
  public static final int _USER_5 = 5;
  public static final int _USER_6 = 6;
  /**
   * Numbers 7 to 9 are not used, so the named keys start at 10.
   */
  public static final int _ACOUSTIC_OFF = 10;
  public static final int _ACKNOWLEDGE = 11;
  public static final int _RESET = 12;
  public static final int _MORE_ALARMS = 13;
		/**
		 * Instances carry the same names and numbers as the int constants above; keep each pair in
		 * step.
		 */
		public static final KeyIdFrxEnum UNDEFINED = new KeyIdFrxEnum("UNDEFINED", 0);
  public static final KeyIdFrxEnum USER_1 = new KeyIdFrxEnum("USER_1", 1);
  public static final KeyIdFrxEnum USER_2 = new KeyIdFrxEnum("USER_2", 2);
  public static final KeyIdFrxEnum USER_3 = new KeyIdFrxEnum("USER_3", 3);
  public static final KeyIdFrxEnum USER_4 = new KeyIdFrxEnum("USER_4", 4);
  public static final KeyIdFrxEnum USER_5 = new KeyIdFrxEnum("USER_5", 5);
  public static final KeyIdFrxEnum USER_6 = new KeyIdFrxEnum("USER_6", 6);
  public static final KeyIdFrxEnum ACOUSTIC_OFF = new KeyIdFrxEnum("ACOUSTIC_OFF", 10);
  public static final KeyIdFrxEnum ACKNOWLEDGE = new KeyIdFrxEnum("ACKNOWLEDGE", 11);
  public static final KeyIdFrxEnum RESET = new KeyIdFrxEnum("RESET", 12);
  public static final KeyIdFrxEnum MORE_ALARMS = new KeyIdFrxEnum("MORE_ALARMS", 13);

		public KeyIdFrxEnum(String stringValue, int intValue) {
			super(stringValue, intValue);
		}
}
