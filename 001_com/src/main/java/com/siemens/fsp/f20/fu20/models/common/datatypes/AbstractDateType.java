package com.siemens.fsp.f20.fu20.models.common.datatypes;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang3.time.FastDateFormat;

/**
 * Base of the date and time data types. The point in time is kept in milliseconds, cut to the resolution of the
 * subclass; its text form is given by the format of the subclass. A type created without a value is not
 * initialised: it has no date and its text is empty.
 */
public abstract class AbstractDateType implements Comparable<AbstractDateType>
{
    private long _millis;

    private boolean _initialized;

    /**
     * Creates a not initialised value.
     */
    protected AbstractDateType()
    {
    }

    /**
     * @param date
     *            the point in time; <code>null</code> leaves the value not initialised
     */
    protected AbstractDateType(Date date)
    {
        if (date != null)
        {
            setMillis(date.getTime());
            // This runs from the constructor before any subclass instance field is set, so
            // fixResolution may rely only on getMillis, setMillis and static state.
            fixResolution();
        }
    }

    /**
     * Creates the value from calendar fields in the default time zone; the month is zero based.
     */
    protected AbstractDateType(int year, int month, int day, int hour, int minute, int second)
    {
        initFromDate(year, month, day, hour, minute, second);
    }

    /**
     * Sets the value from calendar fields in the default time zone; the month is zero based.
     */
    protected void initFromDate(int year, int month, int day, int hour, int minute, int second)
    {
        Calendar calendar = Calendar.getInstance();
        // Clearing first resets every field that is not set below, milliseconds included, so the
        // result does not carry part of the current time.
        calendar.clear();
        calendar.set(year, month, day, hour, minute, second);
        setMillis(calendar.getTimeInMillis());
        fixResolution();
    }

    /**
     * Sets the value from its text form. <code>null</code> or an empty text leaves the value not initialised.
     *
     * @throws IllegalArgumentException
     *             if the text does not match the format
     */
    protected void initFromString(String value)
    {
        if (value == null || value.trim().isEmpty())
        {
            // A value set earlier stays in _millis but is hidden: getDate, equals, hashCode,
            // compareTo and toString ignore _millis while not initialised.
            _initialized = false;
            return;
        }
        try
        {
            setMillis(getFormat().parse(value.trim()).getTime());
        }
        catch (ParseException e)
        {
            throw new IllegalArgumentException("'" + value + "' does not match " + getFormat().getPattern(), e);
        }
        fixResolution();
    }

    /**
     * Cuts the milliseconds to the resolution of the type.
     */
    protected abstract void fixResolution();

    /**
     * @return the format of the text form
     */
    protected abstract FastDateFormat getFormat();

    protected long getMillis()
    {
        return _millis;
    }

    protected void setMillis(long millis)
    {
        _millis = millis;
        // Every call marks the value initialised, including the call that fixResolution makes
        // after cutting the milliseconds.
        _initialized = true;
    }

    /**
     * @return the point in time, or <code>null</code> if not initialised
     */
    public Date getDate()
    {
        return _initialized ? new Date(_millis) : null;
    }

    /**
     * Not initialised values come first.
     */
    @Override
    public int compareTo(AbstractDateType other)
    {
        // Not initialised sorts before any initialised value, and two not initialised values
        // compare as 0, matching equals.
        if (_initialized != other._initialized)
        {
            return _initialized ? 1 : -1;
        }
        return _initialized ? Long.compare(_millis, other._millis) : 0;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // Exact classes must match, so a DateType and a DateTimeType at the same instant are not
        // equal, even though compareTo gives 0 for them.
        if (obj == null || getClass() != obj.getClass())
        {
            return false;
        }
        AbstractDateType other = (AbstractDateType) obj;
        return _initialized == other._initialized && (!_initialized || _millis == other._millis);
    }

    @Override
    public int hashCode()
    {
        // Returns 0 while not initialised because equals then ignores _millis.
        return _initialized ? Long.hashCode(_millis) : 0;
    }

    /**
     * @return the text form, empty if not initialised
     */
    @Override
    public String toString()
    {
        return _initialized ? getFormat().format(_millis) : "";
    }
}
