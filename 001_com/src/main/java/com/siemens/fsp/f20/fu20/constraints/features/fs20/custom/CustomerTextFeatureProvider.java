/*
 * Reports an element's "customerText" property as derived when the element's "deriveCustomertext"
 * flag is true or when DerivedCustomerTextService finds successors for it. It never reports
 * ignored features.
 */
package com.siemens.fsp.f20.fu20.constraints.features.fs20.custom;

import com.siemens.fsp.f20.fu20.constraints.features.FeatureProvider;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.services.utils.customertext.DerivedCustomerTextService;

import java.util.List;

public class CustomerTextFeatureProvider implements FeatureProvider {

    @Override
    public void getIgnoredFeatures(ConfigElement elem, List<Feature> features) {
        // do nothing
    }

    @Override
    public void getDerivedFeatures(ConfigElement elem, List<Feature> features) {
        // The flag is unboxed in the test below, so the element must hold a Boolean under this
        // key. A null value throws NullPointerException, and successors are only looked up when
        // the flag is false.
        final Boolean derivedCustomerText = (Boolean) elem.get("deriveCustomertext");

        // customer text is derived itself or passed on to successors
        if (derivedCustomerText || !DerivedCustomerTextService.getSuccessors(elem).isEmpty()) {
            final Property customerTextProperty = elem.getElementType().getProperty("customerText");
            // The property is appended to the caller's list, so features already in it are kept.
            features.add(customerTextProperty);
        }
    }
}
