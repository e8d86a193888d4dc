/*
 * Four-value start position type for browse services: BEGINNING, END, DATETIME and ENDDISTANCE
 * with codes 0 to 3. The private constructor keeps these the only instances.
 */
package com.siemens.fsp.epos.hs;

import com.siemens.fsp.quickstep.types.Enum;

/**
 * HistoryStartPosition Enum
 */

public class HistoryStartPosition extends Enum {

    /**
     * Instances of Enum
     */
    public static final HistoryStartPosition BEGINNING = new HistoryStartPosition("BEGINNING", 0);
    public static final HistoryStartPosition END = new HistoryStartPosition("END", 1);
    public static final HistoryStartPosition DATETIME = new HistoryStartPosition("DATETIME", 2);
    public static final HistoryStartPosition ENDDISTANCE = new HistoryStartPosition("ENDDISTANCE", 3);

    /**
     * Constructor.
     *
     * @param stringValue
     * @param intValue
     */
    private HistoryStartPosition(final String stringValue, final int intValue) {
        // Name and code are kept by the quickstep Enum base class.
        super(stringValue, intValue);
    }

}
