package com.siemens.fsp.f20.fu20.core.presentation.validators;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Locale;

/**
 * Validator for reference values representing a date
 */
public class DateValidator implements AbstractEditorValidator {

    /** Locale to be used by this validator */
    private Locale _locale = null;

    /** Format to be used to check if the value is a date */
    private DateFormat _dateFormat = null;

    /**
     * Initializes a new instance of this class. Uses default format for the
     * given locale.
     * 
     * @param locale
     *            to be used to determine the date format.
     */
    public DateValidator(Locale locale) {
        // Defaults to the LONG date style of the locale, so short numeric input such as 01.02.2020
        // fails the round-trip check unless a different format is passed.
        this(locale, DateFormat.getDateInstance(DateFormat.LONG, locale));
    }

    /**
     * Initializes a new instance of this class
     * 
     * @param locale
     *            locale to be used by this validator
     * @param dateFormat
     *            format to be used to check if the value is a date
     */
    public DateValidator(Locale locale, DateFormat dateFormat) {
        _locale = locale;
        _dateFormat = dateFormat;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isValid(final Object value) {
        boolean result = false;

        // A null value, or any type other than String and Date, is reported as invalid.
        if (value instanceof String) {
            result = isValid((String) value);
        } else if (value instanceof Date) {
            result = isValid((Date) value);
        }

        return result;
    }

    /**
     * Checks if the passed value represents a valid date. It is valid, if it
     * can be parsed by using the specified date format and formats back to the
     * same string
     * 
     * @param value
     *            the date as String
     * @return true, if valid, else false
     */
    protected boolean isValid(final String value) {
        boolean result = false;
        try {
            // parse reads only a prefix of the string and does not throw on trailing text, so the
            // format-back comparison below is what rejects such input. A null string throws
            // NullPointerException here.
            final Date date = _dateFormat.parse(value);
            if (date != null && value.equals(getFormat().format(date))) {
                result = true;
            }
        } catch (final ParseException e) {
        }

        return result;
    }

    /**
     * Checks if the passed value represents a valid date. It is valid, if it is
     * not null
     * 
     * @param value
     *            the date as Date object
     * @return true, if valid, else false
     */
    protected boolean isValid(final Date value) {
        // Any Date object is accepted without checking its range.
        return (value != null);
    }

    /**
     * Gets the locale
     * 
     * @return the locale
     */
    public Locale getLocale() {
        return _locale;
    }

    /**
     * Gets the date format
     * 
     * @return the date format
     */
    public DateFormat getFormat() {
        return _dateFormat;
    }
}
