/*
 * Closed set of three diagnosis topics, each a named instance pairing a display string with an
 * integer code from 1 to 3. HistoryServer.printDiagnosis takes one of them to choose what it
 * writes.
 */
package com.siemens.fsp.epos.hs;

import com.siemens.fsp.quickstep.types.Enum;

/**
 * Diagnosis Matter Enum
 */

public class DiagnosisMatter extends Enum {

    /**
     * instances for Enum.
     */
    public static final DiagnosisMatter BROWSE_SERVICES = new DiagnosisMatter("BrowseSevices", 1);
    public static final DiagnosisMatter GHBS_OBSERVERS_PORTS = new DiagnosisMatter("GHBSObserverPorts", 2);
    public static final DiagnosisMatter STATISTICS = new DiagnosisMatter("Statistics", 3);

    /**
     *
     * @param stringValue
     */
    private DiagnosisMatter(final String stringValue, final int intValue) {
        // Name and code are kept by the quickstep Enum base class.
        super(stringValue, intValue);
    }

}
