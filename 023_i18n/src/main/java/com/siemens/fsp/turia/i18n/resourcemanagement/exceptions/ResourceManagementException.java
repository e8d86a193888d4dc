/*
 * Each constructor passes its message, its cause or both straight to a BaseException constructor
 * and stores nothing itself.
 */
package com.siemens.fsp.turia.i18n.resourcemanagement.exceptions;

import com.siemens.fsp.turia.common.exceptions.BaseException;

/**
 * ResourceManagementException for errors in the resource manager
 */
public class ResourceManagementException extends BaseException {

    private static final long serialVersionUID = 1L;

    public ResourceManagementException(Throwable cause) {
        super(cause);
    }

    public ResourceManagementException(String message) {
        // The message-only form uses the three-argument BaseException constructor, with null for
        // the last two arguments.
        super(message, null, null);

    }

    public ResourceManagementException(String message, Throwable cause) {
        super(message, cause);

    }

}
