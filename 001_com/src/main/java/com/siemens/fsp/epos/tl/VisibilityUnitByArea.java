package com.siemens.fsp.epos.tl;

/**
 * Visibility unit belonging to a visibility managed by a region. The region must be an area.
 *
 */
public interface VisibilityUnitByArea extends VisibilityUnit {

    /**
     * Obtains the ID of the area associated with this visibility unit.
     */
    public EposObjectId getArea();
}
