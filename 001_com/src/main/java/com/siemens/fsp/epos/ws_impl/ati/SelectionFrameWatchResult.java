/*
 * Builds a selection-change event for a widget. Its selection attribute gets the selected value
 * when isVisible is true and the not-selected value otherwise, both as enum constant strings.
 */
package com.siemens.fsp.epos.ws_impl.ati;

import com.siemens.fsp.epos.ws.XwBase;
import com.siemens.fsp.epos.ws.watches.ATIEvent;
import com.siemens.fsp.epos.ws.watches.EnATIEventAttributes;
import com.siemens.fsp.epos.ws.watches.EnATIEventTypes;
import com.siemens.fsp.epos.ws.watches.EnWidgetEvenCategory;

public class SelectionFrameWatchResult extends ATIEvent {

    public SelectionFrameWatchResult(XwBase widget, boolean isVisible) {
        super(EnWidgetEvenCategory.ATI_CHANGE_SELECTION, widget);
        addWidgetAttribute(EnATIEventTypes.ATTRIBUTE_TYPE_SELECTION.toString(), 
                isVisible ? EnATIEventAttributes.ATTRIBUTE_VALUE_SELECTED.toString() : EnATIEventAttributes.ATTRIBUTE_VALUE_NOT_SELECTED.toString());
    }

}
