package com.siemens.fsp.f20.fu20.assign.ad.businesslayer;

/**
 * What the business layer selects itself when a source element is selected.
 */
public enum CalculationType
{
    /** Nothing is selected. */
    NONE,
    /** The first active type is selected. */
    FIRST_ACTIVE
}
