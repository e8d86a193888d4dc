/*
 * Keeps one text tracker per label. The first refresh for a label creates and stores it, and later
 * refreshes pass the watch to that stored tracker.
 */
package com.siemens.fsp.epos.ws_impl.ati;

import com.siemens.fsp.epos.ws.XwLabel;
import com.siemens.fsp.epos.ws.watches.ATIWatch;

final class TextObserver extends WidgetAttributeObserver {

    void refresh(XwLabel label, ATIWatch watch) {
        LabelWithObservedText labelWithObservedText = (LabelWithObservedText) observedWidgets.get(label); 
        if(labelWithObservedText != null) labelWithObservedText.refresh(watch);
        else {
            labelWithObservedText = new LabelWithObservedText(label, watch);
            observedWidgets.put(label, labelWithObservedText);
        }
    }
    
}
