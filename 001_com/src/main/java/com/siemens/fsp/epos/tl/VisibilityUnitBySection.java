package com.siemens.fsp.epos.tl;

/**
 * Visibility unit belonging to a visibility managed by a region. The region must be a section.
 *
 */
public interface VisibilityUnitBySection extends VisibilityUnit {

    /**
     * Obtains the ID of the section associated with this visibility unit.
     */
    public EposObjectId getSection();
}
