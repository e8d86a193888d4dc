package com.siemens.fsp.f20.fu20.core.presentation.validators;

import java.util.Collection;

/**
 * Validator for masked fields with time
 * 
 * The valid format of the time string is hh:mm:ss, e.g. 01:20:05, 00:06:23
 */
public class TimeValidator implements AbstractEditorValidator {

    /** Index for getting the seconds part */
    private static final int SECONDS_PART_INDEX = 2;

    /** Index for getting the minutes part */
    private static final int MINUTES_PART_INDEX = 1;

    /** Index for getting the hours part */
    private static final int HOURS_PART_INDEX = 0;

    /** Separator between the hours, minutes and seconds */
    private static final String TIME_STRING_PARTS_SEPARATOR = ":";

    /** The number of parts of the time value string */
    private static final int NR_OF_TIME_STRING_PARTS = 3;

    /** The number of seconds within a minute */
    private static final int NR_OF_SECONDS_IN_MINUTE = 60;

    /** The number of minutes within hour */
    private static final int NR_OF_MINUTES_IN_HOUR = 60;

    /** The minimum allowed value for the duration */
    private long _minValue;

    /** The maximum allowed value for the duration */
    private long _maxValue;

    /**
     * Initializes a new instance of this class
     * 
     * @param minValue
     *            the minimum allowed value for the duration, [s]
     * @param maxValue
     *            the maximum allowed value for the duration, [s]
     */
    public TimeValidator(long minValue, long maxValue) {
        _minValue = minValue;
        _maxValue = maxValue;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isValid(final Object value) {
        boolean result = false;

        if (value instanceof Collection) {
            result = isValid((Collection<?>) value);
        } else if (value instanceof String) {
            result = isValid((String) value);
        }

        return result;
    }

    /**
     * Verifies if the Collection<?> value is valid according the validators
     * applied to the single values in the collection.
     * 
     * @param value
     *            the value to check
     * @return true, if the collection value is valid according the validators
     *         applied to the single values in the collection.
     */
    private boolean isValid(final Collection<?> value) {
        boolean result = true;
        for (Object singleValue : value) {
            result = isValid(singleValue);
            if (!result) {
                break;
            }
        }
        return result;
    }

    /**
     * Verifies if the input time string is in the correct format and is between
     * the minimum and the maximum limits
     * 
     * @param value
     *            the time string
     * @return true, If the input time string is in the correct format and is
     *         between the minimum and the maximum limits
     */
    private boolean isValid(final String value) {
        boolean result = false;
        int hours = 0;
        int minutes = 0;
        int seconds = 0;

        if (value.trim().length() > 0) {
            // Extra separators give a token count other than 3 and are rejected. split drops
            // trailing empty tokens, so "1:20:" also yields the wrong count.
            String[] tokens = value.split(TIME_STRING_PARTS_SEPARATOR);

            if (tokens.length == NR_OF_TIME_STRING_PARTS) {
                try {
                    hours = Integer.parseInt(tokens[HOURS_PART_INDEX]);
                    // Hours have no upper limit and no fixed width, so "100:00:00" passes this
                    // format check. Only the duration bounds below limit it. parseInt accepts a
                    // leading "+", so "+1" counts as hours.
                    result = tokens[HOURS_PART_INDEX].length() > 0 && hours >= 0;
                    if (result) {
                        minutes = Integer.parseInt(tokens[MINUTES_PART_INDEX]);
                        // Minutes and seconds must be exactly two digits. For example, "1:5:00" is
                        // rejected, while "01:05:00" is accepted.
                        result = tokens[MINUTES_PART_INDEX].length() == 2 && minutes >= 0
                                && minutes < NR_OF_MINUTES_IN_HOUR;
                        if (result) {
                            seconds = Integer.parseInt(tokens[SECONDS_PART_INDEX]);
                            result = tokens[SECONDS_PART_INDEX].length() == 2 && seconds >= 0
                                    && seconds < NR_OF_SECONDS_IN_MINUTE;
                        }
                    }
                } catch (final NumberFormatException e) {
                    result = false;
                }
            }
        }

        if (result) {
            // Computed in int before widening, so very large hour values can overflow. For
            // example, 01:20:05 gives (1*60+20)*60+5 = 4805 seconds.
            long durationInSeconds = (long) ((hours * NR_OF_MINUTES_IN_HOUR + minutes) * NR_OF_SECONDS_IN_MINUTE) + seconds;
            result = durationInSeconds >= _minValue && durationInSeconds <= _maxValue;
        }

        return result;
    }
}
