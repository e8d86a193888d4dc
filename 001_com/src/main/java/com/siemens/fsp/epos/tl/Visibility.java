package com.siemens.fsp.epos.tl;

import com.siemens.fsp.quickstep.codec.Encodable;

/**
 * Visibility object that holds a set of visibility units together with
 * the primary hosts and panel IDs.
 *
 *
 */
public interface Visibility extends Encodable {
    public VisibilityUnit[] getVisibilityUnits();

    public int[] getPrimaryHosts();

    public int[] getPrimaryPanelIds();

    /**
     * Returns a visibility narrowed to the given panel ID.
     */
    public Visibility getReducedVisibility(final int panelId);

    public boolean matches(final VisibilityTag visibilityTag);

    /**
     * Determines if the eventCategory matches an aspect (ALARM, TECHNICAL, etc.)
     * of this visibility.
     */
    public boolean matchesElementAspect(final VisibilityTag visibilityTag);

    /**
     * The flag decides whether the event category of the tag takes part in the match.
     */
    public boolean matchesSecondaryVisibilityTag(final VisibilityTag visibilityTag, boolean includeVisibilityEventCategory);

    /**
     * Area, section and zone are compared as one primary topology triple.
     */
    public boolean matchesAreaSectionZone(EposObjectId area, EposObjectId section, EposObjectId zone);

    public boolean matchesPanelWithoutAreas(EposObjectId panel);

    /**
     * The highest access level over this visibility's units.
     */
    public AccessLevel getMaxAccessLevel();

    public AccessLevel getElementMaxAccessLevel(EposElementInfo elementInfo);
}
