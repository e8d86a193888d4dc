/*
 * Builds a text-change event for a widget, storing element 0 of text12 as its first text attribute
 * and element 1 as its second. text12 therefore needs at least two elements.
 */
package com.siemens.fsp.epos.ws_impl.ati;

import com.siemens.fsp.epos.ws.XwBase;
import com.siemens.fsp.epos.ws.watches.ATIEvent;
import com.siemens.fsp.epos.ws.watches.EnATIEventTypes;
import com.siemens.fsp.epos.ws.watches.EnWidgetEvenCategory;

public class Text12WatchResult extends ATIEvent {

	public Text12WatchResult(XwBase widget, String[] text12) {
		super(EnWidgetEvenCategory.ATI_CHANGE_TEXT_1_2, widget);
		addWidgetAttribute(EnATIEventTypes.ATTRIBUTE_TYPE_TEXT1.toString(), text12[0]);
		addWidgetAttribute(EnATIEventTypes.ATTRIBUTE_TYPE_TEXT2.toString(), text12[1]);
	}
	
}
