/*
 * Names the 24-hour and 12-hour clock formats, values 1 and 2, returned by Localisation and
 * I18nLibrary.getTimeFormat.
 */
package com.siemens.fsp.epos.il;

public class TimeFormatEnum extends com.siemens.fsp.quickstep.types.Enum {

    public static final TimeFormatEnum FORMAT_24H  = new TimeFormatEnum("FORMAT_24H", 1);
    public static final TimeFormatEnum FORMAT_12H  = new TimeFormatEnum("FORMAT_12H", 2);
    
    public TimeFormatEnum(String stringValue, int intValue) {
        super(stringValue, intValue);
    }
}
