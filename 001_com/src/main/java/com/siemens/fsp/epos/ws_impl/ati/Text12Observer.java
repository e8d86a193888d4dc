/*
 * Keeps one text tracker per button. The first refresh for a button creates and stores it, and
 * later refreshes pass the watch to that stored tracker.
 */
package com.siemens.fsp.epos.ws_impl.ati;

import com.siemens.fsp.epos.ws.XwButton;
import com.siemens.fsp.epos.ws.watches.ATIWatch;

class Text12Observer extends WidgetAttributeObserver {
    
    void refresh(XwButton button, ATIWatch watch) {
        ButtonWithObservedText buttonWithObservedText = (ButtonWithObservedText) observedWidgets.get(button); 
        if(buttonWithObservedText != null) buttonWithObservedText.refresh(watch);
        else {
            buttonWithObservedText = new ButtonWithObservedText(button, watch);
            observedWidgets.put(button, buttonWithObservedText);
        }
    }

}
