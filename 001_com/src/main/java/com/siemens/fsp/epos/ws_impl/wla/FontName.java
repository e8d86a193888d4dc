/*
 * Resolves the required Font attribute to a font file name and hands it to visiting labels,
 * buttons, editboxes, virtual keyboards and date/time selectors, and to the attribute map. The tag
 * attribute is tried first, then the global attribute DEF_Font; if neither is present, parsing
 * fails with a ParserException naming the widget.
 */
package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws.ParserException;
import com.siemens.fsp.epos.ws_impl.XwBaseDateTimeSelectorImpl;
import com.siemens.fsp.epos.ws_impl.XwButtonImpl;
import com.siemens.fsp.epos.ws_impl.XwEditboxImpl;
import com.siemens.fsp.epos.ws_impl.XwLabelImpl;
import com.siemens.fsp.epos.ws_impl.XwVirtualKeyboardImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

import java.util.Map;

public class FontName extends FontNameStringAttr
{

    public FontName()
    {
        super("Font");
    }

    public void parse(XWParser parser)
    {
        String value = parser.getTagAttributeValue(nameAttr);
        if (value == null)
        {
            // For example, a tag without Font takes the global value stored under DEF_Font.
            value = parser.getGlobalAttributeValue("DEF_"+nameAttr);
            if(value == null)
                throw new ParserException("Font Definition missed in: "+parser.getWidgetName());
        }
        // Either source may hold a logical name, so both go through the same resolution.
        parseFontName(value, parser);

    }

    public void visit(XwLabelImpl label)
    {
        label.setFont(value);
    }

    public void visit(XwButtonImpl button)
    {
        button.setFont(value);
    }

    public void visit(XwEditboxImpl editbox)
    {
        editbox.setFont(value);
    }

    public void visit(XwVirtualKeyboardImpl keyboard)
    {
        keyboard.setFontName(value);
    }

    public void visit(XwBaseDateTimeSelectorImpl selector)
    {
        selector.setFont(value);
    }

    public void addAttributeValue(Map allAttributes)
    {
        allAttributes.put(nameAttr, value);
    }
}
