package com.siemens.fsp.epos.ds;

import com.siemens.fsp.quickstep.loader.QuickletException;

/**
 * This Exception is only used as internal signal.
 * We want to stop the deserialisation instantly at this point.
 * 
 */
public class RestartDeserializationException extends QuickletException {

    /**
     * The serialVersionUID number.
     */
    private static final long serialVersionUID = 1912130149132181235L;

}
