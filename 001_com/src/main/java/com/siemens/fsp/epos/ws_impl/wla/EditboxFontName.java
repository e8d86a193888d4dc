/*
 * Reads the EditBoxFont attribute as a font name and passes it to a virtual keyboard's editbox
 * font setting.
 */
package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws_impl.XwVirtualKeyboardImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

/**
 * WLA for EditBoxFont
 *  
 */
public class EditboxFontName extends FontNameStringAttr
{
    public EditboxFontName()
    {
        super("EditBoxFont");
    }

    public void parse(XWParser xwParser)
    {
        // The raw attribute text, possibly null when absent, is handed together with the parser to
        // parseFontName, which produces the value.
        parseFontName(xwParser.getTagAttributeValue(nameAttr), xwParser);
    }

    public void visit(XwVirtualKeyboardImpl keyboard)
    {
        // Applied without a null check.
        keyboard.setEditboxFontName(value);
    }

}
