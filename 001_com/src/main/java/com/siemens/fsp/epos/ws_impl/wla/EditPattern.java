/*
 * Reads EditPattern as a character array and sets it as an editbox's edit pattern when the
 * attribute is present.
 */
package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws_impl.XwEditboxImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

/**
 * WLA for EditPattern
 * 
 */
public class EditPattern extends CharArrayAttr
{
    /**
     * Null rather than an empty array, so that a missing attribute can be told apart from a given
     * one.
     */
    private static final char[] DEFAULT_VALUE = null;

    public EditPattern()
    {
        super("EditPattern");
    }

    public void parse(XWParser xwParser)
    {
        parseCharArrayAttr(xwParser, DEFAULT_VALUE);
    }

    public void visit(XwEditboxImpl editbox)
    {
        // With no pattern the editbox keeps whatever pattern it already has.
        if (value != null)
        {
            editbox.setEditPattern(value);                
        }
    }
}
