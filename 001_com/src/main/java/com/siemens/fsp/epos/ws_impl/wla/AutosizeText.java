package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws_impl.XwLabelImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

/**
 * The <code>AutosizeText</code> WLA.
 * 
 */
public class AutosizeText
    extends BooleanAttr {

    /** the default value of the
     * <code>AutosizeText</code> attribute */
    private static final boolean DEFAULT_VALUE = false;

    /**
     * Constructor.
     */
    public AutosizeText() {
        super("AutosizeText");
    }

    /**
     * Parses the <code>AutosizeText</code> attribute.
     * 
     * @param xwParser the XWL parser.
     */
    public void parse(
            final XWParser xwParser) {
        // Absent attribute means false.
        parseBooleanAttr(xwParser, DEFAULT_VALUE);
    }

    /**
     * Visits the Label widget.
     * 
     * @param label the Label widget.
     */
    public void visit(
            final XwLabelImpl label) {
        // Always set, so a missing attribute explicitly turns text autosizing off.
        label.setAutosizeText(value);
    }
}
