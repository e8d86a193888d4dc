package com.siemens.fsp.epos.tl;

import com.siemens.fsp.quickstep.codec.Encodable;

/**
 * The visibility tag describes the hierarchy of an element up to an area if
 * available. A visibility tag is bound to an event category which is described
 * by means of an EventCategory enum.
 */
public interface VisibilityTag extends Encodable {
    public EventCategory getEventCategory();

    /**
     * Gives a tag reduced to its top hierarchy level, so tags from the same top level can be
     * compared.
     */
    public VisibilityTag stripToTopLevel();

    /**
     * Equality here ignores levels below the top of the hierarchy.
     */
    public boolean equalsByTopLevel(VisibilityTag visibilityTag);
}
