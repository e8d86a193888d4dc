package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws_impl.XwImageImpl;
import com.siemens.fsp.epos.ws_impl.XwLabelImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

/**
 * The <code>Autosize</code> WLA.
 * 
 */
public class Autosize
    extends BooleanAttr {

    /** the default value of the <code>Autosize</code> attribute */
    private static final boolean DEFAULT_VALUE = false;

    /**
     * Constructor.
     */
    public Autosize() {
        super("Autosize");
    }

    /**
     * Parses the <code>Autosize</code> attribute.
     * 
     * @param xwParser the XWL parser.
     */
    public void parse(
            final XWParser xwParser) {
        // Absent attribute means false, applied to both label and image widgets.
        parseBooleanAttr(xwParser, DEFAULT_VALUE);
    }

    /**
     * Visits the Label widget.
     * 
     * @param label the Label widget.
     */
    public void visit(
            final XwLabelImpl label) {
        // Always set, so false also turns autosize off on the label.
        label.setAutosize(value);
    }

    /**
     * Visits the image widget.
     * 
     * @param image the image widget.
     */
    public void visit(
            final XwImageImpl image) {
        // Always set, so false also turns autosize off on the image.
        image.setAutosize(value);
    }
}
