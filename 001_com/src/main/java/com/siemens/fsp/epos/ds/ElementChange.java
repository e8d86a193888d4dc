package com.siemens.fsp.epos.ds;

/**
 * Information about a changed element
 *
 */
public interface ElementChange {

    /** Return the changed element. */
    DsElement getElement();

    /** Return the change mode. */
    ChangeMode getChangeMode();
}
