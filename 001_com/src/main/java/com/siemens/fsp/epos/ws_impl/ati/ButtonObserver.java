/*
 * Refreshes a button's two texts, then its visibility, then its focus against a watch, skipping
 * each observer that is not set.
 */
package com.siemens.fsp.epos.ws_impl.ati;

import com.siemens.fsp.epos.ws.XwButton;
import com.siemens.fsp.epos.ws.watches.ATIWatch;

final class ButtonObserver extends WidgetTypeObserverImpl {
    
    void refresh(XwButton button, ATIWatch watch) {
        if(text1_2Observer != null) text1_2Observer.refresh(button, watch);
        if(visibilityObserver != null) visibilityObserver.refresh(button, watch);
        if(focusObserver != null) focusObserver.refresh(button, watch);
    }

}
