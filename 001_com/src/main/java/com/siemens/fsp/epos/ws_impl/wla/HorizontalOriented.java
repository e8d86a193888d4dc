/*
 * Parses the boolean HorizontalOriented attribute, false when it is absent, and sets it on
 * visiting gauge bars, so a gauge bar without the attribute is told it is not horizontal.
 */
package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws_impl.XwGaugebarImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

public class HorizontalOriented extends BooleanAttr
{
    private static final boolean DEFAULT_VALUE = false;

    public HorizontalOriented()
    {
        super("HorizontalOriented");
    }

    public void parse(XWParser parser)
    {
        parseBooleanAttr(parser, DEFAULT_VALUE);
    }

    public void visit(XwGaugebarImpl gaugebar)
    {
        gaugebar.setHorizontalOriented(value);
    }
}
