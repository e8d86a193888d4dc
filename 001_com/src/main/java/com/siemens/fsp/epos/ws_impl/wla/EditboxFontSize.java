/*
 * Reads EditBoxFontSize as an integer and sets it as a virtual keyboard's editbox font size.
 */
package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws_impl.XwVirtualKeyboardImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

/**
 * WLA for EditBoxFontSize
 * 
 *
 */
public class EditboxFontSize extends NumericAttr
{
    private static final int DEFAULT_VALUE = 0; 

    public EditboxFontSize()
    {
        super("EditBoxFontSize");
    }

    public void parse(XWParser xwParser)
    {
        parseNumericAttr(xwParser, DEFAULT_VALUE);
    }

    public void visit(XwVirtualKeyboardImpl keyboard)
    {
        // Applied unconditionally, so a missing attribute sets the size to the default 0.
        keyboard.setEditboxFontSize(value);
    }
}
