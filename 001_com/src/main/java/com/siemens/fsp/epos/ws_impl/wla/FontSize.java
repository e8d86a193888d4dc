/*
 * Parses the numeric FontSize tag attribute with 0 as the fallback and copies it to each visiting
 * widget that takes a font size: labels, buttons, editboxes, virtual keyboards and date/time
 * selectors.
 */
package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws_impl.XwBaseDateTimeSelectorImpl;
import com.siemens.fsp.epos.ws_impl.XwButtonImpl;
import com.siemens.fsp.epos.ws_impl.XwEditboxImpl;
import com.siemens.fsp.epos.ws_impl.XwLabelImpl;
import com.siemens.fsp.epos.ws_impl.XwVirtualKeyboardImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

public class FontSize extends NumericAttr
{
    private static final int DEFAULT_VALUE = 0;

    public FontSize()
    {
        super("FontSize");

    }

    public void parse(XWParser parser)
    {
        // When the tag omits FontSize, the 0 fallback is what each widget setter receives.
        parseNumericAttr(parser, DEFAULT_VALUE);
    }

    public void visit(XwLabelImpl label)
    {
        label.setFontSize(value);
    }

    public void visit(XwButtonImpl button)
    {
        button.setFontSize(value);
    }

    public void visit(XwEditboxImpl editbox)
    {
        editbox.setFontSize(value);
    }

    public void visit(XwVirtualKeyboardImpl keyboard)
    {
        keyboard.setFontSize(value);
    }

    public void visit(XwBaseDateTimeSelectorImpl selector)
    {
        selector.setFontSize(value);
    }
}
