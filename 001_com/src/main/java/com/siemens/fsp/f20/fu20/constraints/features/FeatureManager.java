package com.siemens.fsp.f20.fu20.constraints.features;

import com.siemens.fsp.f20.fu20.constraints.features.fs20.custom.CustomerTextFeatureProvider;
import com.siemens.fsp.f20.fu20.constraints.features.fs20.custom.IPAddressFeatureProvider;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;

import java.util.LinkedList;
import java.util.List;

/**
 * Manager to gather ignored and derived features
 */
public class FeatureManager {

    /**
     * Gather for the given element all currently ignored features, if there's any
     *
     * @param elem - the element to check its ignored features
     * @return the list of ignored features
     */
    public List<Feature> getIgnoredFeatures(final ConfigElement elem) {
        // A fresh LinkedList per call, so the caller may modify the result without affecting later
        // calls.
        final List<Feature> ignoredFeatures = new LinkedList<>();

        // Only element types that declare the ipAddressNetworkSwitch property are checked, because
        // the provider adds that same property to the list.
        if (elem.getElementType().getProperty("ipAddressNetworkSwitch") != null) {
            getIPAddressFeatureProvider().getIgnoredFeatures(elem, ignoredFeatures);
        }

        // Empty when the type lacks ipAddressNetworkSwitch or the provider finds nothing to
        // ignore.
        return ignoredFeatures;
    }

    /**
     * Gathers for the given element all active derived features, if there's any
     *
     * @param elem - the element to check its derived features
     * @return the list of derived features
     */
    public List<Feature> getDerivedFeatures(final ConfigElement elem) {
        final List<Feature> derivedFeatures = new LinkedList<>();

        // Only elements of CustomerTextDerivableInterface are asked, since the provider reads
        // deriveCustomertext from them.
        if (elem.isInstanceOf("CustomerTextDerivableInterface")) {
            getCustomerTextChecker().getDerivedFeatures(elem, derivedFeatures);
        }

        return derivedFeatures;
    }

    /**
     * Returns a new provider on every call, so no state is kept between calls.
     */
    public FeatureProvider getIPAddressFeatureProvider() {
        return new IPAddressFeatureProvider();
    }

    private FeatureProvider getCustomerTextChecker() {
        return new CustomerTextFeatureProvider();
    }

}
