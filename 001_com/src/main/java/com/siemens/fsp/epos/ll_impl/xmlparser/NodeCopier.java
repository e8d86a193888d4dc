/*
 * Builds an independent copy of a node subtree. Attributes go through
 * MutableAttributeList.deepClone, and each child is copied recursively, depth first, into a new
 * list. Every copied node becomes a NodeImpl, whatever type the source node was.
 */
package com.siemens.fsp.epos.ll_impl.xmlparser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class NodeCopier {
    Node createCopy(Node refNode) {
        MutableAttributeList attributes = copyAttributes(refNode.getMutableAttributes());
        List childrenClones = copyChildren(refNode.getChildren());
        return new NodeImpl(refNode.getTagName(), attributes, childrenClones);
    }

    private MutableAttributeList copyAttributes(MutableAttributeList refAttributes) {
        return refAttributes.deepClone();
    }

    private List copyChildren(List children) {
        // Keeps child order, so equality with the source tree still holds.
        List childrenClones = new ArrayList(children.size());
        for (Iterator iterator = children.iterator(); iterator.hasNext();) {
            Node child = (Node)iterator.next();
            childrenClones.add(createCopy(child));
        }
        return childrenClones;
    }
}
