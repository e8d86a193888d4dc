package com.siemens.fsp.epos.ll_impl.layoutparser;

import com.siemens.fsp.epos.ll.layoutparser.LayoutParseException;
import com.siemens.fsp.epos.ll.xmlparser.AttributeIterator;
import com.siemens.fsp.epos.ll_impl.xmlparser.MutableAttribute;
import com.siemens.fsp.epos.ll_impl.xmlparser.MutableAttributeListImpl;
import com.siemens.fsp.epos.ll_impl.xmlparser.Node;

import java.util.List;

class NodeCloner {

    /**
     * Creates a deep copy of the referenced area, overlays the attributes of the AreaClone
     * and replaces the suffix placeholder in the attribute values of the copy.
     * @param nodeClone the AreaClone that should have a clone of the referenceNode
     * @param referenceNode the Area referenced by the AreaClone
     * @return the cloned area
     */
    Node cloneArea(final Node nodeClone, final Node referenceNode) throws LayoutParseException {
        // The Area is deep copied so the referenenced original stays unchanged for other clones.
        final Node newNode = referenceNode.deepClone();
        // Attributes of the AreaClone overwrite equally named attributes of the copied Area.
        replaceAttributes(nodeClone, newNode);
        // This runs after the overlay, so a ChildSuffix given on the AreaClone takes precedence
        // over the Area's own.
        replaceChildSuffix(newNode);
        return newNode;
    }
    
    @SuppressWarnings("unchecked")
    private void replaceAttributes(final Node nodeClone, final Node newNode) {
        MutableAttributeListImpl cloneReferenceAttributes = (MutableAttributeListImpl) nodeClone.getAttributes();
        MutableAttributeListImpl newNodeAttributes = (MutableAttributeListImpl) newNode.getAttributes();
        newNodeAttributes.putAll(cloneReferenceAttributes);
    }
    
    private void replaceChildSuffix(final Node newNode) throws LayoutParseException {
        MutableAttributeListImpl attributes = (MutableAttributeListImpl) newNode.getAttributes();
        final String childSuffix = attributes.getAttributeValue("ChildSuffix");
        replaceSuffix(childSuffix, newNode);
    }

    private void replaceSuffix(final String suffix, final Node node) throws LayoutParseException {
        final List childNodes = node.getChildren();
        
        for (int i = 0; i < childNodes.size(); i++) {
            Node childNode = (Node) childNodes.get(i);
            // Children are handled before the node itself, so the whole subtree receives the same
            // suffix.
            replaceSuffix(suffix, childNode);
        }
        
        final MutableAttributeListImpl attributes = (MutableAttributeListImpl) node.getAttributes();
        
        final AttributeIterator attributeIterator = attributes.iterator();
        while (attributeIterator.hasNext()) {
            doReplace((MutableAttribute) attributeIterator.next(), suffix);   
        }
    }
    
    private void doReplace(final MutableAttribute attribute, final String suffix) throws LayoutParseException {
        // Only attribute values containing the placeholder % are rewritten; all others are left as
        // they are.
        if (!attribute.valueContains("%")) {
            return;
        }
        
        final AttributeValueConnector connector = new AttributeValueSuffixReplacer("%", suffix);
        connector.connect(attribute);
    }
}
