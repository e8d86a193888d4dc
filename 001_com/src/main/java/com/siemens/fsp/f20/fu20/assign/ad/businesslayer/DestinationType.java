package com.siemens.fsp.f20.fu20.assign.ad.businesslayer;

/**
 * The destination tree of the assign dialog.
 */
public enum DestinationType
{
    /** The destinations. */
    MAIN,
    /** The sub destinations of a double assignment. */
    SUB
}
