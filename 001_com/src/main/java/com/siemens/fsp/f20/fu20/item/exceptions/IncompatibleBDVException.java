package com.siemens.fsp.f20.fu20.item.exceptions;

import java.util.Map;

/**
 * Exception to indicate that a BDV can't be opened with the current version of the platform. This exception
 * should be created by the ItemException.createIncompatibleBDVError() method.
 *
 */
public class IncompatibleBDVException extends ItemException {

    /**
     * This class uses version 2 while its siblings use 1; a serialized form from an older build
     * will not deserialize.
     */
    private static final long serialVersionUID = 2L;

    /**
     * Constructor without an underlying cause.
     * 
     * @param internationalMessageKey ID of the international message
     * @param internationalMessageProperties message properties
     */
    IncompatibleBDVException(final String internationalMessageKey, Map<String, String> internationalMessageProperties) {
        // Both constructors are package-private, so outside this package instances come only from
        // ItemException.createIncompatibleBDVError.
        super(internationalMessageKey, internationalMessageProperties);
    }

    /**
     * Constructor with underlying cause.
     * 
     * @param cause original cause
     * @param internationalMessageKey ID of the international message
     * @param internationalMessageProperties message properties
     */
    IncompatibleBDVException(Throwable cause, final String internationalMessageKey,
            Map<String, String> internationalMessageProperties) {
        // Used when the factory is given a non-null cause; a null cause selects the constructor
        // without one.
        super(cause, internationalMessageKey, internationalMessageProperties);
    }
}
