/*
 * Holds each widget's tracker in observedWidgets for the attribute observers. Releasing a widget
 * drops its tracker, so the widget's next refresh creates a new one.
 */
package com.siemens.fsp.epos.ws_impl.ati;

import com.siemens.fsp.epos.ws.XwBase;

import java.util.HashMap;
import java.util.Map;

abstract class WidgetAttributeObserver {

    protected final Map observedWidgets;
    
    WidgetAttributeObserver() {
        super();
        observedWidgets = new HashMap();
    }
    
    public void releaseObservedWidget(XwBase widget) {
        observedWidgets.remove(widget); 
    }
    
    public void releaseAllObservedWidgets() {
        observedWidgets.clear(); 
    }

}
