package com.siemens.fsp.epos.tl;

/**
 * The Visibility tag for primary areas. It specifies the topology for an
 * element by area, section and zone.
 *
 */
public interface VisibilityTagByAreaSectionZone extends VisibilityTag {
    /**
     * Area, section and zone together place the element in the primary topology.
     */
    public EposObjectId getArea();

    public EposObjectId getSection();

    public EposObjectId getZone();
}
