/*
 * Parses an edit box into an XwEditboxImpl registered in its parent's child map. The constructor
 * puts Masked first, then the base layout attributes from XWParser, then ten edit box attributes
 * for font, filtering, edit pattern, insert mode, size limit, offset, input kind and alignment.
 * createWidget runs parse, finds or creates the edit box by name, sets its dialog name and parent,
 * and applies the parsed values.
 */
package com.siemens.fsp.epos.ws_impl.parser;

import com.siemens.fsp.epos.ws.EnColorGroupStrategy;
import com.siemens.fsp.epos.ws.XwBase;
import com.siemens.fsp.epos.ws_impl.XwEditboxImpl;
import com.siemens.fsp.epos.ws_impl.wla.AlphanumericInput;
import com.siemens.fsp.epos.ws_impl.wla.CharFilter;
import com.siemens.fsp.epos.ws_impl.wla.EditPattern;
import com.siemens.fsp.epos.ws_impl.wla.FontName;
import com.siemens.fsp.epos.ws_impl.wla.FontSize;
import com.siemens.fsp.epos.ws_impl.wla.HAlignment;
import com.siemens.fsp.epos.ws_impl.wla.HOffset;
import com.siemens.fsp.epos.ws_impl.wla.Insert;
import com.siemens.fsp.epos.ws_impl.wla.LimitSize;
import com.siemens.fsp.epos.ws_impl.wla.Masked;
import com.siemens.fsp.epos.ws_impl.wla.TextFlow;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EditboxParser extends XWParser {

    /**
     * Returns a new list each call. Unlike the button list, it has one font size and name and a
     * single HOffset and HAlignment.
     */
    private static final List createLayoutAttributes() {
        List attributesList = new ArrayList();

        attributesList.add(new FontSize ());
        attributesList.add(new CharFilter()); 
	attributesList.add(new FontName());
        attributesList.add(new TextFlow());
        attributesList.add(new EditPattern()); 
        attributesList.add(new Insert());
        attributesList.add(new LimitSize());
        attributesList.add(new HOffset ());
        attributesList.add(new AlphanumericInput());
        attributesList.add(new HAlignment());
        
        return attributesList;
    }

    public EditboxParser() {

        super();

        List attributesList = new ArrayList();

        // Masked is the only attribute placed ahead of the base attributes, so it is first in the
        // list passed to setAttributes.
        attributesList.add(new Masked());
        attributesList.addAll(XWParser.createBaseLayoutAttributes(EnColorGroupStrategy.COLOR_GROUP_PARSING_STRATEGY_NO_CG_NO_ACTION));
        attributesList.addAll(createLayoutAttributes());
        setAttributes(attributesList);
    }


    public XwBase createWidget() {
        parse();

        Map mapAlreadyCreatedWidgets = parentWidget.getChildMap();
        // A widget of another type stored under this name makes the cast throw ClassCastException.
        XwEditboxImpl editboxImpl = (XwEditboxImpl) mapAlreadyCreatedWidgets.get(nameOfParsedWidget);

        if ( editboxImpl == null) {
            // Registering right after construction means a later parse of the same name under this
            // parent updates this edit box.
            editboxImpl = new XwEditboxImpl ( nameOfParsedWidget,parentWidget);
            mapAlreadyCreatedWidgets.put(nameOfParsedWidget, editboxImpl);
        }
        editboxImpl.setDialogName(recentDialog.getName());
        // Parent and dialog name are set on every call, including for an edit box taken from the
        // map.
        editboxImpl.setParent(parentWidget);
        setWidgetAttributeValues(editboxImpl);
        return editboxImpl;
    }
}
