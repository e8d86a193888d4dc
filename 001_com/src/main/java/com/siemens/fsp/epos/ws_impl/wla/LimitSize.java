/*
 * Reads the numeric LimitSize attribute, which defaults to 0, and applies it to an edit box as its
 * input size limit.
 */
package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws_impl.XwEditboxImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

public class LimitSize extends NumericAttr {

    private static final int DEFAULT_VALUE = 0;

    public LimitSize() {
        super("LimitSize");
    }

    public void parse(final XWParser xwParser) {
        parseNumericAttr(xwParser, DEFAULT_VALUE);
    }

    public void visit(final XwEditboxImpl editbox) {
        editbox.setInputSizeLimit(value);
    }
}
