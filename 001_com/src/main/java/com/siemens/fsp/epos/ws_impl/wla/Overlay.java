/*
 * Reads the boolean Overlay attribute. Only true marks the area as overlayed; false leaves the
 * area as it is.
 */
package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws_impl.XwAreaImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

public class Overlay extends BooleanAttr {

    private static final boolean DEFAULT_VALUE = false;

    public Overlay() {
        super("Overlay");
    }

    public void parse(final XWParser xwParser) {
        parseBooleanAttr(xwParser, DEFAULT_VALUE);
    }

    public void visit(final XwAreaImpl area) {
        if (value) area.setOverlayed();
    }
}
