package com.siemens.fsp.epos.tl;

/**
 * Visibility unit belonging to a visibility managed by a region. The region
 * must be a panel without areas.
 *
 */
public interface VisibilityUnitByPanel extends VisibilityUnit {

    /**
     * Obtains the ID of the panel associated with this visibility unit.
     */
    public EposObjectId getPanel();

    /**
     * Indicates if this is a panel without areas.
     */
    public boolean isPanelWithoutAreas();
}
