package com.siemens.fsp.epos.tl;

/**
 * Visibility unit belonging to a visibility managed by a region. The region must be a zone.
 *
 */
public interface VisibilityUnitByZone extends VisibilityUnit {

    /**
     * Obtains the ID of the zone associated with this visibility unit.
     */
    public EposObjectId getZone();
}
