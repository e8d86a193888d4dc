/*
 * Checks that MasterLabel.parse asks the parser for its tag value, and that when this value is a
 * key of the global dialog options, the label takes the option's value instead.
 */
package com.siemens.fsp.epos.ws_impl.wla;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.siemens.fsp.epos.ws.XwBase;
import com.siemens.fsp.epos.ws_impl.parser.GlobalDialogValuesHolder;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

import java.util.Collections;

import org.junit.jupiter.api.Test;

/**
 * Layout attributes with text values: a tag value that names a global value takes that value.
 */
class StringAttrTest
{
    @Test
    void aTagValueNamingAGlobalValueTakesTheGlobalValue()
    {
        // The parser answers only the MasterLabel key, with the name of a global value; any other
        // key gets null, and no widget is made.
        XWParser parser = new XWParser() {
            @Override
            public XwBase createWidget()
            {
                return null;
            }

            @Override
            public String getTagAttributeValue(String key)
            {
                return "MasterLabel".equals(key) ? "MainTitle" : null;
            }
        };
        GlobalDialogValuesHolder globals = new GlobalDialogValuesHolder();
        // MainTitle maps to title, so the parsed label should hold title, not MainTitle.
        globals.setGlobalDialogOptions(Collections.singletonMap("MainTitle", "title"));
        parser.setGlobalValues(globals);

        MasterLabel master = new MasterLabel();
        master.parse(parser);
        assertEquals("title", master.getValue());
    }
}
