package com.siemens.fsp.f20.fu20.services.presentation.model;

import java.util.Collection;

/**
 * A {@link ModelListener} that is also told of mode changes and of caches to be cleared.
 */
public interface ModelListener2 extends ModelListener
{
    /**
     * The item mode (site, element templates, panel templates) changed.
     *
     * @param modelEvent the event with the old and the new mode
     */
    void modeChanged(ModelEvent modelEvent);

    /**
     * Everything cached about the model must be dropped.
     */
    void clearCaches();

    /**
     * Everything cached about the given panels must be dropped.
     *
     * @param panelIDs the ids of the panels
     */
    void clearCaches(Collection<Integer> panelIDs);
}
