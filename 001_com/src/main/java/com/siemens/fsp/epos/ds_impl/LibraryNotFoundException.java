package com.siemens.fsp.epos.ds_impl;

/**
 * Thrown when a native library that a checker needs cannot be loaded.
 */
public class LibraryNotFoundException extends Exception {

    /**
     * Fixed serialization id; keep it while compatible.
     */
    private static final long serialVersionUID = 1L;

    public LibraryNotFoundException(String message) {
        super(message);
    }
}
