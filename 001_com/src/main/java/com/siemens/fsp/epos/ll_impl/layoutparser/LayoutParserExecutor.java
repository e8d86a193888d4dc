package com.siemens.fsp.epos.ll_impl.layoutparser;

import com.siemens.fsp.epos.ll.LayoutParserLibrary;
import com.siemens.fsp.epos.ll.layoutparser.LayoutParseException;
import com.siemens.fsp.epos.ll.layoutparser.XmlLayoutConstants;
import com.siemens.fsp.epos.ll.xmlparser.XmlParser;
import com.siemens.fsp.epos.ll_impl.LayoutParserLibraryLogging;
import com.siemens.fsp.epos.ll_impl.xmlparser.Node;
import com.siemens.fsp.quickstep.logging.Level;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Class that contains the basis functionalities for executing/evaluating an given layout XML file for the layout
 * library.
 */
public class LayoutParserExecutor {

    /** The parser used to transform the layout elements into XmlElements. */
    private XmlParser        xmlParser = LayoutParserLibrary.createXmlParser();
    /**
     * Set to null by dispose, after which every processing method fails.
     */
    private NodeProcessor nodeProcessor;

    public LayoutParserExecutor(final NodeProcessor processor) {
        nodeProcessor = processor;
    }

    public void processGlobalNode(final Node globalDialogNode, final GlobalNodeContainer globalNodeContainer)
            throws LayoutParseException {
        nodeProcessor.processGlobalNode(globalDialogNode, globalNodeContainer);
    }

    @SuppressWarnings("unchecked")
    public void processDialogNodes(final List dialogNodes, final GlobalNodeContainer globalNodeContainer) 
            throws LayoutParseException {
        final NodeContainer dialogNodesContainer = new NodeContainer();
        
        // Dialogs are keyed by their Id attribute; a later dialog with a duplicate Id replaces the
        // earlier one in the container.
        for (int i = 0; i < dialogNodes.size(); i++) {
            final Node dialogNode = (Node) dialogNodes.get(i);
            dialogNodesContainer.put(dialogNode.getAttributeValue("Id"), dialogNode);
        }
        
        // With no dialogs the processor is not invoked at all.
        if (dialogNodes.size() > 0) {
            nodeProcessor.processDialogs(dialogNodesContainer, globalNodeContainer);
        }
    }
    
    private GlobalNodeContainer combineGlobalNodeContainer(final GlobalNodeContainer nodeContainer1, 
            final GlobalNodeContainer nodeContainer2) {
        // The second container is added last, so on a duplicate identifier its entry wins over the
        // first.
        final GlobalNodeContainer nodeContainer = new GlobalNodeContainer();
        nodeContainer.putAll(nodeContainer1);
        nodeContainer.putAll(nodeContainer2);
        return nodeContainer;
    }
    
    /**
     * 
     * @param globalCommonNode
     *            the Node representing the GlobalCommon section of the layout
     * @param globalDialogNode
     *            the Node representing the GlobalLayout section of the layout
     * @return a node container which contains all identified elements and values in both sections
     */
    public GlobalNodeContainer createCombinedContainer(final Node globalCommonNode, final Node globalDialogNode) {
        // The dialog's own global section overrides the common one because it is combined second.
        return combineGlobalNodeContainer(createGlobalNodeContainer(globalCommonNode), 
                createGlobalNodeContainer(globalDialogNode));
    }
    
    /**
     * 
     * @param layoutStream
     *            The layout input stream (XML file).
     *            This stream will be closed by this method.
     * @return
     *            the root node of the layout that was given by the layout stream.
     * @throws LayoutParseException
     *             If the layout file can not be parsed due to parse or internal errors.
     */
    public Node parseLayout(final InputStream layoutStream) throws LayoutParseException {
        // The stream is closed in every case, including when parsing throws.
        try {
            return (Node) this.xmlParser.parse(layoutStream);
        } finally {
            try {
                layoutStream.close();
            } catch (final IOException e) {
                // A failure to close only produces a warning; the parse result is still returned.
                if (LayoutParserLibraryLogging.getLogger().isLoggable(Level.WARN)) {
                    LayoutParserLibraryLogging.getLogger().logp(Level.WARN, this.getClass().getName(),
                            "parseLayout", "Layout stream could not be closed");
                }
            }
        }
    }
    
    /**
     * @param globalDialogNode
     *            the Node representing a global section of the layout
     * @return a node container which contains all identified elements and values in the GlobalSection nodes
     */
    private GlobalNodeContainer createGlobalNodeContainer(final Node globalDialogNode) {
        final GlobalNodeContainer nodeContainer = new GlobalNodeContainer();
        // A null section yields an empty container, which lets callers pass a missing global
        // section.
        if (globalDialogNode != null) {
            final List childNodes = globalDialogNode.getChildren();
            for (int i = 0; i < childNodes.size(); i++) {
                final Node childNode = (Node) childNodes.get(i);
                // DefaultValue children are stored as name/value defaults instead of identified
                // nodes, so they cannot be looked up by identifier.
                if ("DefaultValue".equals(childNode.getTagName())) {
                    cacheDefaultValue(nodeContainer, childNode);
                } else {
                    cacheIdentifiedNode(nodeContainer, childNode);
                }
            }
        }
        return nodeContainer;
    }

    private void cacheIdentifiedNode(final GlobalNodeContainer nodeContainer, final Node childNode) {
        final String identifier = childNode.getFirstOf(XmlLayoutConstants.ELEMENT_IDENTIFIERS);
        // A later node with the same identifier replaces an earlier one.
        nodeContainer.put(identifier, childNode);
        if (LayoutParserLibraryLogging.getLogger().isLoggable(Level.DEBUG)) {
            LayoutParserLibraryLogging.getLogger().logp(
                    Level.DEBUG,
                    this.getClass().getName(),
                    "cacheAttribute",
                    "cached node with identifier: " + identifier);
        }
    }

    private void cacheDefaultValue(final GlobalNodeContainer nodeContainer, final Node childNode) {
        final String attributeName = childNode.getAttributeValue("name");
        final String defaultValue = childNode.getAttributeValue("value");
        nodeContainer.addDefaultValue(attributeName, defaultValue);
        if (LayoutParserLibraryLogging.getLogger().isLoggable(Level.DEBUG)) {
            LayoutParserLibraryLogging.getLogger().logp(
                    Level.DEBUG,
                    this.getClass().getName(),
                    "cacheDefaultValue",
                    "cached defaultValue: " + attributeName + " - " + defaultValue);
        }
    }
    
    void dispose() {
        this.xmlParser = null;
        this.nodeProcessor = null;
    }
}
