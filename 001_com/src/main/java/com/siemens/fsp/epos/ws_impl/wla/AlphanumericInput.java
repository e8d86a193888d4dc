package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws_impl.XwEditboxImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

/**
 * The <code>AlphanumericInput</code> WLA.
 * 
 */
public class AlphanumericInput
    extends BooleanAttr {

    /** the default value of the <code>AlphanumericInput</code> attribute */
    private static final boolean DEFAULT_VALUE = false;

    /**
     * Constructor.
     */
    public AlphanumericInput() {
        super("AlphanumericInput");
    }

    /**
     * Parses the <code>AlphanumericInput</code> attribute.
     * 
     * @param xwParser the XWL parser.
     */
    public void parse(
            final XWParser xwParser) {
        // Absent attribute means false, so alphanumeric input is off unless stated.
        parseBooleanAttr(xwParser, DEFAULT_VALUE);
    }

    /**
     * Visits the Editbox widget.
     * 
     * @param editbox the Editbox widget.
     */
    public void visit(
            final XwEditboxImpl editbox) {
        // The parsed value is always pushed, so false also resets the editbox setting.
        editbox.setAlphanumericInput(value);
    }
}
