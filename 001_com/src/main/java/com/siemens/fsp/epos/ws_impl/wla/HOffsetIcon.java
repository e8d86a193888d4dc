/*
 * Parses the numeric HOffsetIcon attribute, defaulting to 0, and sets it on visiting buttons
 * through setHOffsetBitmap as the bitmap's horizontal offset.
 */
package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws_impl.XwButtonImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

public class HOffsetIcon extends NumericAttr
{
    private static final int DEFAULT_VALUE = 0;

    public HOffsetIcon()
    {
        super("HOffsetIcon");
    }

    public void parse(XWParser parser)
    {
        parseNumericAttr(parser, DEFAULT_VALUE);
    }

    public void visit(XwButtonImpl button)
    {
        button.setHOffsetBitmap(value);
    }
}
