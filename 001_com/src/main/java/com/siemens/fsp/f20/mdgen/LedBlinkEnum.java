/*
 * Defines six LED blink modes as shared Enum instances, each with a matching int constant usable
 * in switch statements.
 */
package com.siemens.fsp.f20.mdgen;

public class LedBlinkEnum extends com.siemens.fsp.quickstep.types.Enum {
    /**
     * Public constructor, so instances other than the six listed can be created.
     */
    public LedBlinkEnum(java.lang.String enumString, int enumValue) {
        super(enumString, enumValue);
    }

  /**
   * Codes start at 1, so an int of 0 matches none of these modes.
   */
  public final static int _OFF = 0x1;
  public final static int _BLINK_FAST = 0x2;
  public final static int _BLINK_NORMAL = 0x3;
  public final static int _ON = 0x4;
  public final static int _SHORT_FLASH = 0x5;
  public final static int _LONG_FLASH = 0x6;
  public final static LedBlinkEnum OFF = new LedBlinkEnum("OFF", _OFF);
  public final static LedBlinkEnum BLINK_FAST = new LedBlinkEnum("BLINK_FAST", _BLINK_FAST);
  public final static LedBlinkEnum BLINK_NORMAL = new LedBlinkEnum("BLINK_NORMAL", _BLINK_NORMAL);
  public final static LedBlinkEnum ON = new LedBlinkEnum("ON", _ON);
  public final static LedBlinkEnum SHORT_FLASH = new LedBlinkEnum("SHORT_FLASH", _SHORT_FLASH);
  public final static LedBlinkEnum LONG_FLASH = new LedBlinkEnum("LONG_FLASH", _LONG_FLASH);
}
