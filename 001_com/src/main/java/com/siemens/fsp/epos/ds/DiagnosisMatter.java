/*
 * Kinds of diagnosis output that DataStore.printDiagnosis can be asked for, each a fixed instance
 * with an identifier and an integer value.
 */
package com.siemens.fsp.epos.ds;

import com.siemens.fsp.quickstep.types.Enum;

public final class DiagnosisMatter extends Enum {

    /**
     * The field NEW holds the identifier STATISTICS.
     */
    public static final DiagnosisMatter NEW
            = new DiagnosisMatter("STATISTICS", 1);             //$NON-NLS-1$

    public static final DiagnosisMatter SUMMARY
            = new DiagnosisMatter("SUMMARY", 2);                //$NON-NLS-1$

    public static final DiagnosisMatter ELEMENT_TYPES
            = new DiagnosisMatter("ELEMENT_TYPES", 3);          //$NON-NLS-1$

    public static final DiagnosisMatter PERSISTENCY
            = new DiagnosisMatter("PERSISTENCY", 4);            //$NON-NLS-1$


    private DiagnosisMatter(String newIdentifier, int newIntValue) {
        super(newIdentifier, newIntValue);
    }
}
