/*
 * Names a fixed set of voice priority types, each kept both as a plain int code and as a shared
 * VoicePriorityTypeEnum instance that pairs the same code with its name string. Code that needs a
 * switch-friendly constant uses the underscore-prefixed ints, and code that needs a typed value
 * uses the instances. The two lists must be kept in step by hand, because nothing here derives one
 * from the other.
 */
package com.siemens.fsp.f20.mdgen;

public class VoicePriorityTypeEnum extends com.siemens.fsp.quickstep.types.Enum
{

    /**
     * Public, so instances other than the constants below can be created; the name and code go
     * straight to the quickstep Enum base class.
     */
    public VoicePriorityTypeEnum(String stringValue, int intValue)
    {
        super(stringValue, intValue);
    }
    /**
     * The codes run from 1 to 17 with 4 absent, so none of these constants or instances carries
     * the value 4.
     */
    public static final int _MANUAL_MASS_NOTIFICATION                       = 1;
    public static final int _MANUAL_EVACUATION                              = 2;
    public static final int _MANUAL_ALERT                                   = 3;
    public static final int _AUTOMATIC_EVACUATION                           = 5;
    public static final int _AUTOMATIC_ALERT                                = 6;
    public static final int _PAGE_EMERGENCY                                 = 7;
    public static final int _DEGRADE                                        = 8;
    public static final int _PAGE_MASS_NOTIFICATION                         = 9;
    public static final int _AUTOMATIC_MASSNOTIFICATIONHIGH                 = 10;
    public static final int _AUTOMATIC_MASSNOTIFICATIONLOW                  = 11;
    public static final int _PAGE_CONVENIENCE                               = 12;
    public static final int _MANUAL_BACKGROUNDMUSIC                         = 13;
    public static final int _AUTOMATIC_BACKGROUNDMUSIC                      = 14;
    public static final int _EXTERNAL_PAGE_MASS_NOTIFICATION                = 15;
    public static final int _EXTERNAL_PAGE_EMERGENCY                        = 16;
    public static final int _EXTERNAL_PAGE_CONVENIENCE                      = 17;
    
    /**
     * Each instance repeats the code of the int constant with the same name; for example, DEGRADE
     * carries 8, matching _DEGRADE, and its string equals its field name.
     */
    public static final VoicePriorityTypeEnum MANUAL_MASS_NOTIFICATION = new VoicePriorityTypeEnum("MANUAL_MASS_NOTIFICATION", 1);
    public static final VoicePriorityTypeEnum MANUAL_EVACUATION = new VoicePriorityTypeEnum("MANUAL_EVACUATION", 2);
    public static final VoicePriorityTypeEnum MANUAL_ALERT = new VoicePriorityTypeEnum("MANUAL_ALERT", 3);
    public static final VoicePriorityTypeEnum AUTOMATIC_EVACUATION = new VoicePriorityTypeEnum("AUTOMATIC_EVACUATION", 5);
    public static final VoicePriorityTypeEnum AUTOMATIC_ALERT = new VoicePriorityTypeEnum("AUTOMATIC_ALERT", 6);
    public static final VoicePriorityTypeEnum PAGE_EMERGENCY = new VoicePriorityTypeEnum("PAGE_EMERGENCY", 7);
    public static final VoicePriorityTypeEnum DEGRADE = new VoicePriorityTypeEnum("DEGRADE", 8);
    public static final VoicePriorityTypeEnum PAGE_MASS_NOTIFICATION = new VoicePriorityTypeEnum("PAGE_MASS_NOTIFICATION", 9);
    public static final VoicePriorityTypeEnum AUTOMATIC_MASSNOTIFICATIONHIGH = new VoicePriorityTypeEnum("AUTOMATIC_MASSNOTIFICATIONHIGH", 10);
    public static final VoicePriorityTypeEnum AUTOMATIC_MASSNOTIFICATIONLOW = new VoicePriorityTypeEnum("AUTOMATIC_MASSNOTIFICATIONLOW", 11);
    public static final VoicePriorityTypeEnum PAGE_CONVENIENCE = new VoicePriorityTypeEnum("PAGE_CONVENIENCE", 12);
    public static final VoicePriorityTypeEnum MANUAL_BACKGROUNDMUSIC = new VoicePriorityTypeEnum("MANUAL_BACKGROUNDMUSIC", 13);
    public static final VoicePriorityTypeEnum AUTOMATIC_BACKGROUNDMUSIC = new VoicePriorityTypeEnum("AUTOMATIC_BACKGROUNDMUSIC", 14);
    public static final VoicePriorityTypeEnum EXTERNAL_PAGE_MASS_NOTIFICATION = new VoicePriorityTypeEnum("EXTERNAL_PAGE_MASS_NOTIFICATION", 15);
    public static final VoicePriorityTypeEnum EXTERNAL_PAGE_EMERGENCY = new VoicePriorityTypeEnum("EXTERNAL_PAGE_EMERGENCY", 16);
    public static final VoicePriorityTypeEnum EXTERNAL_PAGE_CONVENIENCE = new VoicePriorityTypeEnum("EXTERNAL_PAGE_CONVENIENCE", 17);

}
