package com.siemens.fsp.epos.ll_impl.layoutparser;

import com.siemens.fsp.epos.ll.layoutparser.LayoutParseException;
import com.siemens.fsp.epos.ll.layoutparser.XmlLayoutConstants;
import com.siemens.fsp.epos.ll_impl.xmlparser.Node;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class LayoutParserHelper {

    /**
     * Builds a map from the element identifier to the value identifier of each node in the given container.
     *
     * @param nodeContainer
     *            the container holding the nodes to map
     * @return a map of attribute names to attribute values
     * @throws LayoutParseException
     *             if the node container is null
     */
    public static Map buildAttributeMap(final NodeContainer nodeContainer) throws LayoutParseException {
        // A null container is reported as a parse error instead of a NullPointerException.
        if (nodeContainer == null) {
            throw new LayoutParseException("globalNodeContainer not set! MutableAttribute can not be connected");
        } 
        
        return getAttributeMap(nodeContainer.iterator());
    }
    
    /**
     * Gets the attributeMap for a given Iterator of nodes.
     * Nodes whose tag name equals their value identifier are skipped.
     */
    private static Map getAttributeMap(final Iterator nodesIterator) {
        final Map attributeMap = new HashMap();
        while (nodesIterator.hasNext()) {
            final Node node = (Node) nodesIterator.next();
            final String attributeName = node.getFirstOf(XmlLayoutConstants.ELEMENT_IDENTIFIERS);
            final String attributeValue = node.getFirstOf(XmlLayoutConstants.VALUE_IDENTIFIERS);

            // Nodes whose value identifier equals their own tag name are left out of the map; a
            // duplicate element identifier overwrites the earlier entry.
            if (!node.getTagName().equals(attributeValue)) {
                attributeMap.put(attributeName, attributeValue);
            }
        }
        return attributeMap;
    }

}
