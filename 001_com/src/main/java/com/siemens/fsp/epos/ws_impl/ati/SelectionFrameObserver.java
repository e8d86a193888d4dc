/*
 * Keeps one selection-frame tracker per area. The first refresh for an area creates and stores the
 * tracker, and later refreshes hand the watch to the stored one.
 */
package com.siemens.fsp.epos.ws_impl.ati;

import com.siemens.fsp.epos.ws.XwBase;
import com.siemens.fsp.epos.ws.watches.ATIWatch;

final class SelectionFrameObserver extends WidgetAttributeObserver {
    void refresh(XwBase area, ATIWatch watch) {
        WidgetWithObservedSelectionFrame widgetWithObservedSelectionFrame = (WidgetWithObservedSelectionFrame) observedWidgets.get(area); 
        if(widgetWithObservedSelectionFrame != null) widgetWithObservedSelectionFrame.refresh(watch);
        else {
            widgetWithObservedSelectionFrame = new WidgetWithObservedSelectionFrame(area, watch);
            observedWidgets.put(area, widgetWithObservedSelectionFrame);
        }
    }

}
