package com.siemens.fsp.epos.ws_impl.com;

import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.epos.ws.XwDialog;
import com.siemens.fsp.epos.ws.com.EventHandler;
import com.siemens.fsp.epos.ws.com.KeyEvent;
import com.siemens.fsp.epos.ws.com.PopUpEvent;
import com.siemens.fsp.epos.ws.com.WsEvent;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.SynchronizedScope;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton Task; the kernel scheduler calls run() once per schedule, and each call handles at
 * most two events.
 */
public final class EventLoop extends Task {
    private static EventLoop theEventLoop = null;

    private final Object eventQueueLock = new Object();
    private final List eventQueue = new ArrayList();
    private final FocusManagerImpl focusManager = new FocusManagerImpl();
    /*Indicates that the evenLoop accepts events and process events*/
    private boolean isEventLoopRunning = false;

    /**
     * Read once when the loop is built, so changes to the configuration afterwards have no effect.
     */
    private boolean fastPopUpEventDeliver = Widgets.getWidgetFactory().getConfigurator().getFastPopUpEventDelivery();

    private EventLoop(final SynchronizedScope scope) {
        super(scope);
    }

    /**
     * Creates the single event loop instance; fails if it already exists.
     */
    public static void createEventLoop(final SynchronizedScope scope) {
        // Only one loop may exist; deleteEventLoop must run before a new one can be created.
        if (theEventLoop != null) {
            throw new IllegalArgumentException("ws_impl.com.EventLoop.getEventLoop(): eventloop is already created");
        }
        theEventLoop = new EventLoop(scope);
    }

    /**
     *This method starts the system wide internal event loop handling.
     *After the call of this method, events can be entered in the queue.
     */
    public void startEventLoop() {
        isEventLoopRunning = true;
    }

    /**
     * Public method to allow global access for any event handling object.
     */
    public static EventLoop getEventLoop() {
        return theEventLoop;
    }

    /**
     *This method stops the system wide internal event loop handling.
     *After the call of this method, no more events are accepted and processed until
     *the loop starts again.
     */
    public void stopEventLoop() {
        isEventLoopRunning = false;
    }

    /**
     * Remove reference to the event loop.
     */
    public static void deleteEventLoop() {
        theEventLoop = null;
    }

    /**
     * Is called from the task scheduler when it's turn has come.
     * It removes an event from the queue and delegates it to be processed.
     */
    public void run() {
        // The isEmpty check happens outside the lock, so the queue can change between it and
        // removeHeadEvent.
        if (!eventQueue.isEmpty() && isEventLoopRunning) {
            WsEventImpl event = null;
            synchronized (eventQueueLock) {
                event = (WsEventImpl) removeHeadEvent();
            }
            
            //If event handler is not set, set it to current focused dialog
            if (event.getEventHandler() == null) {
                event.setEventHandler(this.focusManager.getFocusedDialog());
            }

            // Runs outside the lock, so the handler can queue further events while it executes.
            event.execute();

            if (!eventQueue.isEmpty()) {
                // With fast delivery on, a PopUpEvent at the head runs in the same turn without
                // rescheduling; no further schedule follows it, and anything after it waits for
                // the next time the loop is scheduled.
                if (this.fastPopUpEventDeliver && isHeadPopUpEvent()) {
                    synchronized (eventQueueLock) {
                        event = (WsEventImpl) removeHeadEvent();
                    }
                    event.execute();
                } else {
                    Kernel.getTaskScheduler().schedule(this);
                }
            }
        }
    }

    /**
     * Inserts an event in the queue before all other events.
     */
    private void insertEventAtHead(WsEvent event) {
        synchronized (eventQueueLock) {
            eventQueue.add(0, event);
        }
        if (Widgets.EVENTLOOP_LOGGER.isLoggable(Level.DEBUG)) {
            Widgets.EVENTLOOP_LOGGER.logp(Level.DEBUG, getClass().getName(), "insertEventAtHead() amount:" + this.eventQueue.size(), event.toString());
        }
        Kernel.getTaskScheduler().schedule(this);
    }

    /**
     * Inserts an event in the queue after all other events.
     * This is the normal case for event processing.
     */
    void insertEventAtTail(WsEvent event) {
        // Events arriving while the loop is stopped are dropped, not kept for later.
        if (!this.isEventLoopRunning) {
            return;
        }
        synchronized (eventQueueLock) {
            eventQueue.add(event);
        }
        if (Widgets.EVENTLOOP_LOGGER.isLoggable(Level.DEBUG)) {
            Widgets.EVENTLOOP_LOGGER.logp(Level.DEBUG, getClass().getName(), "insertEventAtTail() amount:" + this.eventQueue.size(), event.toString());
        }
        Kernel.getTaskScheduler().schedule(this);
    }

    /**
     * Inserts a key event in the queue after all other events if there is no popup
     * event in the queue. If there is a popup event in the queue, the status
     * Expert Operation is polled at the corresponding XwDialog. If this status is
     * true, this key event is inserted at the tail of the queue. If not, the event
     * is thrown away.
     */
    void insertKeyEventAtTail(WsEvent event) {
        if (!this.isEventLoopRunning) {
            return;
        }
        synchronized (eventQueueLock) {
            PopUpEvent popEvnt = null;
            if (!eventQueue.isEmpty()) {
                WsEvent oneEvent = null;
                int amount = this.eventQueue.size();
                // Searches from the newest entry, so only the most recent queued PopUpEvent
                // decides.
                for (int idx = amount - 1; idx >= 0; idx--) {
                    oneEvent = (WsEvent) this.eventQueue.get(idx);
                    if (oneEvent instanceof PopUpEvent) {
                        popEvnt = (PopUpEvent) oneEvent;
                        break;
                    }
                }
            }
            if (popEvnt != null) {
                EventHandler dlgEH = popEvnt.getEventHandler();
                XwDialog dlg = Widgets.getWidgetFactory().getXwDialog(dlgEH.getTargetId());
                if (dlg == null) {
                    Widgets.EVENTLOOP_LOGGER.logp(Level.ERROR, getClass().getName(), "insertKeyEventAtTail()", "No XwDialog found for : " + dlgEH.getTargetId());
                    // If that popup's dialog is not found, the key event is dropped, not queued.
                    return;
                }
                if (!dlg.getExpertOperation()) {
                    // Through away event
                    if (Widgets.EVENTLOOP_LOGGER.isLoggable(Level.DEBUG)) {
                        Widgets.EVENTLOOP_LOGGER.logp(Level.DEBUG, getClass().getName(), "insertKeyEventAtTail()", "ExpertOperation->through away event: " + event);
                    }
                    return;
                }
            }
            eventQueue.add(event);
        }
        if (Widgets.EVENTLOOP_LOGGER.isLoggable(Level.DEBUG)) {
            Widgets.EVENTLOOP_LOGGER.logp(Level.DEBUG, getClass().getName(), "insertKeyEventAtTail() amount:" + this.eventQueue.size(), event.toString());
        }
        Kernel.getTaskScheduler().schedule(this);
    }

    /**
     * Inserts an event before the oldest popup or keyevent otherwise at head of queue.
     */
    void insertEventBeforeOldestPopUpOrKeyEvent(WsEvent event) {
        if (!this.isEventLoopRunning) {
            return;
        }
        WsEvent oneEvent = null;
        boolean inserted = false;

        if (this.eventQueue.isEmpty()) {
            // insertEventAtHead already schedules the task, so this path schedules it twice; the
            // scheduler gets this for every insert.
            insertEventAtHead(event);  //  is 0 in the list (the add will be done here)
            inserted = true;
        } else {
            synchronized (eventQueueLock) {
                int amount = this.eventQueue.size();
                // Scans from the oldest entry; the new event goes just before the first PopUpEvent
                // or KeyEvent, behind other events that are older than that one.
                for (int idx = 0; idx < amount; idx++) {
                    oneEvent = (WsEvent) this.eventQueue.get(idx);
                    if (oneEvent instanceof PopUpEvent || oneEvent instanceof KeyEvent) {
                        eventQueue.add(idx, event);
                        inserted = true;
                        if (Widgets.EVENTLOOP_LOGGER.isLoggable(Level.DEBUG)) {
                            Widgets.EVENTLOOP_LOGGER.logp(Level.DEBUG, getClass().getName(), "insertEventBeforeOldestPopUpOrKeyEvent() amount:" + this.eventQueue.size(), event.toString());
                        }
                        break;
                    }
                }
            }
            if (!inserted) {
                insertEventAtHead(event);
            }
        }
        Kernel.getTaskScheduler().schedule(this);
    }

    /**
     * Inserts an event before the older popup event in the eventQueue with the same eventhandler
     * otherwise events are inserted at tail of the list.
     */
    void insertEventBeforePopUpOfSameEVH(WsEvent event) {
        if (!this.isEventLoopRunning) {
            return;
        }
        WsEvent oneEvent = null;
        boolean inserted = false;

        if (this.eventQueue.isEmpty()) {
            insertEventAtHead(event); //  is 0 in the list (the add will be done here)
            inserted = true;
        } else {
            synchronized (eventQueueLock) {
                int amount = this.eventQueue.size();
                for (int idx = 0; idx < amount; idx++) {
                    oneEvent = (WsEvent) this.eventQueue.get(idx);
                    if (oneEvent instanceof PopUpEvent) {
                        // Matches by reference identity of the handler, not by equals.
                        if (oneEvent.getEventHandler() == event.getEventHandler()) {
                            eventQueue.add(idx, event);
                            inserted = true;
                            if (Widgets.EVENTLOOP_LOGGER.isLoggable(Level.DEBUG)) {
                                Widgets.EVENTLOOP_LOGGER.logp(Level.DEBUG, getClass().getName(), "insertEventBeforePopUpOfSameEVH() amount:" + this.eventQueue.size(), event.toString());
                            }
                            break;
                        }
                    }
                }
            }
            if (!inserted) {
                // With no matching popup, this falls back to the tail and so is dropped again if
                // the loop has just stopped.
                insertEventAtTail(event);
            }
        }
        Kernel.getTaskScheduler().schedule(this);
    }

    /**
     *The next event to be processed in the queue is removed from the queue and returned as return value
     */
    private WsEvent removeHeadEvent() {
        WsEvent event = null;
        synchronized (eventQueueLock) {
            // Throws IndexOutOfBoundsException on an empty queue; callers check isEmpty first.
            event = (WsEvent) this.eventQueue.remove(0);
        }
        return event;
    }

    /**
     * Return true if the next Event is an pop up
     */
    private boolean isHeadPopUpEvent() {
        boolean retVal = false;
        synchronized (eventQueueLock) {
            if (!eventQueue.isEmpty()) {
                retVal = (((WsEvent) this.eventQueue.get(0)) instanceof PopUpEvent);
            }
        }
        return retVal;
    }
}
