package com.siemens.fsp.f20.fu20.core.presentation.validators;

/**
 * Class to validate a value when floating point number is shown as integer
 * value, e.g. 1,4 as 14000 (multiplied by 10000)
 */
public class IntervalFloatAsIntegerValidator extends IntervalValidator {

    /**
     * Number of characters expected after the dot
     */
    private static final int CHARS_AFTER_DOT = 4;

    /**
     * Regexp to match that string has only one dot
     */
    private static final String REGEX_ONLY_ONE_DOT = "\\d*\\.\\d*";

    /**
     * Sets interval min and max values
     * 
     * @param minValue
     * @param maxValue
     */
    public IntervalFloatAsIntegerValidator(long minValue, long maxValue) {
        super(minValue, maxValue);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.siemens.fsp.f20.fu20.core.presentation.validators.IntervalValidator
     * #isValid(java.lang.Object)
     */
    @Override
    public boolean isValid(Object value) {
        // If a number with a dot was entered, check its format first
        if (value instanceof String && ((String) value).matches(REGEX_ONLY_ONE_DOT)) {
            // The regex accepts digits only, with no sign, so negative decimals never take this
            // branch and fall through to a failing parse.
            String val = value.toString();
            // if exactly 4 characters follow the dot
            if (val.indexOf('.') == val.length() - CHARS_AFTER_DOT - 1) {
                // Remove dot and check if it's valid
                return super.isValid(value.toString().replace(".", ""));
            } else {
                // A dot in any other place is rejected. For example, "1.4" is not accepted; it has
                // to be written as "1.4000".
                return false;
            }
        } else {
            // Values without a dot are treated as already scaled, so "14000" and "1.4000" are
            // checked against the same bounds.
            return super.isValid(value);
        }

    }

}
