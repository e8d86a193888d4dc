/*
 * Reads the numeric Opacity attribute, which defaults to 255, and sets it as the background
 * opacity of the dialog's screen attributes.
 */
package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws_impl.XwDialogImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

public class Opacity extends NumericAttr {
    
    private static final int DEFAULT_VALUE = 255;

    public Opacity() {
        super("Opacity");
    }
    
    public void parse(final XWParser xwParser) {
        parseNumericAttr(xwParser, DEFAULT_VALUE);
    }
    
    public void visit(final XwDialogImpl dialog) {
        dialog.getScreenMD().getScreenAttributes().setBackgroundOpacity(value);
    }

}
