package com.siemens.fsp.f20.fu20.core.presentation.validators;

/**
 * Main interface for all data validators
 */
public interface AbstractEditorValidator {
    /**
     * Checks if the passed value is valid
     * 
     * @param value
     *            the input value
     * @return true, if valid, else false
     */
    public boolean isValid(Object value);
}
