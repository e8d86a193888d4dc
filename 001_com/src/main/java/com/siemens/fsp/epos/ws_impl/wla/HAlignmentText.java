/*
 * Parses the HAlignmentText attribute, falling back to CENTER when it is missing, and passes the
 * alignment to visiting buttons as their text alignment.
 */
package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws.EnAlignment;
import com.siemens.fsp.epos.ws_impl.XwButtonImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

public class HAlignmentText extends AlignmentAttr
{
    private static final EnAlignment DEFAULT_VALUE = EnAlignment.CENTER;

    public HAlignmentText()
    {
        super("HAlignmentText");
    }

    public void parse(XWParser parser)
    {
        parseAlignmentAttr(parser, DEFAULT_VALUE);
    }

    public void visit(XwButtonImpl button)
    {
        button.setHAlignmentText(alignment);
    }
}
