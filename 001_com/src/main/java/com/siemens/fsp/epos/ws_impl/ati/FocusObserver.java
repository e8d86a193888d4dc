/*
 * Keeps one focus tracker per widget. The first refresh for a widget creates and stores the
 * tracker, and later refreshes pass the watch to that stored tracker.
 */
package com.siemens.fsp.epos.ws_impl.ati;

import com.siemens.fsp.epos.ws.XwSensitive;
import com.siemens.fsp.epos.ws.watches.ATIWatch;

final class FocusObserver extends WidgetAttributeObserver {
    
    void refresh(XwSensitive widget, ATIWatch watch) {
        WidgetWithObservedFocus widgetWithObservedFocus = (WidgetWithObservedFocus) observedWidgets.get(widget); 
        if(widgetWithObservedFocus != null) widgetWithObservedFocus.refresh(watch);
        else {
            widgetWithObservedFocus = new WidgetWithObservedFocus(widget, watch);
            observedWidgets.put(widget, widgetWithObservedFocus);
        }
    }

}
