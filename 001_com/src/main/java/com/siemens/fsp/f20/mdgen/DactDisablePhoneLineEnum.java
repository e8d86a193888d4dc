/*
 * Typed enumeration with three named values whose int codes run from 1 to 3.
 */
package com.siemens.fsp.f20.mdgen;

public class DactDisablePhoneLineEnum extends com.siemens.fsp.quickstep.types.Enum
   {

   /**
    * Numbering starts at 1, not 0, so an int value of 0 matches none of these constants.
    */
   public static final int _DISABLE_NONE = 1;
   public static final int _DISABLE_PHONE_LINE_1 = 2;
   public static final int _DISABLE_PHONE_LINE_2 = 3;

   public static final DactDisablePhoneLineEnum DISABLE_NONE = new DactDisablePhoneLineEnum("DISABLE_NONE", _DISABLE_NONE);
   public static final DactDisablePhoneLineEnum DISABLE_PHONE_LINE_1 = new DactDisablePhoneLineEnum("DISABLE_PHONE_LINE_1", _DISABLE_PHONE_LINE_1);
   public static final DactDisablePhoneLineEnum DISABLE_PHONE_LINE_2 = new DactDisablePhoneLineEnum("DISABLE_PHONE_LINE_2", _DISABLE_PHONE_LINE_2);

   /**
    * The constructor is public, so instances other than the three constants can be built.
    */
   public DactDisablePhoneLineEnum(String stringValue, int intValue)
      {
      super(stringValue, intValue);
      }

   }
