package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws.EnXwSelection;
import com.siemens.fsp.epos.ws_impl.XwButtonImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

/**
 * The <code>IconBlinkOffDisabled</code> WLA.
 * 
 */
public class BlinkOffBitmapDisabled
    extends StringAttr {

    /** the default value of the <code>IconBlinkOffDisabled</code> attribute */
    private static final String DEFAULT_VALUE = "";

    /**
     * Constructor.
     */
    public BlinkOffBitmapDisabled() {
        super("IconBlinkOffDisabled");
    }

    /**
     * Parses the <code>IconBlinkOffDisabled</code> attribute.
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
        // Set unconditionally, so an empty value still reaches the disabled blink-off bitmap.
        button.setBlinkOffBitmap(EnXwSelection.DISABLED, value);
    }
}
