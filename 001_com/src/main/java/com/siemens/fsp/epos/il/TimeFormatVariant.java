package com.siemens.fsp.epos.il;

/**
 * This enumeration defines values defining the formats for time and date
 * conversions:
 *  <nl>
 *  <li>YYMMDD: <b>YYMMDD</b>, 
 *      e.g. 700312 for 12.3.1970, 341220 for 20.12.2034, 
 *                 991231 for 31.12.1999 and 000101 for 01.01.2000
 *  <li>YYYYMMDD <b>YYYYMMDD</b>.
 *      e.g. 19700312 for 12.3.1970, 20341220 for 20.12.2034, 
 *                 19991231 for 31.12.1999 and 20000101 for 01.01.2000
 *  <li>YYMMDDhhmm <b>YYMMDDhhmm</b>, 
 *      e.g. 7003121630 for 12.3.1970 16:30, 3412202359 for 20.12.2034 23:59,
 *                 9912312359 for 31.12.1999 23:59 and 0001010000 for 01.01.2000 0:00
 *  <li>YYYYMMDDhhmm <b>YYYYMMDDhhmm</b>, 
 *      e.g. 197003121630 for 12.3.1970 16:30, 203412202359 for 20.12.2034 23:59,
 *                 199912312359 for 31.12.1999 23:59 and 200001010000 for 01.01.2000 0:00
 *  <li>YYMMDDhhmmss: <b>YYMMDDhhMMss</b>, 
 *      e.g. 700312163000 for 12.3.1970 16:30:00, 341220235959 for 20.12.2034 23:59:59,
 *                 991231235959 for 31.12.1999 23:59:59 and 000101000000 for 01.01.2000 0:00:00
 *  <li>YYYYMMDDhhmmss: <b>YYYYMMDDhhMMss</b>, 
 *      e.g. 19700312163000 for 12.3.1970 16:30:00, 20341220235959 for 20.12.2034 23:59:59,
 *                 19991231235959 for 31.12.1999 23:59:59 and 20000101000000 for 01.01.2000 0:00:00
 *  <li>YYMMDDhhmmssfff: <b>YYMMDDhhMMssFFF</b>, 
 *      e.g. 700312163000000 for 12.3.1970 16:30:00, 341220235959999 for 20.12.2034 23:59:59 999ms, 
 *                 991231235959999 for 31.12.1999 23:59:59 999ms and 
 *                 000101000000010 for 01.01.2000 0:00:00 10ms
 *  <li>YYYYMMDDhhmmssfff: <b>YYYYMMDDhhMMssFFF</b>, 
 *      e.g. 19700312163000000 for 12.3.1970 16:30:00, 20341220235959999 for 20.12.2034 23:59:59 999ms, 
 *                 19991231235959999 for 31.12.1999 23:59:59 999ms and 
 *                 20000101000000010 for 01.01.2000 0:00:00 10ms
 *  <li>hhmm: <b>hhmm</b> TimeOfDay Format,
 *      e.g. 2359 for 23:59 and 0000 for 0:00
 *  <li>hhmmss: <b>hhmmss</b> TimeOfDay Format,
 *      e.g. 235959 for 23:59:59 and 000000 for 0:00:00
 *  <li>hhhhmmss duration: <b>hhhhmmss</b> Duration Format,
 *      e.g. 00995959 for 99:59:59 and 00000000 for 0:00:00
 *  <li>hhmmssfff: <b>hhmmssFFF</b> TimeOfDay Format,
 *      e.g. 235959999 for 23:59:59 999ms and 000000000 for 0:00:00 0ms
 *  <li>hhmm: <b>hhmm</b> Duration Format,
 *      e.g. 9959 for 99:59 and 0000 for 0:00
 *  <li>hhmmss: <b>hhmmss</b> Duration Format,
 *      e.g. 995959 for 99:59:59 and 000000 for 0:00:00
 *  <li>hhhhmmssfff: <b>hhhhMMssFFF</b> Duration Format,
 *      e.g. 99995959999 for 9999:59:59 999ms and 00000000000 for 0:00:00 0ms
 *  </nl> 
 */
public final class TimeFormatVariant extends com.siemens.fsp.quickstep.types.Enum 
{
    /**
     * These type codes drive the isType methods. Each variant has exactly one type.
     */
    private static final int TYPE_DATE = 1;

    private static final int TYPE_TIMEOFDAY = 2;

    private static final int TYPE_DURATION = 3;

    public static final TimeFormatVariant YYMMDD            = new TimeFormatVariant("YYMMDD", 0x01, TYPE_DATE);
    public static final TimeFormatVariant YYYYMMDD          = new TimeFormatVariant("YYYYMMDD", 0x02, TYPE_DATE);
    public static final TimeFormatVariant YYMMDDhhmm        = new TimeFormatVariant("YYMMDDhhmm", 0x03, TYPE_DATE);
    public static final TimeFormatVariant YYYYMMDDhhmm      = new TimeFormatVariant("YYYYMMDDhhmm", 0x04, TYPE_DATE);
    public static final TimeFormatVariant YYMMDDhhmmss      = new TimeFormatVariant("YYMMDDhhmmss", 0x05, TYPE_DATE);
    public static final TimeFormatVariant YYYYMMDDhhmmss    = new TimeFormatVariant("YYYYMMDDhhmmss", 0x06, TYPE_DATE);
    public static final TimeFormatVariant YYMMDDhhmmssfff   = new TimeFormatVariant("YYMMDDhhmmssfff", 0x07, TYPE_DATE);
    public static final TimeFormatVariant YYYYMMDDhhmmssfff = new TimeFormatVariant("YYYYMMDDhhmmssfff", 0x08, TYPE_DATE);
    public static final TimeFormatVariant hhmm              = new TimeFormatVariant("hhmm", 0x09, TYPE_TIMEOFDAY);
    public static final TimeFormatVariant hhmmss            = new TimeFormatVariant("hhmmss", 0x0A, TYPE_TIMEOFDAY);
    /**
     * This constant's string value is "hhhhmmss", the same as its Java name without the duration
     * suffix.
     */
    public static final TimeFormatVariant hhhhmmss_duration = new TimeFormatVariant("hhhhmmss", 0x0B, TYPE_DURATION);
    public static final TimeFormatVariant hhmmssfff         = new TimeFormatVariant("hhmmssfff", 0x0C, TYPE_TIMEOFDAY);
    /**
     * The string value here ends with a space, so it differs from the hhmm constant's "hhmm".
     * hhmmss_duration follows the same pattern.
     */
    public static final TimeFormatVariant hhmm_duration     = new TimeFormatVariant("hhmm ", 0x0D, TYPE_DURATION);
    public static final TimeFormatVariant hhmmss_duration   = new TimeFormatVariant("hhmmss ", 0x0E, TYPE_DURATION);
    /**
     * This constant has int value 0x0F.
     */
    public static final TimeFormatVariant hhhhmmssfff_duration   = new TimeFormatVariant("hhhhmmssfff", 0x0F, TYPE_DURATION);
    
    /**
     * The minimum value for enum.
     */
    public static final int MIN_VALUE = 0x01;

    /**
     * The maximum value for enum.
     */
    public static final int MAX_VALUE = 0x0F;

    private int type;
    
    private TimeFormatVariant(String stringValue, int intValue, int type) 
    {
        super(stringValue, intValue);
        this.type = type;
    }

    /**
     * Exactly one of the three isType methods returns true for any constant.
     */
    public boolean isTypeTimeOfDay()
    {
        return type == TYPE_TIMEOFDAY;
    }

    public boolean isTypeDuration()
    {
        return type == TYPE_DURATION;
    }
    
    public boolean isTypeDate()
    {
        return type == TYPE_DATE;
    }

}
