package com.siemens.fsp.epos.ll_impl.layoutparser;

import com.siemens.fsp.epos.ll_impl.xmlparser.MutableAttribute;
import com.siemens.fsp.epos.ll_impl.xmlparser.Node;

/**
 * Connects the attribute Value with the value of the node with id equals to the attribute of value.
 */
class AttributeValueFullReplacer implements AttributeValueConnector {

    /**
     * The order matters: getFirstOf prefers "value" over "refValue".
     */
    private static final String[] valueIdentifiers = new String[] { "value", "refValue" };

    private final NodeContainer globalNodeContainer;

    public AttributeValueFullReplacer(final NodeContainer globalNodeContainer) {
        this.globalNodeContainer = globalNodeContainer;
    }

    public MutableAttribute connect(final MutableAttribute attribute) {
        // The attribute value is used as a node id; when no such node exists, the attribute is
        // returned unchanged.
        final Node node = globalNodeContainer.get(attribute.getValue());
        if (node != null) {
            attribute.setValue(node.getFirstOf(valueIdentifiers));
        }
        return attribute;
    }

}
