package com.siemens.fsp.f20.fu20.constraints.checkers.fs20.custom.impl;

import com.siemens.fsp.f20.fu20.constraints.checkers.Checker;

/**
 * Root abstract class for all custom checkers.
 *
 */
public abstract class CustomChecker implements Checker {

    /**
     * {@inheritDoc}
     */
    public Object getAttribute( Attribute attribute ) {

        // Custom checkers expose no attributes by default.
        return null;
    }
}
