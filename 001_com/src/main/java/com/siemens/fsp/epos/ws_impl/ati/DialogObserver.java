/*
 * Refreshes a dialog's visibility against a watch, but only when a visibility observer is set.
 */
package com.siemens.fsp.epos.ws_impl.ati;

import com.siemens.fsp.epos.ws.XwBase;
import com.siemens.fsp.epos.ws.watches.ATIWatch;

final class DialogObserver extends WidgetTypeObserverImpl {
    
    void refresh(XwBase dialog, ATIWatch watch) {
        if(visibilityObserver != null) visibilityObserver.refresh(dialog, watch);
    }

}
