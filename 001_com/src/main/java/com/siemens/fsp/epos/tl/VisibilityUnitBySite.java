package com.siemens.fsp.epos.tl;

/**
 * Visibility unit belonging to a visibility managed by a region. The region
 * must be a site without areas.
 *
 */
public interface VisibilityUnitBySite extends VisibilityUnit {

    /**
     * Obtains the ID of the site associated with this visibility unit.
     */
    public EposObjectId getSite();

    /**
     * Indicates if this is a site without areas.
     */
    public boolean isSiteWithoutAreas();
}
