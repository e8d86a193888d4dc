package com.siemens.fsp.epos.ws_impl.watches;

import com.siemens.fsp.epos.ws.RPCDataContainer;
import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.epos.ws.WidgetsException;
import com.siemens.fsp.epos.ws.watches.VisualizerWatch;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.ArrayList;
import java.util.List;

/**
 * The &quot;VisualizerWatch&quot; implementation.
 * 
 * @see java.util.List
 */
public class VisualizerWatchImpl implements VisualizerWatch {

    /** The <code>Task</code> to be notified when notification arrives */
    private Task notificationTask;

    /** The list containing all the RPC data elements */
    private final List rpcData = new ArrayList();

    /** the watch name of this watch*/
    private final String watchName;
    
    /** the host Id of this watch*/
    private final int    hostId;
    
    /**
     * The class constructor
     * 
     * @param watchName the watch name
     * @param hostId the host Id
     */
    public VisualizerWatchImpl(String watchName, int hostId) {
        super();
        this.watchName = watchName;
        this.hostId = hostId;
    }

    /**
     * Saves the Task, which should be notified when new Data from HMI arrive.
     * 
     * @see com.siemens.fsp.epos.ws.watches.VisualizerWatch#registerTask(Task)
     */
    public void registerTask(Task notificationTask)
    throws WidgetsException {

        if (notificationTask == null) {
            // A null task is rejected and any previously registered task stays in place.
            throw new WidgetsException("" + "VisualizerWidgetWatchImpl:"
                + "registerTask: invalid Task");
        } else {
            this.notificationTask = notificationTask;
        }
        
        if (Widgets.VISUALIZER_LOGGER.isLoggable(Level.INFO)) {
            Widgets.VISUALIZER_LOGGER.logp(Level.INFO,
                getClass().getName(),
                "registerTask",
                notificationTask.toString());
        }
    }

    /**
     * Adds a new entry to the list containing the data that will be sent to
     * Visualizer
     * 
     * @param rpcData The data container which contains the RPC data
     */
    public void addData(RPCDataContainer rpcData)
    throws WidgetsException {

        if (rpcData == null) {
            throw new WidgetsException("addVisualizerWidgetData: "
                + "no valid StateEvent");
        }

        if (Widgets.VISUALIZER_LOGGER.isLoggable(Level.INFO)) {
            Widgets.VISUALIZER_LOGGER.logp(Level.INFO,
                getClass().getName(),
                "RPC: ",
                " -> " + rpcData.toString());
        }

        // Entries are queued in arrival order. The list itself is not synchronized.
        this.rpcData.add(rpcData);

        // There is new data for Visualizer
        if (notificationTask != null && this.rpcData.size() < 2) {
            // The task is scheduled only when this add makes the queue size 1, i.e. the queue was
            // empty before. Further adds before the task drains the queue do not reschedule it.
            Kernel.getTaskScheduler().schedule(notificationTask);
        }
    }

    /**
     * Extracts the first element of the list containing the data that will be
     * send to visualizer and returns it
     */
    public RPCDataContainer getNextData() {
        // Consumes entries FIFO: removes and returns the oldest one. Returns null when the queue
        // is empty, so callers can poll until null.
        return (rpcData.isEmpty() ? null : (RPCDataContainer)rpcData.remove(0));
    }

    /**
     * Releases the object
     */
    public void release() {
        // Clears pending data first, then drops the task. A later addData still queues data but
        // schedules nothing until a task is registered again.
        rpcData.clear();
        unregisterTask();
    }

    /**
     * Remove the <b>Task for notification </b>
     */
    public void unregisterTask() {
        // Clearing the task only stops future scheduling. Data already queued stays until
        // getNextData or release.
        notificationTask = null;
        
        if (Widgets.VISUALIZER_LOGGER.isLoggable(Level.INFO)) {
            Widgets.VISUALIZER_LOGGER.logp(Level.INFO,
                getClass().getName(),
                "unregisterTask",
                "");
        }
    }
    
    /**
     * returns the watch name
     * @return the watch name
     */
    public String getWatchName() {
        return watchName;
    }
    
    /**
     * returns the host Id
     * @return the host Id
     */
    
    public int getHostId() {
        return hostId;
    }
}
