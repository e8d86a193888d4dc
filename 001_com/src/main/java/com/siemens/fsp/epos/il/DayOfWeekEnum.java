/*
 * Defines the seven weekdays as quickstep Enum constants, numbered from Sunday at 0 to Saturday at
 * 6.
 */
package com.siemens.fsp.epos.il;

public class DayOfWeekEnum extends com.siemens.fsp.quickstep.types.Enum {


    /**
     * Sunday is 0 here, one less than java.util.Calendar.SUNDAY, which is 1.
     */
    public static final DayOfWeekEnum SUNDAY = new DayOfWeekEnum("SUNDAY", 0);
    public static final DayOfWeekEnum MONDAY = new DayOfWeekEnum("MONDAY", 1);
    public static final DayOfWeekEnum TUESDAY = new DayOfWeekEnum("TUESDAY", 2);
    public static final DayOfWeekEnum WEDNESDAY = new DayOfWeekEnum("WEDNESDAY", 3);
    public static final DayOfWeekEnum THURSDAY = new DayOfWeekEnum("THURSDAY", 4);
    public static final DayOfWeekEnum FRIDAY = new DayOfWeekEnum("FRIDAY", 5);
    public static final DayOfWeekEnum SATURDAY = new DayOfWeekEnum("SATURDAY", 6);


    public DayOfWeekEnum(String stringValue, int intValue) {
        super(stringValue, intValue);
    }

}
