package com.siemens.fsp.epos.is;

import com.siemens.fsp.quickstep.types.Enum;

/**
 * This is the entry operation code type for changed incidents in the IS. It is used for extracting the operation
 * from the {@link IncidentChange} structure.
 *
 */
public final class IncidentChangeMode extends Enum {

    /**
     * Indicates that the incident has been newly set.
     */
    final static public IncidentChangeMode NEW = new IncidentChangeMode("NEW",1);


    /**
     * Indicates that the incident has been changed.
     */
    final static public IncidentChangeMode CHANGED = new IncidentChangeMode("CHANGED",2);


    /**
     * Indicates that the incident has been removed.
     */
    final static public IncidentChangeMode REMOVED = new IncidentChangeMode("REMOVED",3);


    /**
     * The constructor is private, so NEW, CHANGED and REMOVED, with codes 1 to 3, are the only
     * change modes a notification query can report.
     */
    private IncidentChangeMode(String stringValue, int intValue) {
        super(stringValue,intValue);
    }

}
