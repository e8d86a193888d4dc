/*
 * Base class for font attributes whose string must end up as a font file name, recognised by
 * containing a dot. parseFontName takes such a name directly. Otherwise it looks the string up in
 * the parser's global dialog values and follows at most two logical names before failing with
 * ParserException.
 */
package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws.ParserException;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

public abstract class FontNameStringAttr extends WidgetLayoutAttribute
{
    /**
     * Holds the resolved font file name after parseFontName succeeds; subclasses pass it on in
     * their visit methods.
     */
    protected String value;

    public FontNameStringAttr(String nameAttr)
    {
        super(nameAttr);
    }

    protected final void parseFontName(final String strValue, final XWParser parser)
    {
        if (strValue.indexOf(".") >= 0)      // already a font file name
        {
            value = strValue;
        }
        else
        {
            // get font name from global value
            String fontname = (String) parser.getGlobalDialogValuesHolder().getGlobalValue(strValue);
            if (fontname == null)
            {
                throw new ParserException("Font for logical fontName missed: "+strValue);
            }
            else if (fontname.indexOf(".") >= 0)
            {
                // font name is already in correct format
                value = fontname;
            }
            else
            {
                // font name might be a logical name, again
                fontname = (String) parser.getGlobalDialogValuesHolder().getGlobalValue(fontname);
                // Example: "Small" maps to "Base", which must map to a dotted name such as
                // "a.ttf"; a third logical level is rejected.
                if (fontname == null || fontname.indexOf(".") < 0)
                {
                    throw new ParserException("Font for logical fontName missed");
                }
                value = fontname;
            }
        }
    }

}
