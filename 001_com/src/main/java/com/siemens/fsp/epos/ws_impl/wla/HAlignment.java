/*
 * Parses the HAlignment attribute, defaulting to LEFT, and applies it to labels as text alignment
 * and to editboxes as a numeric flag in the edit field attributes.
 */
package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws.EnAlignment;
import com.siemens.fsp.epos.ws_impl.XwEditboxImpl;
import com.siemens.fsp.epos.ws_impl.XwLabelImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

public class HAlignment extends AlignmentAttr
{
    private static final EnAlignment DEFAULT_VALUE = EnAlignment.LEFT;

    public HAlignment()
    {
        super("HAlignment");
    }

    public void parse(XWParser parser)
    {
        parseAlignmentAttr(parser, DEFAULT_VALUE);
    }

    public void visit(XwLabelImpl label)
    {
        label.setTextAlignment(alignment);
    }

    /** sets alignment flag in editbox (1 = center, 3 = right) */
    public void visit(XwEditboxImpl editbox)
    {
        // LEFT, the default, sets no flag, so the editbox keeps the horizontal alignment it
        // already had.
        if (EnAlignment.CENTER.equals(alignment))
        {
            editbox.getIEditFieldMD().getAttributes().setHAlign(1);
        }
        else
        if (EnAlignment.RIGHT.equals(alignment))
        {
            editbox.getIEditFieldMD().getAttributes().setHAlign(3);
        }
    }
}
