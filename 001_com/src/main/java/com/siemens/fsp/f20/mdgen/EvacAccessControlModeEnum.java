/*
 * Defines four fixed access-control modes, each object pairing its name string with an int code.
 * The codes are 0, 1, 3 and 4, so 2 is unused and a code cannot serve as a dense array index.
 */
package com.siemens.fsp.f20.mdgen;

public class EvacAccessControlModeEnum extends com.siemens.fsp.quickstep.types.Enum{

  public EvacAccessControlModeEnum(String stringValue, int intValue){
    super(stringValue,intValue);
}

  /**
   * The int codes are compile-time constants, so they work as switch labels. Each equals the code
   * of the object with the same name below.
   */
  public static final int _NONE=0;
  public static final int _FS20_KEYSWITCH=1;
  public static final int _EVAC_KEYSWITCH_FOR_ONOFF=3;
  public static final int _EVAC_KEYSWITCH_FOR_ONOFF_AND_STARTSTOP=4;

  public static final EvacAccessControlModeEnum NONE
                     =new EvacAccessControlModeEnum(
                               "NONE",
                               _NONE);
  public static final EvacAccessControlModeEnum FS20_KEYSWITCH
                     =new EvacAccessControlModeEnum(
                               "FS20_KEYSWITCH",
                               _FS20_KEYSWITCH);
  public static final EvacAccessControlModeEnum EVAC_KEYSWITCH_FOR_ONOFF
                     =new EvacAccessControlModeEnum(
                               "EVAC_KEYSWITCH_FOR_ONOFF",
                               _EVAC_KEYSWITCH_FOR_ONOFF);
  public static final EvacAccessControlModeEnum EVAC_KEYSWITCH_FOR_ONOFF_AND_STARTSTOP
                     =new EvacAccessControlModeEnum(
                               "EVAC_KEYSWITCH_FOR_ONOFF_AND_STARTSTOP",
                               _EVAC_KEYSWITCH_FOR_ONOFF_AND_STARTSTOP);

}
