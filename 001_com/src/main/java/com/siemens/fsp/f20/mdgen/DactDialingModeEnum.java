/*
 * Typed enumeration built on the library Enum class, with three named values paired with the int
 * codes 0, 1 and 2.
 */
package com.siemens.fsp.f20.mdgen;

public class DactDialingModeEnum extends com.siemens.fsp.quickstep.types.Enum
   {

   /**
    * The int constants are used as the codes in the instances below, so a switch can use them as
    * case labels.
    */
   public static final int _PULSE = 0;
   public static final int _TONE = 1;
   public static final int _PULSE_TONE = 2;

   public static final DactDialingModeEnum PULSE = new DactDialingModeEnum("PULSE", _PULSE);
   public static final DactDialingModeEnum TONE = new DactDialingModeEnum("TONE", _TONE);
   public static final DactDialingModeEnum PULSE_TONE = new DactDialingModeEnum("PULSE_TONE", _PULSE_TONE);

   /**
    * Public, so values beyond the three constants can be created.
    */
   public DactDialingModeEnum(String stringValue, int intValue)
      {
      super(stringValue, intValue);
      }

   }
