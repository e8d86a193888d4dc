package com.siemens.fsp.f20.fu20.constraints.features;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;

import java.util.List;

/**
 * Interface to implement in order to check if a feature of an element is ignored,
 * e.g. a derived feature (read-only) or a disabled feature (ignored)
 */
public interface FeatureProvider {

    /**
     * Get the ignored features, if there's any
     *
     * @param elem     the element to look for its ignored features
     * @param features the already found ignored features
     */
    void getIgnoredFeatures(ConfigElement elem, List<Feature> features);

    /**
     * Get the derived features, if there's any
     *
     * @param elem     the element to look for its derived features
     * @param features the already found derived features
     */
    void getDerivedFeatures(ConfigElement elem, List<Feature> features);

}
