package com.siemens.fsp.f20.fu20.core.presentation.validators;

/**
 * Validates the input of the installation name
 */
public class InstallationNameValidator implements AbstractEditorValidator {

    /**
     * Checks if the input value is a string that is not empty after trimming
     */
    @Override
    public boolean isValid(Object value) {
        if (value instanceof String) {
            // Whitespace-only names are rejected; leading or trailing spaces on a non-blank name
            // are accepted unchanged.
            if (!((String) value).trim().isEmpty()) {
                return true;
            }
        }

        return false;
    }
}
