/*
 * A tree node holding a tag name, an attribute list and a list of child nodes. The constructor
 * stores all three by reference, so the lists stay shared with whoever passed them in. getChild
 * searches the descendants depth first, using getFirstOf to find each node's identifier: the first
 * identifier attribute that is present, otherwise the tag name. Equality and hash code cover the
 * tag, the attributes and, recursively, the children.
 */
package com.siemens.fsp.epos.ll_impl.xmlparser;

import com.siemens.fsp.epos.ll.xmlparser.Attribute;
import com.siemens.fsp.epos.ll.xmlparser.AttributeList;
import com.siemens.fsp.quickstep.types.HashCodeUtil;
import com.siemens.fsp.quickstep.types.Util;

import java.util.List;

public class NodeImpl implements Node {

    private final List children;

    private final MutableAttributeList attributes;

    private String tagName;

    public NodeImpl(String tagName, MutableAttributeList attributes, List children) {
        this.tagName = tagName;
        this.attributes = attributes;
        this.children = children;
    }

    public Node deepClone() {
        NodeCopier nodeCloner = new NodeCopier();
        return nodeCloner.createCopy(this);
    }

    /**
     * Only descendants are tested, never this node. Each child is checked before its own subtree,
     * and the whole subtree is searched before the next sibling, so the first pre-order match
     * wins.
     */
    public Node getChild(String[] identifierAttributeNames, String identifer) {
        for (int i = 0; i < children.size(); i++) {
            Node childNode = (Node)children.get(i);
            if (childNode.getFirstOf(identifierAttributeNames).equals(identifer)) {
                return childNode;
            } else {
                Node foundChild = childNode.getChild(identifierAttributeNames, identifer);
                if (foundChild != null) {
                    return foundChild;
                }
            }
        }

        return null;
    }

    public void addAttribute(Attribute attribute) {
        getMutableAttributes().put(attribute);
    }

    public MutableAttributeList getMutableAttributes() {
        return this.attributes;
    }

    public Attribute getAttribute(String attributeName) {
        return this.attributes.getAtribute(attributeName);
    }

    public String getAttributeValue(String attributeName) {
        return this.attributes.getAttributeValue(attributeName);
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    /**
     * Example: names {"Id","Name"}. For a node with only Name="ok" this returns "ok". For a node
     * with neither attribute it returns the tag name.
     */
    public String getFirstOf(String[] identifierAttributeName) {
        for (int i = 0; i < identifierAttributeName.length; i++) {
            String name = this.attributes.getAttributeValue(identifierAttributeName[i]);
            if (name != null) {
                return name;
            }
        }
        return this.tagName;
    }

    /**
     * Hashing walks the whole child list recursively, so the cost grows with subtree size.
     */
    public int hashCode() {
        int result = 23;
        result = HashCodeUtil.hash(result, this.attributes);
        result = HashCodeUtil.hash(result, this.children);
        result = HashCodeUtil.hash(result, this.tagName);
        return result;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof NodeImpl) {
            NodeImpl node = (NodeImpl)o;
            return Util.compare(this.tagName, node.tagName)
                && Util.compare(this.attributes, node.attributes)
                && Util.compare(this.children, node.children);
                }
        return false;
    }
    public String getTagName() {
        return tagName;
    }

    public AttributeList getAttributes() {
        return this.attributes;
    }

    public List getChildren() {
        return this.children;
    }

    public boolean hasChildren() {
        return !this.children.isEmpty();
    }

    /**
     * Prints only the number of children, not their content, so the output stays short for deep
     * trees.
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer
        .append("Name:").append(this.tagName)
        .append(", children count:").append(this.children.size())
        .append(", MutableAttributeListImpl: ").append(this.attributes);
        return buffer.toString();
    }
}
