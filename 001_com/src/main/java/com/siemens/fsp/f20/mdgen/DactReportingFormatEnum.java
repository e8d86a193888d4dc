/*
 * Typed enumeration of seven reporting formats with consecutive int codes from 0 to 6. Each
 * instance pairs its name string with the matching underscore-prefixed int constant, so the codes
 * can be used as switch case labels.
 */
package com.siemens.fsp.f20.mdgen;

public class DactReportingFormatEnum extends com.siemens.fsp.quickstep.types.Enum
   {

   /**
    * Codes are consecutive; a new value added at the end would take 7, while inserting one in the
    * middle would shift the meaning of every later stored code.
    */
   public static final int _SIA_8 = 0;
   public static final int _SIA_20 = 1;
   public static final int _ADEMCO_CONTACT_ID = 2;
   public static final int _SK_31_1400 = 3;
   public static final int _SK_31_2300 = 4;
   public static final int _SK_42_1400 = 5;
   public static final int _SK_42_2300 = 6;

   public static final DactReportingFormatEnum SIA_8 = new DactReportingFormatEnum("SIA_8", _SIA_8);
   public static final DactReportingFormatEnum SIA_20 = new DactReportingFormatEnum("SIA_20", _SIA_20);
   public static final DactReportingFormatEnum ADEMCO_CONTACT_ID = new DactReportingFormatEnum("ADEMCO_CONTACT_ID", _ADEMCO_CONTACT_ID);
   public static final DactReportingFormatEnum SK_31_1400 = new DactReportingFormatEnum("SK_31_1400", _SK_31_1400);
   public static final DactReportingFormatEnum SK_31_2300 = new DactReportingFormatEnum("SK_31_2300", _SK_31_2300);
   public static final DactReportingFormatEnum SK_42_1400 = new DactReportingFormatEnum("SK_42_1400", _SK_42_1400);
   public static final DactReportingFormatEnum SK_42_2300 = new DactReportingFormatEnum("SK_42_2300", _SK_42_2300);

   /**
    * Public, so values beyond these seven can be made.
    */
   public DactReportingFormatEnum(String stringValue, int intValue)
      {
      super(stringValue, intValue);
      }

   }
