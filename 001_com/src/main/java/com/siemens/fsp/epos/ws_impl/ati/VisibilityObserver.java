/*
 * Keeps one visibility tracker per widget. The first refresh for a widget creates and stores it,
 * and later refreshes pass the watch to the stored tracker, so its state persists between
 * refreshes.
 */
package com.siemens.fsp.epos.ws_impl.ati;

import com.siemens.fsp.epos.ws.XwBase;
import com.siemens.fsp.epos.ws.watches.ATIWatch;

final class VisibilityObserver extends WidgetAttributeObserver {
    
    void refresh(XwBase widget, ATIWatch watch) {
        WidgetWithObservedVisibility widgetWithObservedVisibility = (WidgetWithObservedVisibility) observedWidgets.get(widget); 
        if(widgetWithObservedVisibility != null) widgetWithObservedVisibility.refresh(watch);
        else {
            widgetWithObservedVisibility = new WidgetWithObservedVisibility(widget, watch);
            observedWidgets.put(widget, widgetWithObservedVisibility);
        }
    }

}
