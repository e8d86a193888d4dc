/*
 * Builds a virtual keyboard widget and its companion edit box from a parsed tag. createWidget
 * requires an Id attribute and always creates a new edit box named Id plus "EditBox". It registers
 * the edit box in the parent's child map and the dialog's global widgets, then reuses or creates
 * the keyboard under Id. Finally it applies the attribute values to the keyboard and calls manage
 * on the parent.
 */
package com.siemens.fsp.epos.ws_impl.parser;

import com.siemens.fsp.epos.ws.EnColorGroupStrategy;
import com.siemens.fsp.epos.ws.ParserException;
import com.siemens.fsp.epos.ws.XwBase;
import com.siemens.fsp.epos.ws_impl.XwEditboxImpl;
import com.siemens.fsp.epos.ws_impl.XwVirtualKeyboardImpl;
import com.siemens.fsp.epos.ws_impl.wla.EditboxFontName;
import com.siemens.fsp.epos.ws_impl.wla.EditboxFontSize;
import com.siemens.fsp.epos.ws_impl.wla.EditboxInsert;
import com.siemens.fsp.epos.ws_impl.wla.EditboxLimitSize;
import com.siemens.fsp.epos.ws_impl.wla.EditboxPattern;
import com.siemens.fsp.epos.ws_impl.wla.EditboxRect;
import com.siemens.fsp.epos.ws_impl.wla.FontName;
import com.siemens.fsp.epos.ws_impl.wla.FontSize;
import com.siemens.fsp.epos.ws_impl.wla.KeyboardDefinitions;
import com.siemens.fsp.epos.ws_impl.wla.KeyboardPosition;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class KeyboardParser
    extends XWParser {

    private static final String EDITBOX_NAME = "EditBox";

    private static final List createLayoutAttributes() {
        final List attributes = new ArrayList();

        attributes.add(new EditboxRect());
        attributes.add(new KeyboardPosition());
        attributes.add(new FontSize());
        attributes.add(new FontName());
        attributes.add(new EditboxFontSize());
        attributes.add(new EditboxFontName());
        attributes.add(new EditboxPattern());
        attributes.add(new KeyboardDefinitions());
        attributes.add(new EditboxInsert());
        attributes.add(new EditboxLimitSize());

        return attributes;
    }

    public KeyboardParser() {
        final List attributes = new ArrayList();
        attributes.addAll(
            createBaseLayoutAttributes(
                EnColorGroupStrategy.COLOR_GROUP_PARSING_STRATEGY_NO_CG_NO_ACTION));
        attributes.addAll(createLayoutAttributes());

        setAttributes(attributes);
    }

    public XwBase createWidget() {
        parse();

        // Without an Id no widget names can be derived, so parsing fails with ParserException.
        final String nameKeyboard = getTagAttributeValue("Id");
        if (nameKeyboard == null) {
            throw new ParserException("get Id failed");
        }

        // E.g. Id "Pin" gives the edit box name "PinEditBox"; a repeated parse replaces both map
        // entries with a fresh edit box.
        final XwEditboxImpl xwEditbox =
            new XwEditboxImpl(nameKeyboard + EDITBOX_NAME, parentWidget);
        parentWidget.getChildMap().put(xwEditbox.getName(), xwEditbox);
        recentDialog.getGlobalWidgets().put(xwEditbox.getName(), xwEditbox);
        xwEditbox.setDialogName(recentDialog.getName());

        final Map childMap = parentWidget.getChildMap();
        XwVirtualKeyboardImpl processedKeyboard =
            (XwVirtualKeyboardImpl) childMap.get(nameKeyboard);
        if (processedKeyboard == null) {
            // The edit box is bound only at construction, so a reused keyboard keeps the edit box
            // it was first created with.
            processedKeyboard = new XwVirtualKeyboardImpl(nameKeyboard, parentWidget, xwEditbox);
            childMap.put(nameKeyboard, processedKeyboard);
        }

        processedKeyboard.setDialogName(recentDialog.getDialogName());

        setWidgetAttributeValues(processedKeyboard);
        // Called only after the attribute values are set on the keyboard.
        parentWidget.manage();

        return processedKeyboard;
    }
}
