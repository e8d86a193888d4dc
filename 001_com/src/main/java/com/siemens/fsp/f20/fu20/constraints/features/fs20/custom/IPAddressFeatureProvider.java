/*
 * Marks the "ipAddressNetworkSwitch" property as ignored unless the element leads to a non-proxy
 * panel that has a "moduleRingSwitch" value. For a router-base element, that panel is found
 * through the element's connection router. It never reports derived features.
 */
package com.siemens.fsp.f20.fu20.constraints.features.fs20.custom;

import com.siemens.fsp.f20.fu20.constraints.features.FeatureProvider;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;

import java.util.List;

/**
 * Derived / ignored features related to IP address assignment
 */
public class IPAddressFeatureProvider implements FeatureProvider {

    @Override
    public void getIgnoredFeatures(final ConfigElement elem, final List<Feature> features) {
        ConfigElement connectionElem = elem;

        // For router-base elements, the panel is read from the "connectionRouter" element, not
        // from the element itself.
        if (elem.isInstanceOf("NetworkFunctionRouterBaseElem")) {
            connectionElem = (ConfigElement) elem.get("connectionRouter");
        }

        ConfigElement panelElem = null;
        if (connectionElem != null) {
            panelElem = (ConfigElement) connectionElem.get("panel");
        }

        // For example, if "connectionRouter" is null, panelElem stays null and the property is
        // added. A proxy panel, or one without a ring-switch value, is treated the same way.
        if (panelElem == null || panelElem.isProxy() || panelElem.get("moduleRingSwitch") == null) {
            features.add(elem.getElementType().getProperty("ipAddressNetworkSwitch"));
        }
    }

    @Override
    public void getDerivedFeatures(ConfigElement elem, List<Feature> features) {
        // nothing
    }
}
