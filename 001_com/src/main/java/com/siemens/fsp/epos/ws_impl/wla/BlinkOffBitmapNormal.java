package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws.EnXwSelection;
import com.siemens.fsp.epos.ws_impl.XwButtonImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

/**
 * The <code>IconBlinkOffNormal</code> WLA.
 * 
 */
public class BlinkOffBitmapNormal
    extends StringAttr {

    /** the default value of the <code>IconBlinkOffNormal</code> attribute */
    private static final String DEFAULT_VALUE = "";

    /**
     * Constructor.
     */
    public BlinkOffBitmapNormal() {
        super("IconBlinkOffNormal");
    }

    /**
     * Parses the <code>IconBlinkOffNormal</code> attribute.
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
        // Set unconditionally, so an empty value still reaches the normal blink-off bitmap.
        button.setBlinkOffBitmap(EnXwSelection.NORMAL, value);
    }
}
