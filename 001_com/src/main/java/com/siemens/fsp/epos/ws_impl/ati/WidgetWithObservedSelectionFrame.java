package com.siemens.fsp.epos.ws_impl.ati;

import com.siemens.fsp.epos.ws.XwBase;
import com.siemens.fsp.epos.ws.watches.ATIEvent;
import com.siemens.fsp.epos.ws.watches.ATIWatch;

/**
 * Remembers Selection Frame (getBorder() > 0) of the widget and notifies an event, 
 * if frame visibility is changed.
 * <p>
 * Only selected widget could have a SelectionFrame! 
 */
final class WidgetWithObservedSelectionFrame extends WidgetWithObservedAttribute {

    private final XwBase widget;   
    private final boolean frameExist;
    private boolean frameVisible;

    WidgetWithObservedSelectionFrame(XwBase widget, ATIWatch atiWatch) {
        this.widget = widget;
        // Fixed at construction; a border set later is never seen, so the frame then always counts
        // as hidden.
        frameExist =  (widget.getBorder() > 0);
        notify(atiWatch);
    }
    
    protected boolean isDirty() {
        // A frame only shows on a selected widget that has a border; losing either makes it dirty.
        return frameVisible != (frameExist && widget.isSelected());
    }

    protected void saveState() {
        frameVisible = frameExist && widget.isSelected();
    }

    protected ATIEvent getWatchResult() {
        return new SelectionFrameWatchResult(widget, frameVisible);
    }
    
}
