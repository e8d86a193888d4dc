/*
 * Builds one position-and-size rectangle from Left, Top, Width and Height and sets it on any of
 * the widget kinds visited. Width and Height default to 22 and 12, and Left and Top default to 0,
 * unless default dialog values override them. A Right attribute replaces Left by placing the
 * widget that far from the parent's right edge. The computed values are also exposed in the shared
 * attribute map.
 */
package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws.Rectangle;
import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.epos.ws_impl.XwAreaImpl;
import com.siemens.fsp.epos.ws_impl.XwBaseDateTimeSelectorImpl;
import com.siemens.fsp.epos.ws_impl.XwButtonImpl;
import com.siemens.fsp.epos.ws_impl.XwDialogImpl;
import com.siemens.fsp.epos.ws_impl.XwEditboxImpl;
import com.siemens.fsp.epos.ws_impl.XwGaugebarImpl;
import com.siemens.fsp.epos.ws_impl.XwHotSpot;
import com.siemens.fsp.epos.ws_impl.XwImageImpl;
import com.siemens.fsp.epos.ws_impl.XwLabelImpl;
import com.siemens.fsp.epos.ws_impl.XwListImpl;
import com.siemens.fsp.epos.ws_impl.XwRectImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

import java.util.Map;

public class Rect extends NumericAttr {

    private static final int DEFAULT_WIDTH = 22;
    private static final int DEFAULT_HEIGHT = 12;
    private static final int DEFAULT_VALUE = 0;

    private int x;
    private int y;
    private int width;
    private int height;
    private Rectangle rectPosAndSize;

    public Rect() {
        super("");
    }

    public void parse(final XWParser xwParser) {
        parseNumericAttr("Left", xwParser, DEFAULT_VALUE);
        x = value;
        parseNumericAttr("Top", xwParser, DEFAULT_VALUE);
        y = value;
        parseNumericAttr("Width", xwParser, DEFAULT_WIDTH);
        width = value;
        parseNumericAttr("Height", xwParser, DEFAULT_HEIGHT);
        height = value;

        // Right takes precedence over Left whenever it is present.
        if (xwParser.getTagAttributeValue("Right") != null) {
            parseNumericAttr("Right", xwParser, DEFAULT_VALUE);

            final int parentWidth;
            // Without a parent widget, the screen width is used as the reference width.
            if (xwParser.getParentWidget() == null) {
                parentWidth = Widgets.getWidgetFactory().getScreenWidth();
            } else {
                parentWidth = xwParser.getParentWidgetWidth();
            }
            // Example: with a parent width of 320, Right 10 and Width 100, x becomes 320 - 10 -
            // 100 = 210.
            x = parentWidth - value - width;
        }
        rectPosAndSize = new Rectangle(x, y, width, height);
    }

    public void visit(final XwAreaImpl area) {
        area.setRect(rectPosAndSize);
    }

    public void visit(final XwButtonImpl button) {
        button.setRect(rectPosAndSize);
    }

    public void visit(final XwDialogImpl dialog) {
        dialog.setRect(rectPosAndSize);
    }

    public void visit(final XwEditboxImpl editbox) {
        editbox.setRect(rectPosAndSize);
    }

    public void visit(final XwGaugebarImpl gaugebar) {
        gaugebar.setRect(rectPosAndSize);
    }

    public void visit(final XwHotSpot hotspot) {
        hotspot.setRect(rectPosAndSize);
    }

    public void visit(final XwImageImpl image) {
        image.setRect(rectPosAndSize);
    }

    public void visit(final XwLabelImpl label) {
        label.setRect(rectPosAndSize);
    }

    public void visit(final XwListImpl list) {
        list.setRect(rectPosAndSize);
    }

    public void visit(final XwRectImpl rectangle) {
        rectangle.setRect(rectPosAndSize);
    }

    public void visit(final XwBaseDateTimeSelectorImpl selector) {
        selector.setRect(rectPosAndSize);
    }

    /**
     * Left here is the computed x, so when Right was given it holds the derived position, not the
     * Left attribute.
     */
    public void addAttributeValue(final Map allAttributes) {
        allAttributes.put("Left", new Integer(x));
        allAttributes.put("Top", new Integer(y));
        allAttributes.put("Width", new Integer(width));
        allAttributes.put("Height", new Integer(height));
        allAttributes.put("Rect", rectPosAndSize);
    }
}
