/*
 * Base for one cached widget attribute. refresh compares the cached value with the widget's
 * current one, and only if they differ does notify store the current value and queue an event
 * built from it.
 */
package com.siemens.fsp.epos.ws_impl.ati;

import com.siemens.fsp.epos.ws.watches.ATIEvent;
import com.siemens.fsp.epos.ws.watches.ATIWatch;

/** Remembers the property and triggers an event if something changed. */
abstract class WidgetWithObservedAttribute {

    public final void notify(ATIWatch atiWatch) {
        // State is saved first, so getWatchResult reports the new value.
        saveState();
        atiWatch.addEvent(getWatchResult());
    }

    public final void refresh(ATIWatch atiWatch) {
        if (isDirty()) {            
            notify(atiWatch);
        }
    }
    

    protected abstract boolean isDirty();
    
    protected abstract void saveState();
   
    protected abstract ATIEvent getWatchResult();

}
