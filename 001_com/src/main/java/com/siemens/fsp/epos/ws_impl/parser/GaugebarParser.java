/*
 * Parses a gauge bar into an XwGaugebarImpl in its parent's child map. Its attributes are the base
 * layout set followed by orientation and slider bitmap. createWidget runs parse and reuses or
 * creates the widget by name. It then sets the dialog name and parent and applies the parsed
 * values.
 */
package com.siemens.fsp.epos.ws_impl.parser;

import com.siemens.fsp.epos.ws.EnColorGroupStrategy;
import com.siemens.fsp.epos.ws.XwBase;
import com.siemens.fsp.epos.ws_impl.XwGaugebarImpl;
import com.siemens.fsp.epos.ws_impl.wla.BitmapSlider;
import com.siemens.fsp.epos.ws_impl.wla.HorizontalOriented;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GaugebarParser extends XWParser {

    /**
     * Two entries, appended after the base attributes in the constructor.
     */
    private static final List createLayoutAttributes() {

        List attributesList =new ArrayList();

        attributesList.add(new HorizontalOriented());
        attributesList.add(new BitmapSlider());

        return attributesList;
    }

    public GaugebarParser() {

        super();
        List attributesList = new ArrayList();
        attributesList.addAll(XWParser.createBaseLayoutAttributes(EnColorGroupStrategy.COLOR_GROUP_PARSING_STRATEGY_NO_CG_NO_ACTION));
        attributesList.addAll(createLayoutAttributes());
        setAttributes(attributesList);
    }

    public XwBase createWidget() {
        parse();

        Map mapAlreadyCreatedWidgets = parentWidget.getChildMap();
        // A different widget type stored under this name makes the cast throw ClassCastException.
        XwGaugebarImpl gaugebarImpl = (XwGaugebarImpl) mapAlreadyCreatedWidgets.get(nameOfParsedWidget);

        // Only a missing name creates and registers a new gauge bar, so repeated names update one
        // instance.
        if ( gaugebarImpl == null) {
            gaugebarImpl = new XwGaugebarImpl(nameOfParsedWidget,parentWidget);
            mapAlreadyCreatedWidgets.put(nameOfParsedWidget, gaugebarImpl);
        }
        gaugebarImpl.setDialogName(recentDialog.getName());
        // Set on every call, reused gauge bars included.
        gaugebarImpl.setParent(parentWidget);
        setWidgetAttributeValues(gaugebarImpl);
        return gaugebarImpl;
    }
}
