package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws_impl.XwAreaImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

/**
 * The <code>BgBitmap</code> WLA.
 * 
 */
public class BackgroundBitmap
    extends StringAttr {

    /** the default value of the <code>BgBitmap</code> attribute */
    private static final String DEFAULT_VALUE = "";

    /**
     * Constructor.
     */
    public BackgroundBitmap() {
        super("BgBitmap");
    }

    /**
     * Parses the <code>BgBitmap</code> attribute.
     * 
     * @param xwParser the XWL parser
     */
    public void parse(final XWParser xwParser) {
        // Absent attribute gives the empty string, which visit treats as not set.
        parseStringAttr(xwParser, DEFAULT_VALUE);
    }

    /**
     * Visits the <code>XwArea</code> widget.
     * 
     * @param area the <code>XwArea</code> widget.
     */
    public void visit(final XwAreaImpl area) {

        // An empty value is skipped, so the area keeps whatever background bitmap it already had.
        if (value.length() > 0) {
            area.setBgBitmap(value);
        }
    }
}
