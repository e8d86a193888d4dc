/*
 * Holds the optional attribute observers for one widget type. Each create method fills one
 * protected field and replaces any earlier instance; fields never created stay null.
 */
package com.siemens.fsp.epos.ws_impl.ati;

import com.siemens.fsp.epos.ws.watches.WidgetTypeObserver;

/** Implements the listeners for a specific widget type, whether observed or not. */ 
abstract class WidgetTypeObserverImpl implements WidgetTypeObserver {

    /**
     * Set only by createText2Observer.
     */
    protected Text12Observer text1_2Observer;
    protected TextObserver textObserver;
    protected VisibilityObserver visibilityObserver;
    protected FocusObserver focusObserver;
    protected SelectionFrameObserver selectionFrameObserver;

    public final void createText2Observer() {
        text1_2Observer = new Text12Observer();
    }

    public final void createTextObserver() {
        textObserver = new TextObserver();
    }

    public final void createVisibilityObserver() {
        visibilityObserver = new VisibilityObserver();
    }

    public final void createFocusObserver() {
        focusObserver = new FocusObserver();
    }

    public final void createSelectionFrameObserver() {
        selectionFrameObserver = new SelectionFrameObserver();
    }
    
}
