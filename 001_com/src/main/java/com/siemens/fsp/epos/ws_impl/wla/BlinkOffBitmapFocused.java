package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws.EnXwSelection;
import com.siemens.fsp.epos.ws_impl.XwButtonImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

/**
 * The <code>IconBlinkOffFocused</code> WLA.
 * 
 */
public class BlinkOffBitmapFocused
    extends StringAttr {

    /** the default value of the <code>IconBlinkOffFocused</code> attribute */
    private static final String DEFAULT_VALUE = "";

    /**
     * Constructor.
     */
    public BlinkOffBitmapFocused() {
        super("IconBlinkOffFocused");
    }

    /**
     * Parses the <code>IconBlinkOffFocused</code> attribute.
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
        // Set unconditionally, so an empty value still reaches the focused blink-off bitmap.
        button.setBlinkOffBitmap(EnXwSelection.FOCUSED, value);
    }
}
