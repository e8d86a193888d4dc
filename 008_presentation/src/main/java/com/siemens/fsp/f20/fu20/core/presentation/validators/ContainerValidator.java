package com.siemens.fsp.f20.fu20.core.presentation.validators;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * A container for validators
 */
public class ContainerValidator implements AbstractEditorValidator {

    /** Internal list of validators */
    private List<AbstractEditorValidator> _validators = new ArrayList<AbstractEditorValidator>(3);

    /**
     * Adds a validator to the list
     * 
     * @param validator
     *            validator to be added
     */
    public void addValidator(AbstractEditorValidator validator) {
        _validators.add(validator);
    }

    /**
     * Checks if the value is valid for all validators in the list
     * 
     * @param value
     *            the input value
     * @return true if the value is valid for all validators in the list
     */
    @Override
    public boolean isValid(final Object value) {
        boolean isValid = true;
        // Stops at the first validator that rejects, so later validators are never called for that
        // value. With no validators added the container accepts every value, including null.
        for (AbstractEditorValidator singleValidator : _validators) {
            if (!singleValidator.isValid(value)) {
                isValid = false;
                break;
            }
        }
        return isValid;
    }

    /**
     * Gets a list iterator for the internal container that holds validators.
     * 
     * @return A list iterator for the internal container that holds validators.
     */
    public ListIterator<AbstractEditorValidator> listIterator() {
        // The iterator works on the live internal list, so add or remove through it changes which
        // validators isValid consults.
        return _validators.listIterator();
    }
}
