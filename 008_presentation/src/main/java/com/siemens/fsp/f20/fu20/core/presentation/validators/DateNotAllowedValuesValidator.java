package com.siemens.fsp.f20.fu20.core.presentation.validators;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * This validator checks whether a date value entered by the user is a valid
 * date that is not contained in {@link #_notAllowedValues}. If the value is
 * found in this list, it is considered invalid.
 */
public class DateNotAllowedValuesValidator extends DateValidator {
    /** The values that are never accepted as valid dates. */
    private List<String> _notAllowedValues;

    public DateNotAllowedValuesValidator(Locale locale, List<String> notAllowedValues) {
        super(locale);
        _notAllowedValues = notAllowedValues;
    }

    public DateNotAllowedValuesValidator(Locale locale, DateFormat dateFormat, List<String> notAllowedValues) {
        super(locale, dateFormat);
        _notAllowedValues = notAllowedValues;
    }

    /**
     * {@inheritDoc} In the current implementation, the entered value is
     * considered to be an invalid date if it appears in
     * {@link #_notAllowedValues}
     */
    @Override
    protected boolean isValid(final String value) {
        boolean result = false;
        // Excluded strings are rejected before any parsing, so a listed value fails even if it is
        // a well-formed date. A null list here throws NullPointerException.
        if (!_notAllowedValues.contains(value)) {
            try {
                final Date date = getFormat().parse(value);
                // The round trip through the format rejects lenient parses, such as a day that
                // rolls over into the next month, and strings with extra characters after the
                // date.
                if (date != null && value.equals(getFormat().format(date))) {
                    result = true;
                }
            } catch (final ParseException e) {
            }
        }

        return result;
    }
}
