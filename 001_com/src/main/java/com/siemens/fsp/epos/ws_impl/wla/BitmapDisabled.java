package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws.EnXwSelection;
import com.siemens.fsp.epos.ws_impl.XwButtonImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

/**
 * The <code>IconDisabled</code> WLA.
 * 
 */
public class BitmapDisabled
    extends StringAttr {

    /** the default value of the <code>IconDisabled</code> attribute */
    private static final String DEFAULT_VALUE = "";

    /**
     * Constructor.
     */
    public BitmapDisabled() {
        super("IconDisabled");
    }

    /**
     * Parses the <code>IconDisabled</code> attribute.
     * 
     * @param xwParser the XWL parser.
     */
    public void parse(
            final XWParser xwParser) {
        // Absent attribute gives the empty string.
        parseStringAttr(xwParser, DEFAULT_VALUE);
    }

    /**
     * Visits the button widget.
     * 
     * @param button the button widget.
     */
    public void visit(
            final XwButtonImpl button) {
        // Set unconditionally, so an empty value is passed to the button for the disabled state
        // too.
        button.setBitmap(EnXwSelection.DISABLED, value);
    }
}
