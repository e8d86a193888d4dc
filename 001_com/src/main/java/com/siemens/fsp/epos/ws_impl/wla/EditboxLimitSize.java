/*
 * Reads EditBoxLimitSize as an integer and sets it as a virtual keyboard's input size limit.
 */
package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws_impl.XwVirtualKeyboardImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

/**
 * WLA for EditBoxLimitSize
 * 
 *
 */
public class EditboxLimitSize extends NumericAttr
{
    private static final int DEFAULT_VALUE = 0;
    
    public EditboxLimitSize()
    {
        super("EditBoxLimitSize");
    }

    public void parse(XWParser xwParser)
    {
        parseNumericAttr(xwParser, DEFAULT_VALUE);
    }
    
    public void visit(XwVirtualKeyboardImpl keyboard)
    {
        // Applied unconditionally, so a missing attribute sets the limit to the default 0.
        keyboard.setInputSizeLimit(value);
    }
}
