/*
 * Defines the two annunciator versions, 16 and 32 zones, as shared instances of the library Enum
 * type, each paired with an int constant usable in switch statements.
 */
package com.siemens.fsp.f20.mdgen;

public class LedAnnunciatorVersionEnum extends com.siemens.fsp.quickstep.types.Enum {
    public LedAnnunciatorVersionEnum(java.lang.String enumString, int enumValue) {
        super(enumString, enumValue);
    }

  public final static int _LED_ANNUNCIATOR_16_ZONES = 0x0;
  public final static int _LED_ANNUNCIATOR_32_ZONES = 0x1;
  public final static LedAnnunciatorVersionEnum LED_ANNUNCIATOR_16_ZONES = new LedAnnunciatorVersionEnum("LED_ANNUNCIATOR_16_ZONES", _LED_ANNUNCIATOR_16_ZONES);
  public final static LedAnnunciatorVersionEnum LED_ANNUNCIATOR_32_ZONES = new LedAnnunciatorVersionEnum("LED_ANNUNCIATOR_32_ZONES", _LED_ANNUNCIATOR_32_ZONES);
}
