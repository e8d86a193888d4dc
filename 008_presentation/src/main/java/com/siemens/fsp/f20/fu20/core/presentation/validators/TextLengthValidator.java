package com.siemens.fsp.f20.fu20.core.presentation.validators;

import java.util.Collection;
import java.util.Iterator;

/**
 * Validates the length of the input
 */
public class TextLengthValidator implements AbstractEditorValidator {

    /** The minimum length of the text input */
    private int _minLength = 0;

    /** The maximum length of the text input */
    private int _maxLength = 0;

    /**
     * Range for the defined string length
     */
    public enum RANGE {
        /**
         * These constants let one bound be effectively unbounded: -1 means no minimum, since every
         * length is at least 0, and Integer.MAX_VALUE means no maximum.
         */
        UTMOST_MIN_VALUE(-1), UTMOST_MAX_VALUE(Integer.MAX_VALUE);

        private final int _index;

        private RANGE(int index) {
            _index = index;
        }

        /**
         * Returns an int representation of this RANGE object.
         * 
         * @return an int representation of this RANGE object.
         */
        public int index() {
            return _index;
        }
    }

    /**
     * Initializes a new instance of this class
     * 
     * @param minLength
     *            the minimum length of the text input
     * @param maxLength
     *            the maximum length of the text input
     */
    public TextLengthValidator(int minLength, int maxLength) {
        _minLength = minLength;
        _maxLength = maxLength;
    }

    /**
     * Initializes a new instance of this class
     * 
     * @param minLengthRANGE
     *            object of {@code RANGE} type.
     * @param maxLength
     *            the maximum length of the text input
     */
    public TextLengthValidator(RANGE minLengthRANGE, int maxLength) {
        _minLength = minLengthRANGE.index();
        _maxLength = maxLength;
    }

    /**
     * Initializes a new instance of this class
     * 
     * @param minLength
     *            the minimum length of the text input
     * @param maxLengthRANGE
     *            object of {@code RANGE} type.
     */
    public TextLengthValidator(int minLength, RANGE maxLengthRANGE) {
        _minLength = minLength;
        _maxLength = maxLengthRANGE.index();
    }

    /**
     * Check if the input length is between the minimum and the maximum allowed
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
    private boolean isValid(Collection<?> value) {
        // An empty collection is valid. Elements are dispatched through the Object check, so a
        // null or non-String element makes the whole collection invalid.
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
     * Verifies if the given String is between the minimum and the maximum
     * length
     * 
     * @param value
     *            the string value
     * @return true, if the String is between the minimum and the maximum length
     */
    private boolean isValid(final String value) {
        boolean result = false;

        // Both bounds are inclusive and length is counted in UTF-16 chars, not trimmed. For
        // example, a minimum of 1 rejects "" but accepts " ".
        if (value.length() >= _minLength && value.length() <= _maxLength) {
            result = true;
        }

        return result;
    }
}
