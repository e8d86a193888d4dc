package com.siemens.fsp.epos.ll_impl.layoutparser;

import com.siemens.fsp.epos.ll.layoutparser.LayoutParseException;
import com.siemens.fsp.epos.ll.layoutparser.XmlLayoutConstants;
import com.siemens.fsp.epos.ll_impl.LayoutParserLibraryLogging;
import com.siemens.fsp.epos.ll_impl.xmlparser.Node;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;

/**
 *
 * Class contains the main functionality to clone all necessary nodes inside
 * all dialog nodes.
 */
public class NodeCloneProcessor {
    private final NodeCloner nodeCloner = new NodeCloner();
    
    /**
     * Replaces every AreaClone node in the tree of the given node with a clone of the Area it references
     * through its RefArea attribute. The referenced Area is looked up in the dialog node container.
     * 
     * The method recursively executes itself for each of the child nodes.
     * 
     * @param node - the node to process.
     * @param dialogNodeContainer - the node container holding the dialog nodes (must contain the referenced areas)
     * 
     * @return the cloned area if the node is an AreaClone with a found reference, else the node itself.
     * @throws LayoutParseException if an attribute suffix could not be replaced
     */
    @SuppressWarnings("unchecked")
    Node cloneAllNodeClones(final Node node, final NodeContainer dialogNodeContainer) 
        throws LayoutParseException {
        // The node is replaced only when it is an AreaClone; the children of the original node are
        // still walked below.
        final Node clonedNode = cloneNode(node, dialogNodeContainer);
        final List children = node.getChildren();
        
        for (int i = 0; i < children.size(); i++) {
            final Node childNode = (Node) children.get(i);
            final Node clonedChildNode = cloneAllNodeClones(childNode, dialogNodeContainer);
            
            // Each child is swapped in place for its processed result, keeping its position in the
            // list.
            children.add(children.indexOf(childNode), clonedChildNode);
            children.remove(childNode);
            
        }
        return clonedNode;
    }

    private Node cloneNode(final Node node, final NodeContainer dialogNodeContainer)
            throws LayoutParseException {
        final String name = node.getTagName();
        if (!"AreaClone".equals(name)) {
            return node;
        }

        // The referenced Area is searched in all dialogs, not only in the dialog holding the
        // clone.
        final String refAreaId = node.getAttributeValue("RefArea");
        final Node referenceNode = getReferenceNode(refAreaId, dialogNodeContainer);
        
        // An unresolved reference is logged and the AreaClone is kept unchanged instead of failing
        // the parse.
        if (referenceNode == null) {
            if (LayoutParserLibraryLogging.getLogger().isLoggable(Level.WARN)) {
                LayoutParserLibraryLogging.getLogger().logp(Level.WARN, 
                        this.getClass().getName(), 
                        "cloneNode", 
                        "Node " + node.getTagName() + " "
                        + node.getFirstOf(XmlLayoutConstants.ELEMENT_IDENTIFIERS) 
                        + " can not be cloned! referenceNode not found "
                        + refAreaId);
            }

            return node;
        }

        final Node clonedArea = nodeCloner.cloneArea(node, referenceNode);
        
        return clonedArea;
    }
    
    private Node getReferenceNode(final String refAreaId, final NodeContainer dialogNodeContainer) 
            throws LayoutParseException {
        final Node referenceNode = dialogNodeContainer.getNode(refAreaId, "Area");
        if (referenceNode != null) {
            // Clones inside the referenced Area are resolved first, so the copy taken from it
            // already contains expanded clones.
            cloneAllNodeClones(referenceNode, dialogNodeContainer);
        }
        
        return referenceNode;
    }
}
