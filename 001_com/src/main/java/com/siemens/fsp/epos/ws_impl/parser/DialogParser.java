/*
 * Parses dialog descriptions into XwDialogImpl objects, with the base layout attributes followed
 * by focus order, type, corner, opacity, dimming and modality attributes. Unlike the widget
 * parsers, it keys dialogs by name in its own map, not in a parent's child map. A repeated dialog
 * name therefore reuses one instance for the life of this parser, and each call marks it as
 * parsing before applying the parsed values.
 */
package com.siemens.fsp.epos.ws_impl.parser;

import com.siemens.fsp.epos.ws.EnColorGroupStrategy;
import com.siemens.fsp.epos.ws.XwBase;
import com.siemens.fsp.epos.ws_impl.XwDialogImpl;
import com.siemens.fsp.epos.ws_impl.wla.CornerRadius;
import com.siemens.fsp.epos.ws_impl.wla.CurvedCorner1;
import com.siemens.fsp.epos.ws_impl.wla.CurvedCorner2;
import com.siemens.fsp.epos.ws_impl.wla.CurvedCorner3;
import com.siemens.fsp.epos.ws_impl.wla.CurvedCorner4;
import com.siemens.fsp.epos.ws_impl.wla.DialogType;
import com.siemens.fsp.epos.ws_impl.wla.Dimmed;
import com.siemens.fsp.epos.ws_impl.wla.FocusOrder;
import com.siemens.fsp.epos.ws_impl.wla.Modal;
import com.siemens.fsp.epos.ws_impl.wla.Opacity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DialogParser extends XWParser{

    /**
     * Dialog instances live only as long as this parser, so a second DialogParser starts with an
     * empty map and creates new dialogs for the same names.
     */
    private final Map mapDialogs;

    private static final List createLayoutAttributes () {

        List attributesList = new ArrayList();
        attributesList.add(new FocusOrder());
        attributesList.add(new DialogType());
        attributesList.add(new CornerRadius());
        attributesList.add(new CurvedCorner1());
        attributesList.add(new CurvedCorner2());
        attributesList.add(new CurvedCorner3());
        attributesList.add(new CurvedCorner4());
        attributesList.add(new Opacity());
        attributesList.add(new Dimmed());
        attributesList.add(new Modal());
        return attributesList;
    }

    public DialogParser() {
        super();
        // Capacity 40 only sizes the initial table; the HashMap grows if more dialogs are parsed.
        mapDialogs = new HashMap(40);
        List attributesList = new ArrayList();
        attributesList.addAll(XWParser.createBaseLayoutAttributes(EnColorGroupStrategy.COLOR_GROUP_PARSING_STRATEGY_NO_CG_NO_ACTION));
        attributesList.addAll(createLayoutAttributes());
        setAttributes(attributesList);
    }

    public XwBase createWidget() {
        parse();

        XwDialogImpl dialogImpl = (XwDialogImpl) mapDialogs.get(nameOfParsedWidget);

        if ( dialogImpl == null) {
            // A dialog is built from its name alone, with no parent and no dialog name set.
            dialogImpl = new XwDialogImpl(nameOfParsedWidget);
            mapDialogs.put(nameOfParsedWidget, dialogImpl);
        }
        // The parsing flag is set on new and reused dialogs alike, before the attribute values are
        // applied.
        dialogImpl.setParsing(true);
        setWidgetAttributeValues(dialogImpl);
        return dialogImpl;
    }
}
