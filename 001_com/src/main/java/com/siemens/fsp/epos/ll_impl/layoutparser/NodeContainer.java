package com.siemens.fsp.epos.ll_impl.layoutparser;

import com.siemens.fsp.epos.ll.layoutparser.XmlLayoutConstants;
import com.siemens.fsp.epos.ll_impl.xmlparser.Node;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Caches layout nodes by their identifier in a simple container to avoid a re-run on the whole
 * layout to search for a node.
 */
class NodeContainer {
    /**
     * A LinkedHashMap keeps insertion order, so iteration and getNode search nodes in the order
     * they were added.
     */
    private final Map identifierNodes;

    NodeContainer() {
        this.identifierNodes = new LinkedHashMap();
    }

    NodeContainer(final int capacity) {
        this.identifierNodes = new LinkedHashMap(capacity);
    }

    void put(final String identifier, final Node node) {
        // Putting an existing identifier replaces the stored node.
        this.identifierNodes.put(identifier, node);
    }
    
    void putAll(final NodeContainer nodeContainer) {
        this.identifierNodes.putAll(nodeContainer.identifierNodes);
    }

    boolean contains(final String identifier) {
        return this.identifierNodes.containsKey(identifier);
    }

    Node get(final String identifier) {
        return (Node) this.identifierNodes.get(identifier);
    }

    int size() {
        return this.identifierNodes.size();
    }
    

    /**
     * Gets a node by given nodeIdentifier and the nodeTagName
     * @param nodeIdentifier - the identifier the node must have
     * @param nodeTagName - the tag name the node must have
     * @return the matching node, or null if none was found
     */
    Node getNode(final String nodeIdentifier, final String nodeTagName) {
        // Returns the first match in insertion order when several stored nodes contain a matching
        // node.
        final Iterator iterator = this.identifierNodes.values().iterator();
        
        while (iterator.hasNext()) {
            final Node node = (Node) iterator.next();
            final Node matchedNode = getNode(node, nodeIdentifier, nodeTagName);

            if (matchedNode != null) {
                return matchedNode;
            }
        }
        return null;
    }
    
    private Node getNode(final Node node, final String nodeIdentifier, final String nodeTagName) {
        // Only the stored node itself and the child found by getChild are checked, not nodes
        // deeper in the tree.
        if (node.getTagName().equals(nodeTagName) 
                && node.getFirstOf(XmlLayoutConstants.ELEMENT_IDENTIFIERS).equals(nodeIdentifier)) {
            return node;
        } else {
            
            // A child with the right identifier but another tag name results in no match.
            final Node child = node.getChild(XmlLayoutConstants.ELEMENT_IDENTIFIERS, nodeIdentifier);
            if (child != null && child.getTagName().equals(nodeTagName)) {
                return child;
            }
        }
        return null;
    }
    
    Iterator iterator() {
        return identifierNodes.values().iterator();
    }

}
