package com.siemens.fsp.f20.fu20.core.presentation.validators;

import java.util.Collection;
import java.util.Iterator;

/**
 * This validator checks whether the values entered by the user lie within the
 * interval or not.
 */
public class IntervalValidator implements AbstractEditorValidator {
    /** The minimum value that can be entered by the user. */
    private long _minValue;

    /** The maximum value that can be entered by the user. */
    private long _maxValue;

    /**
     * Initializes a new instance of this class.
     * 
     * @param minValue
     *            minimum interval value
     * @param maxValue
     *            maximum interval value
     */
    public IntervalValidator(long minValue, long maxValue) {
        _minValue = minValue;
        _maxValue = maxValue;

    }

    /**
     * Gets the max value of the interval
     * 
     * @return the max value of the interval
     */
    public long getMaxValue() {
        return _maxValue;
    }

    /**
     * Gets the min value of the interval
     * 
     * @return the min value of the interval
     */
    public long getMinValue() {
        return _minValue;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.siemens.fsp.f20.fu20.core.presentation.validators.
     * AbstractEditorValidator#isValid(java.lang.Object)
     */
    @Override
    public boolean isValid(final Object value) {
        boolean result = false;

        // Null, empty strings, floating-point numbers and other types are all invalid.
        if (value != null) {
            if (value instanceof Collection) {
                result = isValid((Collection<?>) value);
            } else if (isInteger(value) || isPrimitiveInteger(value)) {
                // The isPrimitiveInteger check can never be true for a boxed object; only the
                // boxed types reach this branch.
                result = isValid(Long.valueOf(((Number) value).longValue()));
            } else if (value instanceof String && !((String) value).isEmpty()) {
                try {
                    // Long.valueOf rejects surrounding whitespace and decimal points, so " 5" and
                    // "5.0" are invalid. Values beyond the long range throw and count as invalid.
                    final Long parsedValue = Long.valueOf((String) value);
                    result = isValid(parsedValue);
                } catch (final NumberFormatException e) {
                    result = false;
                }
            }
        }

        return result;
    }

    /**
     * Checks if value is primitive integer type
     * 
     * @param value
     *            Object to check
     * @return true if primitive integer type
     */
    private boolean isPrimitiveInteger(final Object value) {
        return value.getClass().equals(long.class) || value.getClass().equals(int.class)
                || value.getClass().equals(short.class) || value.getClass().equals(byte.class);
    }

    /**
     * Checks if value is integer type
     * 
     * @param value
     *            Object to check
     * @return true if integer type
     */
    private boolean isInteger(final Object value) {
        return value instanceof Long || value instanceof Integer || value instanceof Short
                || value instanceof Byte;
    }

    /**
     * Verifies if the Collection<?> value is valid according the validators
     * applied to the single values in the collection.
     * 
     * @param value the value to check
     * @return true, if the collection value is valid according the validators
     *         applied to the single values in the collection.
     */
    private boolean isValid(Collection<?> value) {
        // An empty collection is valid. Each element goes through the full Object check, so nested
        // collections are validated recursively.
        boolean result = true;
        Iterator<?> valueIt = value.iterator();
        while (valueIt.hasNext()) {
            Object singleValue = valueIt.next();
            result = isValid(singleValue);
            if (!result) {
                break;
            }
        }
        return result;
    }

    /**
     * Verifies if the Long value is >= minValue and <= maxValue
     * 
     * @param value
     *            the value to verify
     * @return true, if the value is >= minValue and <= maxValue
     */
    private boolean isValid(final Long value) {
        boolean result = false;

        // If min is greater than max, no value can pass. Both bounds are inclusive.
        if (value >= getMinValue() && value <= getMaxValue()) {
            result = true;
        }
        return result;
    }

    /**
     * Sets the max value of the interval
     * 
     * @param maxValue
     *            the new max value of the interval
     */
    public void setMaxValue(long maxValue) {
        _maxValue = maxValue;
    }

    /**
     * Sets the min value of the interval
     * 
     * @param minValue
     *            the new min value of the interval
     */
    public void setMinValue(long minValue) {
        _minValue = minValue;
    }
}
