package com.siemens.fsp.f20.fu20.item.exceptions;

/**
 * Specialization of an ItemException to indicate unload errors.
 *
 */
class UnloadException extends ItemException {

    /**
     * The class is package-private, so outside this package it is caught only as ItemException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Creates an instance of an item exception using a message id.
     * 
     * @param internationalMessageKey the message id
     */
    public UnloadException(String internationalMessageKey) {
        // Carries only a message key, with no properties and no cause.
        super(internationalMessageKey);
    }
}
