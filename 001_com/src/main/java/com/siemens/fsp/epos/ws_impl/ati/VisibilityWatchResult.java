/*
 * Builds a visibility-change event for a widget. Its visibility attribute gets the visible value
 * when isVisible is true and the hidden value otherwise, both as enum constant strings.
 */
package com.siemens.fsp.epos.ws_impl.ati;

import com.siemens.fsp.epos.ws.XwBase;
import com.siemens.fsp.epos.ws.watches.ATIEvent;
import com.siemens.fsp.epos.ws.watches.EnATIEventAttributes;
import com.siemens.fsp.epos.ws.watches.EnATIEventTypes;
import com.siemens.fsp.epos.ws.watches.EnWidgetEvenCategory;

public class VisibilityWatchResult extends ATIEvent {

    public VisibilityWatchResult(XwBase widget, boolean isVisible) {
        super(EnWidgetEvenCategory.ATI_CHANGE_VISIBILITY, widget);
        addWidgetAttribute(EnATIEventTypes.ATTRIBUTE_TYPE_VISIBILITY.toString(), 
                isVisible ? EnATIEventAttributes.ATTRIBUTE_VALUE_VISIBLE.toString() : EnATIEventAttributes.ATTRIBUTE_VALUE_HIDDEN.toString());
    }

}
