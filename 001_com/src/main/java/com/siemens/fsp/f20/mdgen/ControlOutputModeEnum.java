/*
 * Defines two named constants, ALWAYS_AUTOMATIC with value 0 and SWITCHING with value 2, each
 * paired with a public int that must equal the value passed to its instance.
 */
package com.siemens.fsp.f20.mdgen;

public class ControlOutputModeEnum extends com.siemens.fsp.quickstep.types.Enum {
   public static final int _ALWAYS_AUTOMATIC = 0;
   public static final int _SWITCHING = 2;
   public static final ControlOutputModeEnum ALWAYS_AUTOMATIC = new ControlOutputModeEnum("ALWAYS_AUTOMATIC", 0);
   public static final ControlOutputModeEnum SWITCHING = new ControlOutputModeEnum("SWITCHING", 2);

   public ControlOutputModeEnum(String stringValue, int intValue) {
      super(stringValue, intValue);
   }
}
