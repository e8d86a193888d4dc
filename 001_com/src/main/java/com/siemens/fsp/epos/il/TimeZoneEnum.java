/*
 * Defines a fixed set of named GMT offset constants, each with an int code that writes the offset
 * as hours times 100 plus minutes, shifted up by INDEX_OFFSET. The name and code go unchanged to
 * the Enum superclass. Because each code grows with its offset, the codes sort in the same order
 * as the zones, from west to east.
 */
package com.siemens.fsp.epos.il;

import com.siemens.fsp.quickstep.types.Enum;

/**
 * TimeZone Enum.
 */

public class TimeZoneEnum extends Enum {

    /**
     * Added to every raw hhmm offset so that all codes are positive: the lowest, GMT_M1100, is
     * -1100 + 1200 = 100, and the highest, GMT_P1400, is 1400 + 1200 = 2600. Changing this value
     * shifts every code below.
     */
    public static final int INDEX_OFFSET = 1200;
    public static final TimeZoneEnum GMT_M1100 = new TimeZoneEnum("GMT_M1100", -11*100 + INDEX_OFFSET);
    public static final TimeZoneEnum GMT_M1000 = new TimeZoneEnum("GMT_M1000", -10*100 + INDEX_OFFSET);
    /**
     * For a negative zone the minutes are subtracted, not added. That gives -900 - 30 + 1200 =
     * 270, which lies below GMT_M0900 (300), so the order of the codes still follows the offsets.
     */
    public static final TimeZoneEnum GMT_M0930 = new TimeZoneEnum("GMT_M0930", -9*100 - 30 + INDEX_OFFSET);
    public static final TimeZoneEnum GMT_M0900 = new TimeZoneEnum("GMT_M0900", -9*100 + INDEX_OFFSET);
    public static final TimeZoneEnum GMT_M0800 = new TimeZoneEnum("GMT_M0800", -8*100 + INDEX_OFFSET);
    public static final TimeZoneEnum GMT_M0700 = new TimeZoneEnum("GMT_M0700", -7*100 + INDEX_OFFSET);
    public static final TimeZoneEnum GMT_M0600 = new TimeZoneEnum("GMT_M0600", -6*100 + INDEX_OFFSET);
    public static final TimeZoneEnum GMT_M0500 = new TimeZoneEnum("GMT_M0500", -5*100 + INDEX_OFFSET);
    public static final TimeZoneEnum GMT_M0430 = new TimeZoneEnum("GMT_M0430", -4*100 - 30 + INDEX_OFFSET);
    public static final TimeZoneEnum GMT_M0400 = new TimeZoneEnum("GMT_M0400", -4*100 + INDEX_OFFSET);
    public static final TimeZoneEnum GMT_M0330 = new TimeZoneEnum("GMT_M0330", -3*100 - 30 + INDEX_OFFSET);
    public static final TimeZoneEnum GMT_M0300 = new TimeZoneEnum("GMT_M0300", -3*100 + INDEX_OFFSET);
    public static final TimeZoneEnum GMT_M0200 = new TimeZoneEnum("GMT_M0200", -2*100 + INDEX_OFFSET);
    public static final TimeZoneEnum GMT_M0100 = new TimeZoneEnum("GMT_M0100", -1*100 + INDEX_OFFSET);
    /**
     * The zero offset maps exactly to INDEX_OFFSET (1200), so taking INDEX_OFFSET away from any
     * code gives back its signed hhmm value.
     */
    public static final TimeZoneEnum GMT_P0000 = new TimeZoneEnum("GMT_P0000", 0 + INDEX_OFFSET);
    public static final TimeZoneEnum GMT_P0100 = new TimeZoneEnum("GMT_P0100", 1*100 + INDEX_OFFSET);
    public static final TimeZoneEnum GMT_P0200 = new TimeZoneEnum("GMT_P0200", 2*100 + INDEX_OFFSET);
    public static final TimeZoneEnum GMT_P0300 = new TimeZoneEnum("GMT_P0300", 3*100 + INDEX_OFFSET);
    public static final TimeZoneEnum GMT_P0330 = new TimeZoneEnum("GMT_P0330", 3*100 + 30 +  INDEX_OFFSET);
    public static final TimeZoneEnum GMT_P0400 = new TimeZoneEnum("GMT_P0400", 4*100 + INDEX_OFFSET);
    public static final TimeZoneEnum GMT_P0430 = new TimeZoneEnum("GMT_P0430", 4*100 + 30 + INDEX_OFFSET);
    public static final TimeZoneEnum GMT_P0500 = new TimeZoneEnum("GMT_P0500", 5*100 + INDEX_OFFSET);
    public static final TimeZoneEnum GMT_P0530 = new TimeZoneEnum("GMT_P0530", 5*100 + 30 + INDEX_OFFSET);
    /**
     * The minutes count as the last two decimal digits, not as a fraction of an hour. This code is
     * 500 + 45 + 1200 = 1745, only 55 below GMT_P0600 (1800) although the zones are 15 minutes
     * apart. Codes are therefore not proportional to minutes.
     */
    public static final TimeZoneEnum GMT_P0545 = new TimeZoneEnum("GMT_P0545", 5*100 + 45 + INDEX_OFFSET);
    public static final TimeZoneEnum GMT_P0600 = new TimeZoneEnum("GMT_P0600", 6*100 + INDEX_OFFSET);
    public static final TimeZoneEnum GMT_P0630 = new TimeZoneEnum("GMT_P0630", 6*100 + 30 + INDEX_OFFSET);
    public static final TimeZoneEnum GMT_P0700 = new TimeZoneEnum("GMT_P0700", 7*100 + INDEX_OFFSET);
    public static final TimeZoneEnum GMT_P0800 = new TimeZoneEnum("GMT_P0800", 8*100 + INDEX_OFFSET);
    public static final TimeZoneEnum GMT_P0900 = new TimeZoneEnum("GMT_P0900", 9*100 + INDEX_OFFSET);
    public static final TimeZoneEnum GMT_P0930 = new TimeZoneEnum("GMT_P0930", 9*100 + 30 + INDEX_OFFSET);
    public static final TimeZoneEnum GMT_P1000 = new TimeZoneEnum("GMT_P1000", 10*100 + INDEX_OFFSET);
    public static final TimeZoneEnum GMT_P1030 = new TimeZoneEnum("GMT_P1030", 10*100 + 30 + INDEX_OFFSET);
    public static final TimeZoneEnum GMT_P1100 = new TimeZoneEnum("GMT_P1100", 11*100 + INDEX_OFFSET);
    public static final TimeZoneEnum GMT_P1130 = new TimeZoneEnum("GMT_P1130", 11*100 + 30 + INDEX_OFFSET);
    public static final TimeZoneEnum GMT_P1200 = new TimeZoneEnum("GMT_P1200", 12*100 + INDEX_OFFSET);
    /**
     * 1200 + 45 + 1200 = 2445, which sits between GMT_P1200 (2400) and GMT_P1300 (2500).
     */
    public static final TimeZoneEnum GMT_P1245 = new TimeZoneEnum("GMT_P1245", 12*100 + 45 + INDEX_OFFSET);
    public static final TimeZoneEnum GMT_P1300 = new TimeZoneEnum("GMT_P1300", 13*100 + INDEX_OFFSET);
    public static final TimeZoneEnum GMT_P1400 = new TimeZoneEnum("GMT_P1400", 14*100 + INDEX_OFFSET);

    /**
     * Each constant above is built through this constructor, which adds no checks of its own.
     */
    public TimeZoneEnum(String stringValue, int intValue) {
        super(stringValue, intValue);
    }
}
