/*
 * Parses the IdDecorated string attribute, defaulting to an empty string; the class declares no
 * visit method.
 */
package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws_impl.parser.XWParser;

public class IdDecorated extends StringAttr
{
    private static final String DEFAULT_VALUE = "";

    public IdDecorated()
    {
        super("IdDecorated");
    }

    public void parse(XWParser parser)
    {
        parseStringAttr(parser, DEFAULT_VALUE);
    }
}
