package com.siemens.fsp.f20.fu20.models.common.datatypes;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A non-negative duration in whole seconds. Its text form is an ISO 8601 duration of hours, minutes and seconds,
 * e.g. <code>PT1H2M5S</code>; fields that are zero are left out and no duration is <code>PT0S</code>.
 */
public class Duration implements Comparable<Duration>
{
    /**
     * Only hours, minutes and whole seconds are accepted; days and fractions do not match. Every
     * group is optional, so a bare "PT" matches and is rejected separately.
     */
    private static final Pattern ISO_PATTERN = Pattern.compile("PT(?:(\\d+)H)?(?:(\\d+)M)?(?:(\\d+)S)?");

    private static final int SECONDS_PER_MINUTE = 60;

    private static final int SECONDS_PER_HOUR = 3600;

    private final int _seconds;

    /**
     * Creates a duration of zero.
     */
    public Duration()
    {
        this(0);
    }

    /**
     * @param seconds
     *            the duration in seconds
     * @throws IllegalArgumentException
     *             if seconds is negative
     */
    public Duration(int seconds)
    {
        if (seconds < 0)
        {
            throw new IllegalArgumentException("duration must not be negative: " + seconds);
        }
        _seconds = seconds;
    }

    /**
     * @param value
     *            an ISO 8601 duration such as <code>PT4M</code>
     * @throws IllegalArgumentException
     *             if the text is no such duration or exceeds the int range of seconds
     */
    public Duration(String value)
    {
        Matcher matcher = value == null ? null : ISO_PATTERN.matcher(value.trim());
        // value.trim() is evaluated only when value is non-null, because matcher is null exactly
        // then.
        if (matcher == null || !matcher.matches() || "PT".equals(value.trim()))
        {
            throw new IllegalArgumentException("not an ISO 8601 duration: " + value);
        }
        // The fields are summed as long so that the int limit can be checked. PT600000H gives
        // 2160000000, which is above Integer.MAX_VALUE and is rejected. Digits beyond the long
        // range make Long.parseLong throw NumberFormatException, which is an
        // IllegalArgumentException.
        long seconds = field(matcher.group(1)) * SECONDS_PER_HOUR + field(matcher.group(2)) * SECONDS_PER_MINUTE
            + field(matcher.group(3));
        if (seconds > Integer.MAX_VALUE)
        {
            throw new IllegalArgumentException("duration too long: " + value);
        }
        _seconds = (int) seconds;
    }

    private static long field(String digits)
    {
        return digits == null ? 0 : Long.parseLong(digits);
    }

    public int getDurationInSeconds()
    {
        return _seconds;
    }

    /**
     * @return the whole hours
     */
    public int getHours()
    {
        return _seconds / SECONDS_PER_HOUR;
    }

    /**
     * @return the minutes beyond the whole hours
     */
    public int getMinutes()
    {
        // For 3725 seconds, getHours gives 1, getMinutes gives 2 and getSeconds gives 5, so
        // toString gives PT1H2M5S.
        return _seconds % SECONDS_PER_HOUR / SECONDS_PER_MINUTE;
    }

    /**
     * @return the seconds beyond the whole minutes
     */
    public int getSeconds()
    {
        return _seconds % SECONDS_PER_MINUTE;
    }

    @Override
    public int compareTo(Duration other)
    {
        return Integer.compare(_seconds, other._seconds);
    }

    @Override
    public boolean equals(Object obj)
    {
        return obj instanceof Duration && ((Duration) obj)._seconds == _seconds;
    }

    @Override
    public int hashCode()
    {
        // Returns the seconds, which equal durations share.
        return _seconds;
    }

    @Override
    public String toString()
    {
        // Zero is handled separately because the builder would otherwise yield a bare "PT", which
        // the string constructor rejects.
        if (_seconds == 0)
        {
            return "PT0S";
        }
        StringBuilder sb = new StringBuilder("PT");
        if (getHours() > 0)
        {
            sb.append(getHours()).append('H');
        }
        if (getMinutes() > 0)
        {
            sb.append(getMinutes()).append('M');
        }
        if (getSeconds() > 0)
        {
            sb.append(getSeconds()).append('S');
        }
        return sb.toString();
    }
}
