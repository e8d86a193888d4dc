package com.siemens.fsp.f20.fu20.item.exceptions;

import java.util.Map;

/**
 * Specialization of an ItemException to indicate locking errors.
 *
 */
class PanelLockException extends ItemException {

    /**
     * The class is package-private, so outside this package it is only seen through the
     * ItemException type.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Creates an instance of an item exception using a message id and some optional parameters.
     * 
     * @param internationalMessageKey the message id
     * @param internationalMessageProperties the message properties
     */
    public PanelLockException(String internationalMessageKey, Map<String, ?> internationalMessageProperties) {
        // Accepts a Map<String, ?> and passes it to the package-private ItemException constructor.
        super(internationalMessageKey, internationalMessageProperties);
    }
}
