/*
 * Root exception type for the update module: each constructor hands an internationalized message
 * key straight to the ToolBaseException base, optionally with message properties or a cause.
 */
package com.siemens.fsp.f20.fu20.periupdate.exceptions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;

import java.util.Map;

/**
 * root exception class for PeriUpdate module
 */
public class PeriUpdateException extends ToolBaseException {

    private static final long serialVersionUID = 1L;

    /**
     * @see ToolBaseException#ToolBaseException(String)
     */
    public PeriUpdateException(String internationalMessageKey) {
        super(internationalMessageKey);
    }

    /**
     * @see ToolBaseException#ToolBaseException(String, Map)
     */
    public PeriUpdateException(String internationalMessageKey,
            Map<String, ?> internationalMessageProperties) {
        // The raw Map cast drops the wildcard type, so a map with any value type can be passed to
        // the base constructor.
        super(internationalMessageKey, (Map) internationalMessageProperties);
    }

    /**
     * @see ToolBaseException#ToolBaseException(Throwable, String)
     */
    public PeriUpdateException(Throwable cause,String internationalMessageKey) {
        // The cause comes first here, unlike the key-first constructors above.
        super(cause, internationalMessageKey);
    }
}
