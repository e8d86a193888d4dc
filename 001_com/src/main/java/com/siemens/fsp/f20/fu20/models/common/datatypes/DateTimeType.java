package com.siemens.fsp.f20.fu20.models.common.datatypes;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.apache.commons.lang3.time.FastDateFormat;

/**
 * A point in time with a resolution of seconds. Its text form is the UTC time as
 * <code>yyyy-MM-dd'T'HH:mm:ss'Z'</code>.
 */
public class DateTimeType extends AbstractDateType
{
    /**
     * Both parsing and formatting use UTC with a literal Z, so the text does not depend on the
     * default time zone.
     */
    private static final FastDateFormat FORMAT =
        FastDateFormat.getInstance("yyyy-MM-dd'T'HH:mm:ss'Z'", TimeZone.getTimeZone("UTC"));

    /**
     * Creates a not initialised date and time.
     */
    public DateTimeType()
    {
    }

    /**
     * @param value
     *            the text form; empty gives a not initialised value
     * @throws IllegalArgumentException
     *             if the text does not match the format
     */
    public DateTimeType(String value)
    {
        initFromString(value);
    }

    public DateTimeType(Date date)
    {
        super(date);
    }

    @Override
    protected void fixResolution()
    {
        // Only the millisecond field is cleared, e.g. 12:00:05.750 becomes 12:00:05.000. Text
        // parsed with FORMAT already has no milliseconds.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getMillis());
        calendar.set(Calendar.MILLISECOND, 0);
        setMillis(calendar.getTimeInMillis());
    }

    @Override
    protected FastDateFormat getFormat()
    {
        return FORMAT;
    }
}
