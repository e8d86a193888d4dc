/*
 * Parses the numeric HOffset attribute with 0 as the fallback and applies the same value as the
 * horizontal offset of visiting labels and editboxes.
 */
package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws_impl.XwEditboxImpl;
import com.siemens.fsp.epos.ws_impl.XwLabelImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

public class HOffset extends NumericAttr
{
    private static final int DEFAULT_VALUE = 0;

    public HOffset()
    {
        super("HOffset");
    }

    public void parse(XWParser parser)
    {
        parseNumericAttr(parser, DEFAULT_VALUE);
    }

    public void visit(XwLabelImpl label)
    {
        label.setHOffset(value);
    }

    /** sets x-offset of editbox */
    public void visit(XwEditboxImpl editbox)
    {
        editbox.setHOffset(value);
    }
}
