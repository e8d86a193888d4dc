package com.siemens.fsp.epos.tl;

/**
 * The Visibility tag for primary panels, which have no areas. In this case, the
 * primary visibility works on panels.
 *
 */
public interface VisibilityTagByPanelWithoutAreas extends VisibilityTag {
    /**
     * Used only where a panel has no areas, so the panel stands in for the area.
     */
    public EposObjectId getPanel();
}
