/*
 * Fills in attributes a node lacks from the node named by its RefId attribute, for every node of a
 * tree. addReferenceAttributes handles a node and then recurses into its children. For each node,
 * getReferenceNode looks the RefId up in the container by id and by the node's own tag name.
 * Before anything is copied, it resolves that reference node's own references, so chains of
 * references are filled in first. Attributes already on the node win over those of the reference
 * node. Copied values are deep clones, so the two nodes share no attribute objects.
 */
package com.siemens.fsp.epos.ll_impl.layoutparser;

import com.siemens.fsp.epos.ll_impl.LayoutParserLibraryLogging;
import com.siemens.fsp.epos.ll_impl.xmlparser.MutableAttributeList;
import com.siemens.fsp.epos.ll_impl.xmlparser.MutableAttributeListImpl;
import com.siemens.fsp.epos.ll_impl.xmlparser.Node;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;

/**
 * processes RefId attributes on a node.
 * 
 */
public class ReferenceAttributeProcessor {
    /**
     * adds all attributes from refnodes, if current node has RefId attributes
     * recursively
     */
    void addReferenceAttributes(Node node, NodeContainer dialogNodeContainer) {
        // The node is merged before its children are visited, so each child is handled with its
        // parent's attributes already filled in.
        addAttributesFromRefNode(node, dialogNodeContainer);

        List children = node.getChildren();
        for (int i = 0; i < children.size(); i++) {
            Node currentChild = (Node) children.get(i);
            addReferenceAttributes(currentChild, dialogNodeContainer);
        }
    }

    /**
     * adds attributes from reference node, if attribute is not present in
     * current node
     * 
     */
    private void addAttributesFromRefNode(Node node, NodeContainer dialogNodeContainer) {
        com.siemens.fsp.epos.ll_impl.xmlparser.Node referenceNode = getReferenceNode(node, dialogNodeContainer);
        if (referenceNode == null) {
            return;
        }

        MutableAttributeList originalAttributeList = node.getMutableAttributes();

        // Merge order matters. Example: the reference has {A=1, B=2} and the node has {RefId=x,
        // B=3}. The new list first gets A=1 and B=2, then the node's entries overwrite B with 3.
        // Putting the new list back into the node adds A=1 and leaves B=3. Keys the node already
        // had keep their place, and A is appended.
        MutableAttributeList newAttributeList = new MutableAttributeListImpl();
        newAttributeList.putAll(cloneRefAttributeList(referenceNode));
        newAttributeList.putAll(originalAttributeList);
        originalAttributeList.putAll(newAttributeList);
    }

    /**
     * clones the attributes of the reference node.
     * 
     */
    private MutableAttributeList cloneRefAttributeList(com.siemens.fsp.epos.ll_impl.xmlparser.Node referenceNode) {
        MutableAttributeList refAttributeList = referenceNode.getMutableAttributes();
        return refAttributeList.deepClone();
    }

    private com.siemens.fsp.epos.ll_impl.xmlparser.Node getReferenceNode(Node node, NodeContainer dialogNodeContainer) {
        // A node without RefId yields null, and the node is left unchanged.
        String refId = node.getAttributeValue("RefId");
        if (refId == null) {
            return null;
        }

        com.siemens.fsp.epos.ll_impl.xmlparser.Node referenceNode = dialogNodeContainer.getNode(refId, node
        .getTagName());

        if (referenceNode == null) {
            if (LayoutParserLibraryLogging.getLogger().isLoggable(Level.ERROR)) {
                LayoutParserLibraryLogging.getLogger().logp(Level.ERROR, getClass().getName(), "getReferenceNode",
                        "reference Node for refId " + refId + " not found!");
            }
        } else {
            // The reference node's own RefId is resolved first, so attributes it inherits are
            // passed on as well.
            addReferenceAttributes(referenceNode, dialogNodeContainer);
        }

        return referenceNode;
    }

}
