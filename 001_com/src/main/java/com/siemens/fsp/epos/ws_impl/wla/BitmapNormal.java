package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws.EnXwSelection;
import com.siemens.fsp.epos.ws_impl.XwButtonImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

/**
 * The <code>IconNormal</code> WLA.
 * 
 */
public class BitmapNormal
    extends StringAttr {

    /** the default value of the <code>IconNormal</code> attribute */
    private static final String DEFAULT_VALUE = "";

    /**
     * Constructor.
     */
    public BitmapNormal() {
        super("IconNormal");
    }

    /**
     * Parses the <code>IconNormal</code> attribute.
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
        // Set unconditionally, so an empty value still reaches the normal-state bitmap.
        button.setBitmap(EnXwSelection.NORMAL, value);
    }
}
