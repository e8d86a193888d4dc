/*
 * Reads the boolean RollingText attribute and passes it to the label's rolling-text setting; it is
 * always applied, so a missing attribute sets false.
 */
package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws_impl.XwLabelImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

public class RollingText extends BooleanAttr {

    private static final boolean DEFAULT_VALUE = false;

    public RollingText() {
        super("RollingText");
    }

    public void parse(XWParser xwParser) {
        parseBooleanAttr(xwParser, DEFAULT_VALUE);
    }

    public void visit(final XwLabelImpl label) {
        label.setRollingTextXML(value);
    }
}
