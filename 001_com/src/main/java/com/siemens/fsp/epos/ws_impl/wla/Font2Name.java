/*
 * Reads the optional Font2 tag attribute, resolves it to a font file name with parseFontName, and
 * applies it to visiting labels and buttons; a missing attribute leaves an empty string.
 */
package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws_impl.XwButtonImpl;
import com.siemens.fsp.epos.ws_impl.XwLabelImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

import java.util.Map;

public class Font2Name extends FontNameStringAttr
{
    private static final String DEFAULT_VALUE = "";

    public Font2Name()
    {
        super("Font2");
    }

    public void parse(XWParser parser)
    {
        String value = parser.getTagAttributeValue(nameAttr);
        if (value != null)
        {
            parseFontName(value, parser);
        }
        else
        {
            this.value = DEFAULT_VALUE;
        }
    }

    public void visit(XwLabelImpl label)
    {
        // An empty value means Font2 was absent, so the label keeps its own setting.
        if (!value.equals(DEFAULT_VALUE))
        {
            label.setFont2(value);
        }
    }

    public void visit(XwButtonImpl button)
    {
        // Buttons receive the value even when it is empty.
        button.setFont2(value);
    }


    public void addAttributeValue(Map allAttributes)
    {
        if (!value.equals(DEFAULT_VALUE))
        {
            allAttributes.put(nameAttr, value);
        }
    }
}
