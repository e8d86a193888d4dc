package com.siemens.fsp.f20.fu20.security.identitymanagement;

/**
 * The kinds of identity containers (licences); the names are those the licence server gives them.
 * Licences are listed in this order.
 */
public enum IdentityType
{
    /** The licence of the own business channel. */
    PRIMARY,
    /** A licence of a further business channel. */
    SECONDARY,
    /** A secondary licence of the default business channel. */
    DEFAULT,
    /** A licence for the handed over projects of a business channel. */
    HANDOVER,
    /** A licence of the visualizer. */
    VISUALIZER
}
