/*
 * Two-value browse direction, FORWARD with code 0 and BACKWARD with code 1, passed to the browse
 * service factories and to setDirection. The private constructor keeps these the only instances.
 */
package com.siemens.fsp.epos.hs;

import com.siemens.fsp.quickstep.types.Enum;

/**
 * HistoryBrowseDirection Enum
 */

public class HistoryBrowseDirection extends Enum {
    /**
     * Instances of Enum
     */

    public static final HistoryBrowseDirection FORWARD = new HistoryBrowseDirection("FORWARD", 0);
    public static final HistoryBrowseDirection BACKWARD = new HistoryBrowseDirection("BACKWARD", 1);

    /**
     * @param stringValue
     */
    private HistoryBrowseDirection(final String stringValue, final int intValue) {
        super(stringValue, intValue);
    }

}
