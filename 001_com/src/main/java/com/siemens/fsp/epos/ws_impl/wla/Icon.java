package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws_impl.XwImageImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

/**
 * Bitmap for image widgets; applying it can be switched off after parsing.
 */
public class Icon extends StringAttr
{
    private static final String DEFAULT_VALUE = "";

    /**
     * Starts enabled, so a parsed icon is applied unless setEnableIcon(false) is called before
     * visiting.
     */
    private boolean settingEnabled = true;

    public Icon()
    {
        super("Icon");
    }

    public void parse(XWParser parser)
    {
        parseStringAttr(parser, DEFAULT_VALUE);
    }

    public void visit(XwImageImpl image)
    {
        if (settingEnabled)
        {
            // An absent attribute still sets an empty bitmap name.
            image.setBitmap(value);
        }
    }

    /**
     * Enables or disables setting the parsed icon on images.
     * @param enable if true, parsed icon is set
     */
    public void setEnableIcon(boolean enable)
    {
        settingEnabled = enable;
    }
}
