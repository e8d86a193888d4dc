package com.siemens.fsp.epos.ws_impl.watches;

import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.epos.ws.WidgetsException;
import com.siemens.fsp.epos.ws.watches.StateEvent;
import com.siemens.fsp.epos.ws.watches.StateWatch;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.ArrayList;
import java.util.List;

/**
 * This class implements the interface {@link StateWatch}.
 * No synchronizations are implemented for this class.
 */
public class StateWatchImpl implements StateWatch {
    
    /**
     * Storage for all events, that has to be reported. Note that the list is sorted by the order, the events entered the queue.
     * While the task runs, additional events can be placed. The next {@link StateEvent} contains the next
     * state change.
     */
    private final List events = new ArrayList();
    
    /**
     * The task to be started to signal a pending event.
     */
    private final Task notificationTask;
    
    /**
     * Constructor - registering task and initializing events.
     * 
     * @param task
     *            The task to be registered.
     */
    public StateWatchImpl(Task task){
        
        // A task is required here. It is fixed for the life of the watch, unlike ATIWatchImpl
        // where the task can be swapped.
        if (task == null) {
            throw new IllegalArgumentException("StateWatchImpl: invalid Task");
        }
        
        notificationTask = task;
        if (Widgets.VISUALIZER_LOGGER.isLoggable(Level.INFO)) {
            Widgets.VISUALIZER_LOGGER.logp(Level.INFO, this.getClass().getName(), "StateWatchImpl", task.toString());
        }
        
        
    }
    
    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.epos.ws.watches.StateWatch#addEvent(com.siemens.fsp.epos.ws.watches.StateEvent)
     */
    public void addEvent(StateEvent stateEvent) throws WidgetsException {
        
        if (stateEvent == null) {
            throw new WidgetsException("addStatusEvent: no valid StateEvent");
        }
        
        if (Widgets.VISUALIZER_LOGGER.isLoggable(Level.INFO)) {
            Widgets.VISUALIZER_LOGGER.logp(Level.INFO, this.getClass().getName(), "StateEvent: ", new StringBuffer()
                    .append(" -> ").append(stateEvent.toString()).toString());
        }
        
        events.add(stateEvent);

        // Notify listener task that new data is available.
        if (null != notificationTask) {
            Kernel.getTaskScheduler().schedule(notificationTask);
        }
    }
    
    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.epos.ws.watches.StateWatch#getNextEvent()
     */
    public StateEvent getNextEvent() {
        // Oldest event first. Each call removes the event it returns and gives null when the queue
        // is empty.
        return events.isEmpty() ? null : (StateEvent) events.remove(0);
    }
    
    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.epos.ws.watches.StateWatch#release()
     */
    public void release() {
        // Only drops queued events. Removing the watch from the manager is done by
        // StateWatchManager.releaseStateWatch.
        events.clear();
    }

}
