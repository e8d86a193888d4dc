/*
 * Parses the numeric HOffsetText1 attribute, defaulting to 0, and passes it to visiting buttons as
 * the horizontal offset of text number 1 via setHOffsetText.
 */
package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws_impl.XwButtonImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

public class HOffsetText1 extends NumericAttr
{
    private static final int DEFAULT_VALUE = 0;

    public HOffsetText1()
    {
        super("HOffsetText1");
    }

    public void parse(XWParser parser)
    {
        parseNumericAttr(parser, DEFAULT_VALUE);
    }

    public void visit(XwButtonImpl button)
    {
        button.setHOffsetText(1, value);
    }
}
