/*
 * Parses an area widget and turns it into an XwAreaImpl held in its parent's child map. The
 * constructor sets the attribute list once: XWParser's base layout attributes, then the area
 * attributes for background, dialog corners, curved corners, gap and overlay. createWidget calls
 * parse, looks the parsed name up under parentWidget, reuses or registers the widget, and applies
 * the attribute values to it.
 */
package com.siemens.fsp.epos.ws_impl.parser;

import com.siemens.fsp.epos.ws.EnColorGroupStrategy;
import com.siemens.fsp.epos.ws.XwBase;
import com.siemens.fsp.epos.ws_impl.XwAreaImpl;
import com.siemens.fsp.epos.ws_impl.wla.AttachToDialogCorner1;
import com.siemens.fsp.epos.ws_impl.wla.AttachToDialogCorner2;
import com.siemens.fsp.epos.ws_impl.wla.AttachToDialogCorner3;
import com.siemens.fsp.epos.ws_impl.wla.AttachToDialogCorner4;
import com.siemens.fsp.epos.ws_impl.wla.BackgroundBitmap;
import com.siemens.fsp.epos.ws_impl.wla.CornerGap;
import com.siemens.fsp.epos.ws_impl.wla.CornerRadius;
import com.siemens.fsp.epos.ws_impl.wla.CurvedCorner1;
import com.siemens.fsp.epos.ws_impl.wla.CurvedCorner2;
import com.siemens.fsp.epos.ws_impl.wla.CurvedCorner3;
import com.siemens.fsp.epos.ws_impl.wla.CurvedCorner4;
import com.siemens.fsp.epos.ws_impl.wla.Overlay;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AreaParser extends XWParser{

    /**
     * Builds new attribute objects on each call, so each parser owns its own twelve instances, and
     * these follow the base ones.
     */
    private static final List createLayoutAttributes() {
        List attributesList = new ArrayList();

        attributesList.add(new BackgroundBitmap());
        attributesList.add(new AttachToDialogCorner1 ());
        attributesList.add(new AttachToDialogCorner2());
        attributesList.add(new AttachToDialogCorner3());
        attributesList.add(new AttachToDialogCorner4());
        attributesList.add(new CornerRadius());
        attributesList.add(new CurvedCorner1());
        attributesList.add(new CurvedCorner2());
        attributesList.add(new CurvedCorner3());
        attributesList.add(new CurvedCorner4());
        attributesList.add(new CornerGap());
        attributesList.add(new Overlay());
        return attributesList;
    }

    public AreaParser() {
        super();
        List attributesList = new ArrayList();

        // Base attributes come first, built with the COLOR_GROUP_PARSING_STRATEGY_NO_CG_NO_ACTION
        // strategy, and the area list is appended after them.
        attributesList.addAll(XWParser.createBaseLayoutAttributes(EnColorGroupStrategy.COLOR_GROUP_PARSING_STRATEGY_NO_CG_NO_ACTION));
        attributesList.addAll(createLayoutAttributes());
        setAttributes(attributesList);
    }

    public XwBase createWidget() {
        // parse runs before nameOfParsedWidget is read for the lookup below.
        parse();

        Map mapAlreadyCreatedWidgets = parentWidget.getChildMap();
        // If a child of another widget type is already stored under this name, this cast throws
        // ClassCastException.
        XwAreaImpl areaImpl = (XwAreaImpl) mapAlreadyCreatedWidgets.get(nameOfParsedWidget);

        // Only a missing name creates a widget, and it goes into the parent's child map, so
        // parsing the same name again under the same parent updates this instance instead of
        // adding a second one.
        if ( areaImpl == null) {
            areaImpl = new XwAreaImpl(nameOfParsedWidget,null,parentWidget);
            mapAlreadyCreatedWidgets.put(nameOfParsedWidget, areaImpl);
        }
        areaImpl.setDialogName(recentDialog.getName());
        // Unlike the button, editbox and gaugebar parsers, this one sets the parsing flag and does
        // not call setParent.
        areaImpl.setParsing(true);
        setWidgetAttributeValues(areaImpl);
        return areaImpl;
    }
}
