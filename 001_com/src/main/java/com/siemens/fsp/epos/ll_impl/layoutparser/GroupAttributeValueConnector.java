/*
 * Gives an attribute child attributes taken from the group node that its value names in the node
 * container. The value is the lookup key, and each child of the found node is turned into one new
 * attribute: its name is the child's tag name, and its value is the value of the child's single
 * attribute. For example, if the value "G" maps to a node with children <A v="1"/> and <B v="2"/>,
 * the attribute gets the children A=1 and B=2.
 */
package com.siemens.fsp.epos.ll_impl.layoutparser;

import com.siemens.fsp.epos.ll.layoutparser.LayoutParseException;
import com.siemens.fsp.epos.ll.xmlparser.AttributeList;
import com.siemens.fsp.epos.ll_impl.xmlparser.MutableAttribute;
import com.siemens.fsp.epos.ll_impl.xmlparser.MutableAttributeImpl;
import com.siemens.fsp.epos.ll_impl.xmlparser.MutableAttributeList;
import com.siemens.fsp.epos.ll_impl.xmlparser.MutableAttributeListImpl;
import com.siemens.fsp.epos.ll_impl.xmlparser.Node;

import java.util.List;

/**
 * Connects an attribute whose value names a group node with the children of that group, each child becoming a child
 * attribute.
 */
class GroupAttributeValueConnector implements AttributeValueConnector {

    /**
     * Each child of a group must carry exactly this many attributes, so a child with none or with
     * two makes the parse fail.
     */
    private static final int NUMBER_OF_ATTRIBUTE = 1;

    private final NodeContainer globalNodeContainer;

    public GroupAttributeValueConnector(final NodeContainer globalNodeContainer) {
        super();
        this.globalNodeContainer = globalNodeContainer;
    }

    /** {@inheritDoc} */
    public MutableAttribute connect(final MutableAttribute attribute) throws LayoutParseException {
        final Node groupNode = this.globalNodeContainer.get(attribute.getValue());

        // When the value names no node, the attribute is returned as it was, with no child
        // attributes set.
        if (groupNode != null) {
            final AttributeList attributeList = createAttributeListForChildren(groupNode);
            // attach the group's children as child attributes of the given attribute
            attribute.setChildAttributes(attributeList);
        }

        return attribute;
    }

    @SuppressWarnings("unchecked")
    private AttributeList createAttributeListForChildren(final Node groupNode) throws LayoutParseException {
        final List children = groupNode.getChildren();
        // The list is sized to the child count, so an empty group still sets an empty list as the
        // child attributes.
        final MutableAttributeList attributeList = new MutableAttributeListImpl(children.size());
        for (int i = 0; i < children.size(); i++) {
            Node childNode = (Node) children.get(i);
            final MutableAttribute attribute = convertToAttribute(childNode);
            attributeList.put(attribute);
        }
        return attributeList;
    }

    @SuppressWarnings("unchecked")
    private MutableAttribute convertToAttribute(final Node node) throws LayoutParseException {
        AttributeList childAttributeList = node.getAttributes();
        if (childAttributeList.size() != NUMBER_OF_ATTRIBUTE) {
            throw new LayoutParseException("Child node of a group node must have one attribute only!");
        }

        // Only the value of the single attribute is kept. Its own name is dropped in favour of the
        // child's tag name, and the cast expects the list to hold MutableAttribute instances.
        final MutableAttribute attribute = (MutableAttribute) childAttributeList.iterator().next();
        return new MutableAttributeImpl(node.getTagName(), attribute.getValue());
    }

}
