package com.siemens.fsp.epos.tl;

import com.siemens.fsp.quickstep.codec.Encodable;

/**
 * The visibility unit is a primary visibility unit representing a region
 * such as a zone, section, area, panel or site. It carries a secondary
 * visibility.
 *
 *
 */
public interface VisibilityUnit extends Encodable {
    /**
     * The secondary level that this primary region carries.
     */
    public SecondaryVisibility getSecondaryVisibility();

    /**
     * Returns a list of visibility event categories this visibility unit is
     * valid for.
     */
    @SuppressWarnings("PMD.ArrayIsStoredDirectly")
    public VisibilityEventCategory[] getVisibilityEventCategories();

    /**
     * Checks if a specific element is part of this visibility unit
     *
     * @return true if the element is a match, else false
     */
    public boolean matches(final VisibilityTag visibilityTag);

    /**
     * Checks if the provided metadata elementaspect matches the elementaspects
     * of the visibility unit.
     *
     * @return true if the elementaspect is a match, else false
     */
    public boolean matchesElementAspect(final VisibilityTag visibilityTag);

    /**
     * Checks if a specific visibility tag is part of this visibility unit
     * If checkEventCategory is true, the visibility unit categories are included
     * in the check.
     *
     * @return true if the element is a match, else false

     */
    public boolean matchesSecondaryVisibilityTag(final VisibilityTag visibilityTag, final boolean checkEventCategory);

    /**
     * Area, section and zone are matched as one topology triple.
     */
    public boolean matchesAreaSectionZone(EposObjectId area, EposObjectId section, EposObjectId zone);

    /**
     * Matches only panels that have no areas.
     */
    public boolean matchesPanelWithoutAreas(EposObjectId panel);

    /**
     * The highest access level granted by this unit.
     */
    public AccessLevel getMaxAccessLevel();
}
