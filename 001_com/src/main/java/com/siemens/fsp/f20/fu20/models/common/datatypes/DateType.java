package com.siemens.fsp.f20.fu20.models.common.datatypes;

import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang3.time.FastDateFormat;

/**
 * A calendar day in the default time zone, without time of day. Its text form is <code>yyyy-MM-dd</code>.
 */
public class DateType extends AbstractDateType
{
    /**
     * Formatting uses the default time zone, the same zone fixResolution uses, so the printed day
     * and the cut day agree. The same instant may give another day under another default zone.
     */
    private static final FastDateFormat FORMAT = FastDateFormat.getInstance("yyyy-MM-dd");

    /**
     * Creates a not initialised date.
     */
    public DateType()
    {
    }

    /**
     * @param value
     *            the text form; empty gives a not initialised value
     * @throws IllegalArgumentException
     *             if the text does not match the format
     */
    public DateType(String value)
    {
        initFromString(value);
    }

    /**
     * @param date
     *            the day of this date is taken
     */
    public DateType(Date date)
    {
        super(date);
    }

    @Override
    protected void fixResolution()
    {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getMillis());
        // HOUR_OF_DAY is the 24-hour field, so 15:30 becomes 00:00 of the same day; the 12-hour
        // HOUR field would leave it at 12:00.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        setMillis(calendar.getTimeInMillis());
    }

    @Override
    protected FastDateFormat getFormat()
    {
        return FORMAT;
    }
}
