/*
 * Node container that also holds default attribute values by name, which AttributeValueProcessor
 * adds to nodes lacking them.
 */
package com.siemens.fsp.epos.ll_impl.layoutparser;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class GlobalNodeContainer extends NodeContainer {
    private Map defaultValues = new HashMap();

    void addDefaultValue(final String attributeName, final String defaultValue) {
        defaultValues.put(attributeName, defaultValue);
    }

    Map getDefaultValues() {
        return Collections.unmodifiableMap(defaultValues);
    }

    void putAll(final NodeContainer nodeContainer) {
        super.putAll(nodeContainer);
        if (nodeContainer instanceof GlobalNodeContainer) {
            // Merging another global container also copies its defaults, overwriting any default
            // with the same attribute name.
            defaultValues.putAll(((GlobalNodeContainer) nodeContainer).defaultValues);
        }
    }

}
