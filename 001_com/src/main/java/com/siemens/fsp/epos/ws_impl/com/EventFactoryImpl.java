package com.siemens.fsp.epos.ws_impl.com;

import com.siemens.fsp.epos.ws.com.ApplicationEvent;
import com.siemens.fsp.epos.ws.com.CoverageEvent;
import com.siemens.fsp.epos.ws.com.EventFactory;
import com.siemens.fsp.epos.ws.com.EventHandler;
import com.siemens.fsp.epos.ws.com.FocusEvent;
import com.siemens.fsp.epos.ws.com.HwEvent;
import com.siemens.fsp.epos.ws.com.KeyEvent;
import com.siemens.fsp.epos.ws.com.MouseEvent;
import com.siemens.fsp.epos.ws.com.PopDownEvent;
import com.siemens.fsp.epos.ws.com.PopDownInfoEvent;
import com.siemens.fsp.epos.ws.com.PopUpEvent;
import com.siemens.fsp.epos.ws.com.PopUpInfoEvent;
import com.siemens.fsp.epos.ws.com.SelectionEvent;
import com.siemens.fsp.epos.ws.com.TimerEvent;
import com.siemens.fsp.epos.ws.com.TimerSupervisor;

/**
 * GUI event factory: It creates event objects of subtypes of WsEvent, which
 * are passed to the widget by an event handler (see interface EventHandler).
 */
public class EventFactoryImpl extends EventFactory {

    /**
     * Registers itself as the global factory when constructed, so creating another instance
     * replaces the factory the static EventFactory calls use.
     */
    public EventFactoryImpl() {
        EventFactory.setFactory(this);
    }

    /**
     * Create a KeyEvent object.
     * @param target the event handler (dialog) the event is sent to.
     */
    protected KeyEvent doCreateNewKeyEvent(final EventHandler target) {
        // Each doCreate method only wraps the target; nothing is queued here, and a null target is
        // passed on unchecked.
        return new KeyEventImpl(target);
    }
    
    /**
     * Create a HwEvent object.
     * @param target the event handler (dialog) the event is sent to.
     */
    protected HwEvent doCreateNewHwEvent(final EventHandler target) {
        return new HwEventImpl(target);
    }

    /**
     * Create a SelectionEvent object.
     * @param target the event handler (dialog) the event is sent to.
     */
    protected SelectionEvent doCreateNewSelectionEvent(final EventHandler target) {
        return new SelectionEventImpl(target);
    }

    /**
     * Create a MouseEvent object.
     * @param target the event handler (dialog) the event is sent to.
     */
    protected MouseEvent doCreateNewMouseEvent(final EventHandler target) {
        return new MouseEventImpl(target);
    }

    /**
     * Create a TimerEvent object.
     * @param target the event handler (dialog) the event is sent to.
     */
    protected TimerEvent doCreateNewTimerEvent(final EventHandler target) {
        return new TimerEventImpl(target);
    }

    /**
     * Create a FocusEvent object.
     * @param target the event handler (dialog) the event is sent to.
     */
    protected FocusEvent doCreateNewFocusEvent(final EventHandler target) {
        return new FocusEventImpl(target);
    }

    /**
     * Create a CoverageEvent object.
     * @param target the event handler (dialog) the event is sent to.
     * @return CoverageEvent
     */
    protected CoverageEvent doCreateNewCoverageEvent(EventHandler target) {
        return new CoverageEventImpl(target);
    }

    /*
    * Create an PopUpEvent object.
    * @param target the event handler (dialog) the event is sent to.
    */
    protected PopUpEvent doCreateNewPopUpEvent(EventHandler target) {
        // The event gets the given target as its handler; EventLoop later searches the queue for
        // PopUpEvents by this handler.
        return new PopUpEventImpl(target);
    }

    /**
     * Create an PopUpInfoEvent object.
     * @param target the event handler (dialog) the event is sent to.
     */
    protected PopUpInfoEvent doCreateNewPopUpInfoEvent(EventHandler target) {
        return new PopUpInfoEventImpl(target);
    }

    /*
    * Create an PopDownEvent object.
    * @param target the event handler (dialog) the event is sent to.
    */
    protected PopDownEvent doCreateNewPopDownEvent(EventHandler target) {
        return new PopDownEventImpl(target);
    }

    /**
     *Create an PopDownInfoEvent object.
     * @param target the event handler (dialog) the event is sent to.
     */
    protected PopDownInfoEvent doCreateNewPopDownInfoEvent(EventHandler target) {
        return new PopDownInfoEventImpl(target);
    }

    /**
     *Create an TimerSupervisor object.
     * @param target the event handler (dialog) the event is sent to.
     */
    protected TimerSupervisor doCreateNewTimerSupervisor(EventHandler target) {
        return new TimerSupervisorImpl(target);
    }

    /**
     * Create an ApplicationEvent object.
     * @param target the event handler (dialog) the event is sent to.
     */
    protected ApplicationEvent doCreateNewApplicationEvent(EventHandler target) {
        // Like the others, a new object is returned on every call; no instances are cached or
        // reused.
        return new ApplicationEventImpl(target);
    }   
}
