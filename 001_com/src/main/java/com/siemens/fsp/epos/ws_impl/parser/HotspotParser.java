/*
 * Parses a hotspot into an XwHotSpot registered by name in its parent's child map. It uses only
 * the base layout attributes. After applying the parsed values, it shows the hotspot if it is
 * visible and its visibility can change.
 */
package com.siemens.fsp.epos.ws_impl.parser;

import com.siemens.fsp.epos.ws.EnColorGroupStrategy;
import com.siemens.fsp.epos.ws.XwBase;
import com.siemens.fsp.epos.ws_impl.XwHotSpot;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HotspotParser extends XWParser {

    public HotspotParser() {

        super();

        List attributesList = new ArrayList();

        // No hotspot-specific attributes exist, so the list holds only the base set built with
        // COLOR_GROUP_PARSING_STRATEGY_NO_CG_NO_ACTION.
        attributesList.addAll(XWParser.createBaseLayoutAttributes(EnColorGroupStrategy.COLOR_GROUP_PARSING_STRATEGY_NO_CG_NO_ACTION));
        setAttributes(attributesList);
    }

    public XwBase createWidget() {
        parse();

        Map mapAlreadyCreatedWidgets = parentWidget.getChildMap();
        XwHotSpot hotspot = (XwHotSpot) mapAlreadyCreatedWidgets.get(nameOfParsedWidget);

        if ( hotspot == null) {
            // Registered immediately so later parses of the same name reuse this hotspot.
            hotspot = new XwHotSpot ( nameOfParsedWidget,null,parentWidget);
            mapAlreadyCreatedWidgets.put(nameOfParsedWidget, hotspot);
        }
        hotspot.setDialogName(recentDialog.getName());
        setWidgetAttributeValues(hotspot);
       
        
        // The check runs after setWidgetAttributeValues, so it reads the state that call leaves
        // behind, and show is skipped unless both conditions hold.
        if ( hotspot.isVisibilityChangeable() && hotspot.isVisible() ){
        	hotspot.show();
        }
        
        return hotspot;
    }
}
