/*
 * Reads the boolean Masked attribute. Only true is applied to the edit box, so false or a missing
 * attribute leaves the box's current masking unchanged.
 */
package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws_impl.XwEditboxImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

public class Masked extends BooleanAttr {

    private static final boolean DEFAULT_VALUE = false;

    public Masked() {
        super("Masked");
    }

    public void parse(final XWParser xwParser) {
        parseBooleanAttr(xwParser, DEFAULT_VALUE);
    }

    public void visit(final XwEditboxImpl editbox) {
        if (value) editbox.setMasked(value);
    }
}
