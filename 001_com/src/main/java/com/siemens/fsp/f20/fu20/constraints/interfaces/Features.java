package com.siemens.fsp.f20.fu20.constraints.interfaces;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;

import java.util.Collection;

/**
 * The result may be empty when an element has no derived or ignored features.
 */
public interface Features {
    /**
     * Get the derived features, if there's any
     *
     * @param configElement - the element to look for its derived features
     * @return collection of found derived features
     */
    Collection<Feature> getDerivedFeatures(ConfigElement configElement);

    /**
     * Get the ignored features, if there's any
     *
     * @param configElement - the element to look for its ignored features
     * @return collection of found ignored features
     */
    Collection<Feature> getIgnoredFeatures(ConfigElement configElement);
}
