package com.siemens.fsp.f20.fu20.executor.validator;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;

/**
 * An implementation reports an invalid object by throwing ToolBaseException. A normal return means
 * validation passed.
 */
public interface Validator {
    /**
     * Validate object.
     *
     * @param objectToValidate the object
     * @throws ToolBaseException  thrown, if validation failed
     */
    void validate(Object objectToValidate) throws ToolBaseException;
}
