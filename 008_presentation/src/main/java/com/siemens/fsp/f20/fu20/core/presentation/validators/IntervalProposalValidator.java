package com.siemens.fsp.f20.fu20.core.presentation.validators;

/**
 * This validator checks whether the values entered by the user lie within the
 * interval or not.
 */
public class IntervalProposalValidator extends IntervalValidator implements ProposalValidator {

    /** Value to be changed while user clicks on arrow buttons */
    private long _valueToChange = 0;

    /**
     * Initializes a new instance of this class.
     * 
     * @param minValue
     *            minimum interval value
     * @param maxValue
     *            maximum interval value
     * @param valueToChange
     *            initial value to be changed by clicking the arrow buttons
     * 
     */
    public IntervalProposalValidator(long minValue, long maxValue, long valueToChange) {
        super(minValue, maxValue);
        _valueToChange = valueToChange;
    }

    /**
     * Sets the value to be changed when clicking arrow buttons
     * 
     * @param valueToChange
     *            value to be changed when clicking arrow buttons
     */
    public void setValueToChange(long valueToChange) {
        _valueToChange = valueToChange;
    }

    @Override
    public String changeValue(int position, boolean decrementValue, int resolution) {
        if (decrementValue) {
            // The arithmetic can overflow at the long limits before clamping. The position
            // argument is ignored.
            _valueToChange -= resolution;
        } else {
            _valueToChange += resolution;
        }

        // checking if the incremented/decremented value is valid
        if (_valueToChange > getMaxValue()) {
            // clamp to the maximum of the interval
            _valueToChange = getMaxValue();
        } else if (_valueToChange < getMinValue()) {
            // clamp to the minimum of the interval
            _valueToChange = getMinValue();
        }

        return String.valueOf(_valueToChange);
    }
}
