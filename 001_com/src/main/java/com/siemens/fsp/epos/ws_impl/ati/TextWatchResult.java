/*
 * Builds a text-change event for a widget that carries the given text as its single text
 * attribute.
 */
package com.siemens.fsp.epos.ws_impl.ati;

import com.siemens.fsp.epos.ws.XwBase;
import com.siemens.fsp.epos.ws.watches.ATIEvent;
import com.siemens.fsp.epos.ws.watches.EnATIEventTypes;
import com.siemens.fsp.epos.ws.watches.EnWidgetEvenCategory;

public class TextWatchResult extends ATIEvent {
	
	public TextWatchResult(XwBase widget, String text) {
		super(EnWidgetEvenCategory.ATI_CHANGE_TEXT, widget);
		addWidgetAttribute(EnATIEventTypes.ATTRIBUTE_TYPE_TEXT.toString(), text);
	}

}
