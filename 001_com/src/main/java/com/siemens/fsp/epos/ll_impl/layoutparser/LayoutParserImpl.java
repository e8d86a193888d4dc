package com.siemens.fsp.epos.ll_impl.layoutparser;

import com.siemens.fsp.epos.ll.layoutparser.LayoutObjectBuilder;
import com.siemens.fsp.epos.ll.layoutparser.LayoutParseException;
import com.siemens.fsp.epos.ll.layoutparser.LayoutParser;
import com.siemens.fsp.epos.ll.layoutparser.XmlLayoutConstants;
import com.siemens.fsp.epos.ll.xmlparser.XmlElement;
import com.siemens.fsp.epos.ll_impl.LayoutParserLibraryLogging;
import com.siemens.fsp.epos.ll_impl.xmlparser.Node;
import com.siemens.fsp.quickstep.logging.Level;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Home-brewn implementation for the LayoutParser.
 */
public class LayoutParserImpl implements LayoutParser {

    /** The executor used to execute the layout parsing. */
    private LayoutParserExecutor layoutParserExecutor;

    /**
     * Creates a layout parser.
     * @param layoutParserExecutor
     *            a LayoutParserExecutor used to execute the layout parsing
     */
    public LayoutParserImpl(final LayoutParserExecutor layoutParserExecutor) {
        super();
        this.layoutParserExecutor = layoutParserExecutor;
    }

    /** {@inheritDoc} */
    public LayoutObjectBuilder parseDialogLayout(final InputStream layoutInputStream, final XmlElement mainGlobalElement)
            throws LayoutParseException {
        // A null stream is logged and rejected before the executor is used.
        if (layoutInputStream == null) {
            if (LayoutParserLibraryLogging.getLogger().isLoggable(Level.ERROR)) {
                LayoutParserLibraryLogging.getLogger().logp(
                        Level.ERROR,
                        this.getClass().getName(),
                        "parseDialogLayout",
                        "No input stream available");
            }

            throw new LayoutParseException("InputStream is null.");
        }

        /* 1) parse layout file
         * 
         * The parse should return the root node and it's childs
         * Afterwards the Global section can be extracted.
         */
        final Node rootNode = layoutParserExecutor.parseLayout(layoutInputStream);
        // The Global section may be absent, in which case globalNode is null.
        final Node globalNode = rootNode.getChild(XmlLayoutConstants.ELEMENT_IDENTIFIERS, "Global");
        
        // The main global element is cast to Node, so it must come from this parser;
        // parseGlobalLayout passes null for it.
        final GlobalNodeContainer globalNodeContainer
            = layoutParserExecutor.createCombinedContainer((Node) mainGlobalElement, globalNode);
        
        if (globalNode != null) {
            layoutParserExecutor.processGlobalNode(globalNode, globalNodeContainer);
        }
        
        /*
         * 2) Choose dialog nodes from the root node
         */
        final List layoutDialogs = new ArrayList(rootNode.getChildren());
        // Removing the global node from a copy keeps rootNode's own children untouched, so the
        // builder below still receives them all.
        layoutDialogs.remove(globalNode);
        layoutParserExecutor.processDialogNodes(layoutDialogs, globalNodeContainer);
        
        // The returned element list includes the global node as well as the dialogs.
        return new LayoutObjectBuilderImpl(globalNode, rootNode.getChildren());
    }

    /** {@inheritDoc} */
    public LayoutObjectBuilder parseGlobalLayout(final InputStream layoutInputStream) throws LayoutParseException {
        return parseDialogLayout(layoutInputStream, null);
    }

}
