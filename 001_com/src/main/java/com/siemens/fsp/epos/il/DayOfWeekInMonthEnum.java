/*
 * Names which occurrence of a weekday in a month is meant: first, second, last but one or last.
 */
package com.siemens.fsp.epos.il;

public class DayOfWeekInMonthEnum extends com.siemens.fsp.quickstep.types.Enum {


    public static final DayOfWeekInMonthEnum FIRST = new DayOfWeekInMonthEnum("FIRST", 1);

    public static final DayOfWeekInMonthEnum SECOND = new DayOfWeekInMonthEnum("SECOND", 2);

    /**
     * The two values counted from the month's end take codes 8 and 9, leaving 3 to 7 unused.
     */
    public static final DayOfWeekInMonthEnum LASTBUTONE = new DayOfWeekInMonthEnum("LASTBUTONE", 8);

    public static final DayOfWeekInMonthEnum LAST = new DayOfWeekInMonthEnum("LAST", 9);




    public DayOfWeekInMonthEnum(String stringValue, int intValue) {
        super(stringValue, intValue);
    }

}
