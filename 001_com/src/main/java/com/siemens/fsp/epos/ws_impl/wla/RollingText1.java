/*
 * Reads the boolean RollingText1 attribute and applies it to the button's roll mode for text 1; it
 * is always applied, so a missing attribute sets false.
 */
package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws_impl.XwButtonImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

public class RollingText1 extends BooleanAttr {

    private static final boolean DEFAULT_VALUE = false;

    public RollingText1() {
        super("RollingText1");
    }

    public void parse(final XWParser xwParser) {
        parseBooleanAttr(xwParser, DEFAULT_VALUE);
    }

    public void visit(final XwButtonImpl button) {
        button.setRollmodeTextXML(1, value);
    }
}
