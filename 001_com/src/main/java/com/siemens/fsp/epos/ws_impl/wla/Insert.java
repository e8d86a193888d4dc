/*
 * Parses the boolean Insert attribute, false when it is absent, and switches visiting editboxes
 * into insert mode.
 */
package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws_impl.XwEditboxImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

public class Insert extends BooleanAttr
{
    private static final boolean DEFAULT_VALUE = false;

    public Insert()
    {
        super("Insert");
    }

    public void parse(XWParser parser)
    {
        parseBooleanAttr(parser, DEFAULT_VALUE);
    }

    public void visit(XwEditboxImpl editbox)
    {
        // Only true is forwarded, so a false value never turns insert mode off.
        if (value)
        {
            editbox.setInsertMode(value);
        }
    }
}
