/*
 * Typed enumeration with three named values paired with the int codes 0, 1 and 2.
 */
package com.siemens.fsp.f20.mdgen;

public class DactReportingOptionEnum extends com.siemens.fsp.quickstep.types.Enum
   {

   /**
    * The underscore int constants serve as the codes, so a switch can use them as case labels.
    */
   public static final int _MUST = 0;
   public static final int _CAN = 1;
   public static final int _MUST_NOT = 2;

   public static final DactReportingOptionEnum MUST = new DactReportingOptionEnum("MUST", _MUST);
   public static final DactReportingOptionEnum CAN = new DactReportingOptionEnum("CAN", _CAN);
   public static final DactReportingOptionEnum MUST_NOT = new DactReportingOptionEnum("MUST_NOT", _MUST_NOT);

   /**
    * Public constructor; other name and code pairs can be created.
    */
   public DactReportingOptionEnum(String stringValue, int intValue)
      {
      super(stringValue, intValue);
      }

   }
