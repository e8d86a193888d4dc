/*
 * Caches a widget's effective visibility and queues a VisibilityWatchResult at construction and
 * whenever refresh finds it changed. Effective visibility needs the widget and every ancestor to
 * be visible, so hiding a parent also changes the value for a visible child.
 */
package com.siemens.fsp.epos.ws_impl.ati;

import com.siemens.fsp.epos.ws.XwBase;
import com.siemens.fsp.epos.ws.watches.ATIEvent;
import com.siemens.fsp.epos.ws.watches.ATIWatch;

/** Remembers isVisible() of the widget and notifies an event, if visibility is changed. */
final class WidgetWithObservedVisibility extends WidgetWithObservedAttribute {

    private final XwBase widget;   
    private boolean visible;

    WidgetWithObservedVisibility(XwBase widget, ATIWatch atiWatch) {
        this.widget = widget;
        // Assigned widget first, since saveState reads it during notify.
        notify(atiWatch);
    }
    
    protected boolean isDirty() {
        return (visible != isVisible(widget));
    }

    protected void saveState() {
        visible = isVisible(widget);
    }

    protected ATIEvent getWatchResult() {
        return new VisibilityWatchResult(widget, visible);
    }

    /** Proofs visibility of this and all of his parents */
    private boolean isVisible(XwBase widget) {

        // Example: if the widget and its parent are visible but the grandparent is hidden, the
        // result is false. The walk stops at the first hidden ancestor or when getParent returns
        // null.
        boolean isVisible = widget.isVisible();
        if (isVisible) {            
            boolean allParentsAreVisible = true;
            XwBase parent = widget.getParent();
            while ( parent != null) {
                if (!parent.isVisible()) {
                    allParentsAreVisible = false;
                    break;
                }                
                parent = parent.getParent();
            }
            return allParentsAreVisible;            
        } else {            
            return false;
        }
        
    }
}
