/*
 * Reads the Left and Top attributes into a position rectangle whose width and height are 0 and
 * hands it to the virtual keyboard, which creates itself there. Left, Top and Rect are also
 * exposed in the shared attribute map.
 */
package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws.Rectangle;
import com.siemens.fsp.epos.ws_impl.XwVirtualKeyboardImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

import java.util.Map;

public class KeyboardPosition extends NumericAttr {

    private static final int DEFAULT_VALUE = 0;

    private int x;
    private int y;
    private Rectangle rectPosAndSize;

    public KeyboardPosition() {
        super("");
    }

    public void parse(final XWParser xwParser) {
        parseNumericAttr("Left", xwParser, DEFAULT_VALUE);
        // The shared value field is overwritten by each parseNumericAttr call, so it is copied out
        // right after each one.
        x = value;
        parseNumericAttr("Top", xwParser, DEFAULT_VALUE);
        y = value;

        rectPosAndSize = new Rectangle(x, y, 0, 0);
    }

    public void visit(final XwVirtualKeyboardImpl keyboard) {
        keyboard.createKeyboard(rectPosAndSize);
    }

    public void addAttributeValue(final Map allAttributes) {
        allAttributes.put("Left", new Integer(x));
        allAttributes.put("Top", new Integer(y));
        allAttributes.put("Rect", rectPosAndSize);
    }
}
