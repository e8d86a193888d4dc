/*
 * Caches a sensitive widget's focus flag and queues a FocusWatchResult at construction and
 * whenever refresh finds the flag changed.
 */
package com.siemens.fsp.epos.ws_impl.ati;

import com.siemens.fsp.epos.ws.XwSensitive;
import com.siemens.fsp.epos.ws.watches.ATIEvent;
import com.siemens.fsp.epos.ws.watches.ATIWatch;

/** Remembers isFocused() of the widget and notifies an event, if focus is changed. */
final class WidgetWithObservedFocus extends WidgetWithObservedAttribute {

    private final XwSensitive widget;   
    private boolean focused;

    WidgetWithObservedFocus(XwSensitive widget, ATIWatch atiWatch) {
        // Must be set before notify because saveState reads widget; notify then caches the current
        // focus and queues the first event.
        this.widget = widget;
        notify(atiWatch);
    }
    
    protected boolean isDirty() {
        return (focused != widget.isFocused());
    }

    protected void saveState() {
        focused = widget.isFocused();
    }

    protected ATIEvent getWatchResult() {
        return new FocusWatchResult(widget, focused);
    }
    
}
