/*
 * Walks a layout node tree depth-first, each node before its children, in three separate passes.
 * The first resolves attribute values, the second fills in default attributes from the global
 * container, and the third derives Left from Right. For value resolution, each attribute gets a
 * connector chosen from its name and value. The connector may rewrite the attribute in place or
 * return a different one, and the returned attributes are written back to the node after all its
 * attributes have been visited.
 */
package com.siemens.fsp.epos.ll_impl.layoutparser;

import com.siemens.fsp.epos.ll.layoutparser.LayoutParseException;
import com.siemens.fsp.epos.ll.layoutparser.XmlLayoutConstants;
import com.siemens.fsp.epos.ll.xmlparser.AttributeIterator;
import com.siemens.fsp.epos.ll.xmlparser.AttributeList;
import com.siemens.fsp.epos.ll_impl.LayoutParserLibraryLogging;
import com.siemens.fsp.epos.ll_impl.xmlparser.MutableAttribute;
import com.siemens.fsp.epos.ll_impl.xmlparser.MutableAttributeImpl;
import com.siemens.fsp.epos.ll_impl.xmlparser.MutableAttributeList;
import com.siemens.fsp.epos.ll_impl.xmlparser.MutableAttributeListImpl;
import com.siemens.fsp.epos.ll_impl.xmlparser.Node;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AttributeValueProcessor {
    /**
     * Shared because AttributeValueNoneConnector holds no state.
     */
    private static final AttributeValueNoneConnector EMPTY_CONNECTOR = new AttributeValueNoneConnector();

    void processAttributeReplacements(final Node node, final GlobalNodeContainer nodeContainer)
            throws LayoutParseException {
        doConnectAttributes(node, nodeContainer);

        final List children = node.getChildren();
        for (int i = 0; i < node.getChildren().size(); i++) {
            processAttributeReplacements((Node) children.get(i), nodeContainer);
        }
    }

    void setDefaultValueIfnotSet(final Node node, final GlobalNodeContainer nodeContainer) {
        doSetDefaultValueIfNotSet(node, nodeContainer);
        final List children = node.getChildren();
        for (int i = 0; i < node.getChildren().size(); i++) {
            setDefaultValueIfnotSet((Node) children.get(i), nodeContainer);
        }
    }

    /**
     * Entry point for the root, which has no parent and so is never converted itself.
     */
    void convertRightToLeft(final Node node) {
        convertRightToLeft(node, null);
    }

    void convertRightToLeft(final Node node, final Node parentNode) {
        doConvertRightToLeft(node, parentNode);
        final List children = node.getChildren();
        for (final Iterator iterator = children.iterator(); iterator.hasNext();) {
            final Node child = (Node) iterator.next();
            convertRightToLeft(child, node);
        }

    }

    /**
     * Adds Left = parent Width - Right - own Width; for example, parent 200, Right 10 and Width 50
     * give Left 140. Nodes without Right, and the root, are skipped. A missing or non-numeric
     * Width on either node throws NumberFormatException.
     */
    private void doConvertRightToLeft(final Node node, final Node parentNode) {
        final String attributeRight = node.getAttributeValue("Right");
        if (attributeRight == null || parentNode == null) {
            return;
        }

        final int parentWidth = Integer.parseInt(parentNode.getAttributeValue("Width"));
        final int right = Integer.parseInt(attributeRight);
        final int width = Integer.parseInt(node.getAttributeValue("Width"));
        final int left = parentWidth - right - width;
        // Right itself is not removed.
        node.addAttribute(new MutableAttributeImpl("Left", Integer.toString(left)));
    }

    /**
     * Only fills gaps: an attribute the node already has keeps its own value, even when a default
     * exists for that name.
     */
    private void doSetDefaultValueIfNotSet(final Node node, final GlobalNodeContainer nodeContainer) {
        final Map defaultValues = nodeContainer.getDefaultValues();
        for (final Iterator iterator = defaultValues.entrySet().iterator(); iterator.hasNext();) {
            final Map.Entry entry = (Map.Entry) iterator.next();
            final String attributeName = (String) entry.getKey();
            if (node.getAttribute(attributeName) == null) {
                final String defaultValue = (String) entry.getValue();
                node.addAttribute(new MutableAttributeImpl(attributeName, defaultValue));
            }
        }
    }

    private void doConnectAttributes(final Node node, final NodeContainer nodeContainer) throws LayoutParseException {
        final MutableAttributeList attributeList = node.getMutableAttributes();
        final MutableAttributeList connectedAttributeList = new MutableAttributeListImpl();
        for (final AttributeIterator iterator = attributeList.iterator(); iterator.hasNext();) {
            final MutableAttribute attribute = (MutableAttribute) iterator.next();
            final AttributeValueConnector connector = getConnector(attribute, nodeContainer, attributeList);
            final MutableAttribute connectedAttribute = connector.connect(attribute);
            connectedAttributeList.put(connectedAttribute);
            logAttributeValueProcessing(node, attribute, connectedAttribute);
        }
        // Results are written back only after the loop, so the list being iterated keeps its
        // structure while connectors run; connectors may still have changed attributes in place
        // through setValue.
        attributeList.putAll(connectedAttributeList);
    }

    /**
     * The checks run in a fixed order and the first match wins: the calcValue name, then a
     * displacement name, then a % in the value, then a value that is the key of a global node.
     */
    private AttributeValueConnector getConnector(final MutableAttribute attribute, final NodeContainer nodeContainer,
            final AttributeList attributeList) {
        if (attribute.getName().equals("calcValue")) {
            return new ArithmeticAttributeValueConnector(nodeContainer);
        }
        else if (Displacement.isDisplacement(attribute.getName())) {
            return new DisplacementConnector(nodeContainer, attributeList);
        }
        else if (attribute.valueContains("%")) {
            // Created fresh each time because the replacer keeps the first suffix it extracts and
            // would reuse it for later attributes.
            return new AttributeValueSuffixReplacer("%", null);
        }
        else if (nodeContainer.contains(attribute.getValue())) {
            final Node globalChildNode = nodeContainer.get(attribute.getValue());
            // The referenced global node already carries this very attribute, so the attribute is
            // left as is.
            if (attribute.equals(globalChildNode.getAttribute(attribute.getName()))) {
                return EMPTY_CONNECTOR;
            }
            else if (globalChildNode.hasChildren()) {
                // A referenced node with children is handled as a group.
                return new GroupAttributeValueConnector(nodeContainer);
            }
            else {
                return new AttributeValueFullReplacer(nodeContainer);
            }
        }
        else {
            return EMPTY_CONNECTOR;
        }
    }

    private void logAttributeValueProcessing(final Node node, final MutableAttribute oldAttribute,
            final MutableAttribute newAttribute) {
        // Checked first so the message string is only built when trace output is enabled.
        if (LayoutParserLibraryLogging.getLogger().isLoggable(Level.TRACE)) {
            LayoutParserLibraryLogging.getLogger().logp(
                    Level.TRACE,
                    this.getClass().getName(),
                    "doConnectAttributes",
                    "Node: " + node.getFirstOf(XmlLayoutConstants.ELEMENT_IDENTIFIERS) + "; Old {"
                            + oldAttribute.toString() + "}; New {" + newAttribute.toString() + "}");
        }
    }
}
