package com.siemens.fsp.f20.fu20.item.exceptions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;

/**
 * The {@link OperationCancelledException} is thrown by the item when an operation was cancelled from the user.
 * 
 *
 */
public class OperationCancelledException extends ToolBaseException {
    /**
     * Extends ToolBaseException directly, so a catch of ItemException does not intercept a user
     * cancel.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Default constructor.
     */
    public OperationCancelledException() {
        // The key is a fixed literal, not an ItemResourceKeys constant.
        super("ItemOperationCancelledException");
    }
}
