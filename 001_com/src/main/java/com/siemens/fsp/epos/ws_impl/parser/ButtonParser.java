/*
 * Parses a button widget into an XwButtonImpl registered under its parent. The constructor fixes
 * the attributes once: the base layout attributes from XWParser, followed by thirty-six button
 * attributes for fonts, text placement, icon offsets and per-state bitmaps and decorators.
 * createWidget runs parse, then finds or creates the button by name in parentWidget's child map.
 * It sets the dialog name and parent and applies the parsed attribute values, so a repeated name
 * updates one button instead of creating a new one.
 */
package com.siemens.fsp.epos.ws_impl.parser;

import com.siemens.fsp.epos.ws.EnColorGroupStrategy;
import com.siemens.fsp.epos.ws.XwBase;
import com.siemens.fsp.epos.ws_impl.XwButtonImpl;
import com.siemens.fsp.epos.ws_impl.wla.BitmapDisabled;
import com.siemens.fsp.epos.ws_impl.wla.BitmapFocused;
import com.siemens.fsp.epos.ws_impl.wla.BitmapNormal;
import com.siemens.fsp.epos.ws_impl.wla.BitmapSelected;
import com.siemens.fsp.epos.ws_impl.wla.BlinkOffBitmapDisabled;
import com.siemens.fsp.epos.ws_impl.wla.BlinkOffBitmapFocused;
import com.siemens.fsp.epos.ws_impl.wla.BlinkOffBitmapNormal;
import com.siemens.fsp.epos.ws_impl.wla.BlinkOffBitmapSelected;
import com.siemens.fsp.epos.ws_impl.wla.BlinkOnBitmapDisabled;
import com.siemens.fsp.epos.ws_impl.wla.BlinkOnBitmapFocused;
import com.siemens.fsp.epos.ws_impl.wla.BlinkOnBitmapNormal;
import com.siemens.fsp.epos.ws_impl.wla.BlinkOnBitmapSelected;
import com.siemens.fsp.epos.ws_impl.wla.CharFilter;
import com.siemens.fsp.epos.ws_impl.wla.ColorFgBlinkOff;
import com.siemens.fsp.epos.ws_impl.wla.ColorFgBlinkOn;
import com.siemens.fsp.epos.ws_impl.wla.DecoratorDisabled;
import com.siemens.fsp.epos.ws_impl.wla.DecoratorFocused;
import com.siemens.fsp.epos.ws_impl.wla.DecoratorNormal;
import com.siemens.fsp.epos.ws_impl.wla.DecoratorSelected;
import com.siemens.fsp.epos.ws_impl.wla.Font2Name;
import com.siemens.fsp.epos.ws_impl.wla.Font2Size;
import com.siemens.fsp.epos.ws_impl.wla.FontName;
import com.siemens.fsp.epos.ws_impl.wla.FontSize;
import com.siemens.fsp.epos.ws_impl.wla.HAlignmentText;
import com.siemens.fsp.epos.ws_impl.wla.HOffsetIcon;
import com.siemens.fsp.epos.ws_impl.wla.HOffsetText1;
import com.siemens.fsp.epos.ws_impl.wla.HOffsetText2;
import com.siemens.fsp.epos.ws_impl.wla.RollingText1;
import com.siemens.fsp.epos.ws_impl.wla.RollingText2;
import com.siemens.fsp.epos.ws_impl.wla.SelectionHelperForArea;
import com.siemens.fsp.epos.ws_impl.wla.TextFlow;
import com.siemens.fsp.epos.ws_impl.wla.Transparent;
import com.siemens.fsp.epos.ws_impl.wla.VAlignmentText;
import com.siemens.fsp.epos.ws_impl.wla.VOffsetIcon;
import com.siemens.fsp.epos.ws_impl.wla.VOffsetText1;
import com.siemens.fsp.epos.ws_impl.wla.VOffsetText2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ButtonParser extends XWParser {

    /**
     * Returns a new list each call, so instances are never shared between parsers, and its order
     * is the order these attributes follow the base ones.
     */
    private static final List createLayoutAttributes() {
        List attributesList = new ArrayList();
        // Two font settings, size and name, one for each of the two text lines whose offsets and
        // rolling flags come next.
        attributesList.add(new FontSize());
        attributesList.add(new Font2Size());
        attributesList.add(new FontName());
        attributesList.add(new Font2Name());
        attributesList.add(new TextFlow());
        attributesList.add(new CharFilter());
        attributesList.add(new HAlignmentText());
        attributesList.add(new VAlignmentText());
        // Text offsets and rolling flags come in pairs, numbered 1 and 2, matching the two font
        // settings above.
        attributesList.add(new HOffsetText1());
        attributesList.add(new HOffsetText2());
        attributesList.add(new VOffsetText1());
        attributesList.add(new VOffsetText2());
        attributesList.add(new RollingText1());
        attributesList.add(new RollingText2());
        attributesList.add(new Transparent());
        attributesList.add(new ColorFgBlinkOn());
        attributesList.add(new ColorFgBlinkOff());
        attributesList.add(new VOffsetIcon());
        attributesList.add(new HOffsetIcon());
        // The plain, blink-on and blink-off bitmap groups, like the decorators, each cover the
        // same four states, normal, selected, focused and disabled, in that order.
        attributesList.add(new BitmapNormal());
        attributesList.add(new BitmapSelected());
        attributesList.add(new BitmapFocused());
        attributesList.add(new BitmapDisabled());
        attributesList.add(new DecoratorNormal());
        attributesList.add(new DecoratorSelected());
        attributesList.add(new DecoratorFocused());
        attributesList.add(new DecoratorDisabled());
        attributesList.add(new BlinkOnBitmapNormal());
        attributesList.add(new BlinkOnBitmapSelected());
        attributesList.add(new BlinkOnBitmapFocused());
        attributesList.add(new BlinkOnBitmapDisabled());
        attributesList.add(new BlinkOffBitmapNormal());
        attributesList.add(new BlinkOffBitmapSelected());
        attributesList.add(new BlinkOffBitmapFocused());
        attributesList.add(new BlinkOffBitmapDisabled());
        // SelectionHelperForArea is the last entry in the list.
        attributesList.add(new SelectionHelperForArea());

        return attributesList;
    }


    public ButtonParser() {
        super();
        List attributesList = new ArrayList();

        // Base attributes come first, built with the COLOR_GROUP_PARSING_STRATEGY_NO_CG_NO_ACTION
        // strategy, and are combined with the button list into one list for setAttributes.
        attributesList.addAll(XWParser.createBaseLayoutAttributes(EnColorGroupStrategy.COLOR_GROUP_PARSING_STRATEGY_NO_CG_NO_ACTION));
        attributesList.addAll(createLayoutAttributes());
        setAttributes(attributesList);
    }

    public XwBase createWidget() {
        // parse runs before nameOfParsedWidget, parentWidget and recentDialog are read below.
        parse();

        Map mapAlreadyCreatedWidgets = parentWidget.getChildMap();
        // The child map holds all widget kinds under their names, so a non-button already stored
        // under this name makes the cast throw ClassCastException.
        XwButtonImpl buttonImpl = (XwButtonImpl) mapAlreadyCreatedWidgets.get(nameOfParsedWidget);

        // A new button gets a null second constructor argument and is registered at once, so the
        // next parse of the same name under this parent returns this instance.
        if ( buttonImpl == null) {
            buttonImpl = new XwButtonImpl ( nameOfParsedWidget,null,parentWidget);
            mapAlreadyCreatedWidgets.put(nameOfParsedWidget, buttonImpl);
        }
        // Runs for reused buttons too, so a button reached again through a later dialog takes that
        // dialog's name.
        buttonImpl.setDialogName(recentDialog.getName());
        // setParent is called even when the constructor already received parentWidget, so the link
        // is set again on reuse as well.
        buttonImpl.setParent(parentWidget);
        setWidgetAttributeValues(buttonImpl);
        return buttonImpl;
    }
}
