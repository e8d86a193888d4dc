package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws_impl.XwGaugebarImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

/**
 * The <code>BitmapSlider</code> WLA.
 * 
 */
public class BitmapSlider
    extends StringAttr {

    /** the default value of the <code>BitmapSlider</code> attribute */
    private static final String DEFAULT_VALUE = "";

    /**
     * Constructor.
     */
    public BitmapSlider() {
        super("BitmapSlider");
    }

    /**
     * Parses the <code>BitmapSlider</code> attribute.
     * 
     * @param xwParser the XWL parser.
     */
    public void parse(
            final XWParser xwParser) {
        // Absent attribute gives the empty string, which visit treats as not set.
        parseStringAttr(xwParser, DEFAULT_VALUE);
    }

    /**
     * Visits the gauge bar widget.
     * 
     * @param gaugebar the gauge bar widget.
     */
    public void visit(
            final XwGaugebarImpl gaugebar) {

        // Unlike the button bitmaps, an empty value is skipped here, keeping the gauge bar's
        // current slider bitmap.
        if (value.length() > 0) {
            gaugebar.setSliderBitmap(value);
        }
    }
}
