/*
 * Reads EditBoxPattern as a character array and sets it as a virtual keyboard's editbox pattern
 * when the attribute is present.
 */
package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws_impl.XwVirtualKeyboardImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

/**
 * WLA for EditBoxPattern
 * 
 */
public class EditboxPattern extends CharArrayAttr
{
    /**
     * Null rather than an empty array, so that a missing attribute can be told apart from a given
     * one.
     */
    private static final char[] DEFAULT_VALUE = null;

    public EditboxPattern()
    {
        super("EditBoxPattern");
    }

    public void parse(XWParser xwParser)
    {
        parseCharArrayAttr(xwParser, DEFAULT_VALUE);        
    }
    
    public void visit(XwVirtualKeyboardImpl keyboard)
    {
        // With no pattern the keyboard keeps its existing editbox pattern.
        if (value != null)
        {
            keyboard.setEditboxPattern(value);            
        }
    }
}
