package com.siemens.fsp.epos.ws_impl.watches;

import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.epos.ws.watches.ATIEvent;
import com.siemens.fsp.epos.ws.watches.ATIWatch;
import com.siemens.fsp.epos.ws.watches.WidgetObserver;
import com.siemens.fsp.epos.ws_impl.ati.WidgetObserverImpl;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.ArrayList;
import java.util.List;

/**
 * This class implements the interface {@link ATIWatch}.
 * No synchronizations are implemented for this class.
 * 
 * Events are collected in a queue; the registered task is scheduled
 * whenever a new event is added and fetches the events from the queue.
 */
public class ATIWatchImpl implements ATIWatch {
    
    /**
     * Storage for all events, that has to be reported. Note that the list is sorted by the order, the events entered the queue.
     * While the task runs, additional events can be placed. The next {@link ATIEvent} contains the next available widget,
     * that has been changed.
     */
    private final List events = new ArrayList();
    
    /**
     * The task to be started to signal a pending event.
     */
    private Task notificationTask;
    
    /**
     * Flag whether only dialogs that are visible should be notified.
     */
    private boolean onlyWhenVisible = false;
    
    /**
     * The ATI watch id.
     */
    private final String id;
    
    /**
     * The dialog observer instance
     */
    private final WidgetObserverImpl widgetObserver = new WidgetObserverImpl(this);
    

    
    /**
     * Create an ATIWatchImpl instance.
     * @param aId
     *            The watch id (dialog name).
     */
    public ATIWatchImpl(final String aId) {
        // The id names the dialog being watched. It is also stamped onto every event added to this
        // watch.
        id = aId;
    }
    
    
    
    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.epos.ws.watches.ATIWatch#registerTask(com.siemens.fsp.quickstep.kernel.Task)
     */
    public void registerTask(Task aTask){
        
        if (aTask == null) {
            throw new IllegalArgumentException("VisualizerWidgetWatchImpl:registerTask: invalid Task");
        }
        
        notificationTask = aTask;
        if (Widgets.VISUALIZER_LOGGER.isLoggable(Level.INFO)) {
            Widgets.VISUALIZER_LOGGER.logp(Level.INFO, this.getClass().getName(), "registerTask", aTask.toString());
        }
        // call WidgetObserverImpl to send event
        widgetObserver.refresh(Widgets.getWidgetFactory().getXwDialog(id));
    }

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.epos.ws.watches.ATIWatch#unregisterTask()
     */
    public void unregisterTask() {
        
        notificationTask = null;
        if (Widgets.VISUALIZER_LOGGER.isLoggable(Level.INFO)) {
            Widgets.VISUALIZER_LOGGER.logp(Level.INFO, this.getClass().getName(), "unregisterTask", "");
        }
        
    }
    
    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.epos.ws.watches.ATIWatch#dispose()
     */
    public void dispose() {
        events.clear();
        unregisterTask();
    }
    
    /**
     * Returns the next {@link ATIEvent} that must be processed.
     * Avoid to call this method several times, as it removes the event from the internal 
     * storage in case the event has been read.
     * Be aware that the method uses the event stack in order from the oldest to the newest object.
     * Delete the notification task or dispose the watch when the notification is not required any longer.
     * @return The next {@link ATIEvent} or null.
     */
    public ATIEvent getNextEvent() {
        
        if (!events.isEmpty()){
            // Events come out first in, first out. Each call removes the event it returns, so the
            // same event is never seen twice.
            return (ATIEvent)events.remove(0);
        }
        return null;
    }
    
    /**
     * New event to store the event into the internal buffer.
     * Inform also the task that new data is available.
     * 
     * @param atiEvent
     *            The new event.
     */
    public void addEvent(ATIEvent atiEvent) {
        if (atiEvent == null) {
            throw new IllegalArgumentException("WidgetWatchImpl:addWidgetEvent: no valid WidgetEvent");
        }
        
        // add additional information
        atiEvent.addDialogWidgetAttribute(id);
        
        if (Widgets.LOGGER.isLoggable(Level.DEBUG)) {
            Widgets.LOGGER.logp(Level.DEBUG, this.getClass().getName(), "addWidgetEvent", new StringBuffer()
                    .append(" -> ").append(atiEvent.toString()).toString());
        }
        events.add(atiEvent);

        // Notify listener task that new data is available.
        if (null != notificationTask) {
            Kernel.getTaskScheduler().schedule(notificationTask);
        }
    }
    
    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.epos.ws.watches.ATIWatch#isNotifyVisibleOnly()
     */
    public boolean isNotifyVisibleOnly() {
        return onlyWhenVisible;
    }

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.epos.ws.watches.ATIWatch#setNotifyVisibleOnly(boolean)
     */
    public void setNotifyVisibleOnly(boolean bNotify) {
        this.onlyWhenVisible = bNotify;
    }

    /**
     * Get the {@link WidgetObserver} instance.
     * @return The {@link WidgetObserver}.
     */
    public WidgetObserver getWidgetObserver() {
        return widgetObserver;
    }

}
