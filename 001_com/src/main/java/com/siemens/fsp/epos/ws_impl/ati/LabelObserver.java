/*
 * Refreshes a label's text and then its visibility against a watch, skipping each observer that is
 * not set.
 */
package com.siemens.fsp.epos.ws_impl.ati;

import com.siemens.fsp.epos.ws.XwLabel;
import com.siemens.fsp.epos.ws.watches.ATIWatch;

final class LabelObserver extends WidgetTypeObserverImpl {
    
    void refresh(XwLabel label, ATIWatch watch) {
        if(textObserver != null) textObserver.refresh(label, watch);
        if(visibilityObserver != null) visibilityObserver.refresh(label, watch);
    }

}
