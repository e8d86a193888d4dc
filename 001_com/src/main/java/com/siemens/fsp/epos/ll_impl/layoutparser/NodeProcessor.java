/*
 * Runs the processing passes over parsed layout nodes by handing each one to a collaborator. The
 * global node only gets its attribute replacements, resolved against the global container. Dialogs
 * go through three passes in a fixed order: AreaClone expansion, then reference attributes, then
 * attribute replacement, default values and right-to-left conversion. Each pass covers every
 * dialog before the next one starts, so a later pass sees the clones made from areas in any
 * dialog.
 */
package com.siemens.fsp.epos.ll_impl.layoutparser;

import com.siemens.fsp.epos.ll.layoutparser.LayoutParseException;
import com.siemens.fsp.epos.ll.layoutparser.XmlLayoutConstants;
import com.siemens.fsp.epos.ll_impl.LayoutParserLibraryLogging;
import com.siemens.fsp.epos.ll_impl.xmlparser.Node;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Iterator;

public class NodeProcessor {

    private final NodeCloneProcessor nodeCloneProcessor;
    private final ReferenceAttributeProcessor refAttributeProcessor;
    private final AttributeValueProcessor attributeValueProcessor;
    
    public NodeProcessor(final NodeCloneProcessor nodeCloneProcessor, 
                         final ReferenceAttributeProcessor refAttributeProcessor,
                         final AttributeValueProcessor attributeValueProcessor) {
        this.nodeCloneProcessor = nodeCloneProcessor;
        this.refAttributeProcessor = refAttributeProcessor;
        this.attributeValueProcessor = attributeValueProcessor;
    }
    
    /**
     * No cloning, reference or default-value pass runs here; only the replacements are resolved.
     */
    void processGlobalNode(
            final Node globalNode, 
            final GlobalNodeContainer globalNodeContainer) throws LayoutParseException {
        //process all Attribute replacements
        attributeValueProcessor.processAttributeReplacements(globalNode, globalNodeContainer);
    }
    
    /**
     * Cloning goes first so that nodes copied in from referenced areas are already in the trees
     * when reference attributes are added and values are connected.
     */
    void processDialogs(
            final NodeContainer processedNodeContainer,
            final GlobalNodeContainer globalNodeContainer) throws LayoutParseException {
        //Replicating Area Clones: use all dialog nodes to find reference areas
        cloneNodes(processedNodeContainer);
        //Adding Reference Attributes
        addReferenceAttributes(processedNodeContainer);
        //Connecting Attributes
        processAttributes(processedNodeContainer, globalNodeContainer);
    }

    @SuppressWarnings("unchecked")
    private void cloneNodes(final NodeContainer processedNodeContainer) throws LayoutParseException {
        // The container is backed by a LinkedHashMap, so dialogs are visited in the order they
        // were put in.
        final Iterator nodeIterator = processedNodeContainer.iterator();
        while (nodeIterator.hasNext()) {
            final Node dialog = (Node) nodeIterator.next();
            if (LayoutParserLibraryLogging.getLogger().isLoggable(Level.DEBUG)) {
                LayoutParserLibraryLogging.getLogger().logp(
                        Level.DEBUG,
                        this.getClass().getName(),
                        "cloneNodes",
                        "Node: " + dialog.getFirstOf(XmlLayoutConstants.ELEMENT_IDENTIFIERS));
            }
            // The whole container is passed, so an AreaClone may point to an Area in any dialog.
            // The returned node is not used; replacements take effect through the children lists
            // inside the dialog's tree.
            nodeCloneProcessor.cloneAllNodeClones(dialog, processedNodeContainer);
        }
    }
    
    private void addReferenceAttributes(final NodeContainer processedNodeContainer) {
        final Iterator nodeIterator = processedNodeContainer.iterator();
        while (nodeIterator.hasNext()) {
            final Node dialog = (Node) nodeIterator.next();
            if (LayoutParserLibraryLogging.getLogger().isLoggable(Level.DEBUG)) {
                LayoutParserLibraryLogging.getLogger().logp(
                        Level.DEBUG,
                        this.getClass().getName(),
                        "addReferenceAttributes",
                        "Node: " + dialog.getFirstOf(XmlLayoutConstants.ELEMENT_IDENTIFIERS));
            }
            // Runs on trees that have already been expanded, so cloned areas get reference
            // attributes as well.
            refAttributeProcessor.addReferenceAttributes(dialog, processedNodeContainer);
        }
    }
    
    private void processAttributes(
            final NodeContainer processedNodeContainer,
            final GlobalNodeContainer globalNodeContainer) throws LayoutParseException {
        final Iterator nodeIterator = processedNodeContainer.iterator();
        while (nodeIterator.hasNext()) {
            final Node dialog = (Node) nodeIterator.next();
            if (LayoutParserLibraryLogging.getLogger().isLoggable(Level.DEBUG)) {
                LayoutParserLibraryLogging.getLogger().logp(
                        Level.DEBUG,
                        this.getClass().getName(),
                        "connectAttributes",
                        "Node: " + dialog.getFirstOf(XmlLayoutConstants.ELEMENT_IDENTIFIERS));
            }
            // Replacements run before defaults, and defaults only fill attributes that are still
            // unset, so a value connected here is not overwritten.
            attributeValueProcessor.processAttributeReplacements(dialog, globalNodeContainer);
            attributeValueProcessor.setDefaultValueIfnotSet(dialog, globalNodeContainer);
            //convert right to left is executed as a last step
            attributeValueProcessor.convertRightToLeft(dialog);
        }
    }
}
