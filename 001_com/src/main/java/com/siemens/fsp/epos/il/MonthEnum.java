/*
 * Names the twelve months as constants whose int values run from 0 for JANUARY up to 11 for
 * DECEMBER, each passed with its name to the base Enum constructor.
 */
package com.siemens.fsp.epos.il;

public class MonthEnum extends com.siemens.fsp.quickstep.types.Enum {

    /**
     * Values are zero-based, as in java.util.Calendar where JANUARY is 0, so MARCH carries 2, not
     * 3.
     */
    public static final MonthEnum JANUARY   = new MonthEnum("JANUARY", 0);
    public static final MonthEnum FEBRUARY  = new MonthEnum("FEBRUARY", 1);
    public static final MonthEnum MARCH     = new MonthEnum("MARCH", 2);
    public static final MonthEnum APRIL     = new MonthEnum("APRIL", 3);
    public static final MonthEnum MAY       = new MonthEnum("MAY", 4);
    public static final MonthEnum JUNE      = new MonthEnum("JUNE", 5);
    public static final MonthEnum JULY      = new MonthEnum("JULY", 6);
    public static final MonthEnum AUGUST    = new MonthEnum("AUGUST", 7);
    public static final MonthEnum SEPTEMBER = new MonthEnum("SEPTEMBER", 8);
    public static final MonthEnum OCTOBER   = new MonthEnum("OCTOBER", 9);
    public static final MonthEnum NOVEMBER  = new MonthEnum("NOVEMBER", 10);
    public static final MonthEnum DECEMBER  = new MonthEnum("DECEMBER", 11);
    
    /**
     * The constructor is public, so more instances with any name and value can be built besides
     * these twelve.
     */
    public MonthEnum(String stringValue, int intValue) {
        super(stringValue, intValue);
    }
}
