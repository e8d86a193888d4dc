/*
 * Unchecked exception that carries only a detail message and passes it unchanged to
 * RuntimeException.
 */
package com.siemens.fsp.epos.hns;

public class UnexpectedHostException extends RuntimeException {

    private static final long serialVersionUID = 444556794872418L;

    public UnexpectedHostException(final String details) {
        super(details);
    }
}
