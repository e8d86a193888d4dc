/*
 * Parses the numeric Font2Size tag attribute, with 0 when parseNumericAttr finds none, and copies
 * the result unchanged to visiting labels and buttons.
 */
package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws_impl.XwButtonImpl;
import com.siemens.fsp.epos.ws_impl.XwLabelImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

public class Font2Size extends NumericAttr
{
    private static final int DEFAULT_VALUE = 0;

    public Font2Size()
    {
        super("Font2Size");
    }

    public void parse(XWParser parser)
    {
        parseNumericAttr(parser, DEFAULT_VALUE);
    }

    public void visit(XwLabelImpl label)
    {
        label.setFont2Size(value);
    }

    public void visit(XwButtonImpl button)
    {
        button.setFont2Size(value);
    }
}
