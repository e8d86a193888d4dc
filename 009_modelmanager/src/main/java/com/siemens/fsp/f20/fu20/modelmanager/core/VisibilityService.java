package com.siemens.fsp.f20.fu20.modelmanager.core;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.EventCategory;

import java.util.Collection;

/**
 * The interface for the Visibility Service
 */
public interface VisibilityService {
	//@formatter:off
    /**
     * The known name of this service. Used to identify this service.
     */
    //@formatter:on
    public final static String SERVICE_NAME = "VisibilityService";

    /**
     * Collects all non visible event categories for the given element.
     * 
     * @param elementContainer
     *            The element to examine
     * @return the non visible event categories
     */
    public Collection<EventCategory> getNonVisibleEventCategories(
            final ConfigElement elementContainer
    );

    /**
     * @return true if invisibilities exists for the subtree specified by the
     *         given element
     */
    public boolean hasVisibilityProblems(final ConfigElement elementContainer);
}
