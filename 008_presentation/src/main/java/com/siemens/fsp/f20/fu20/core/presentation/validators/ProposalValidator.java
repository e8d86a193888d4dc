package com.siemens.fsp.f20.fu20.core.presentation.validators;

/**
 * Interface for validators that can propose a changed value
 */
public interface ProposalValidator extends AbstractEditorValidator {

    /**
     * Returns the new value as a string. Implementations decide how position and resolution are
     * used.
     */
    String changeValue(int position, boolean decrementValue, int resolution);
}
