/*
 * Builds a focus-change event for a widget. Its focus attribute gets the focused value when
 * isSensitiveWithFocus is true and the not-focused value otherwise, each as the enum constant's
 * string form.
 */
package com.siemens.fsp.epos.ws_impl.ati;

import com.siemens.fsp.epos.ws.XwBase;
import com.siemens.fsp.epos.ws.watches.ATIEvent;
import com.siemens.fsp.epos.ws.watches.EnATIEventAttributes;
import com.siemens.fsp.epos.ws.watches.EnATIEventTypes;
import com.siemens.fsp.epos.ws.watches.EnWidgetEvenCategory;

public class FocusWatchResult extends ATIEvent {

    public FocusWatchResult(XwBase widget, boolean isSensitiveWithFocus) {
        super(EnWidgetEvenCategory.ATI_CHANGE_FOCUS, widget);
        addWidgetAttribute(EnATIEventTypes.ATTRIBUTE_TYPE_FOCUS.toString(), 
                isSensitiveWithFocus ? EnATIEventAttributes.ATTRIBUTE_VALUE_FOCUSED.toString() : EnATIEventAttributes.ATTRIBUTE_VALUE_NOT_FOCUSED.toString());
    }

}
