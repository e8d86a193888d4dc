/*
 * Holds fixed Version values for concrete checkers to compare against. Each is a static final
 * instance built once from three integers, so every checker referencing it sees the same object.
 */
package com.siemens.fsp.f20.fu20.constraints.checkers;

import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;

/**
 * Constants which are used by concrete checker implementations.
 */
public abstract class CheckerConstants {

    public static final Version HW_ADDRESS_VULNERABILITY_MIN_VERSION =
        new Version(50, 0, 0);
    public static final Version HW_ADDRESS_VULNERABILITY_MAX_VERSION =
        new Version(61, 0, 0);
    public static final Version ELEMENT_STATE_ENABLED_MAX_VERSION =
        new Version(72, 10, 0);

}
