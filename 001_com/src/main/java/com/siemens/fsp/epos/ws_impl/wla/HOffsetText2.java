/*
 * Parses the numeric HOffsetText2 attribute, defaulting to 0, and passes it to visiting buttons as
 * the horizontal offset of text number 2 via setHOffsetText.
 */
package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws_impl.XwButtonImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

public class HOffsetText2 extends NumericAttr
{
    private static final int DEFAULT_VALUE = 0;

    public HOffsetText2()
    {
        super("HOffsetText2");
    }

    public void parse(XWParser parser)
    {
        parseNumericAttr(parser, DEFAULT_VALUE);
    }

    public void visit(XwButtonImpl button)
    {
        button.setHOffsetText(2, value);
    }
}
