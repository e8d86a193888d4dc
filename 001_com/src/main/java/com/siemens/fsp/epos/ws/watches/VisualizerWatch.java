package com.siemens.fsp.epos.ws.watches;

import com.siemens.fsp.epos.ws.RPCDataContainer;
import com.siemens.fsp.epos.ws.WidgetsException;
import com.siemens.fsp.quickstep.kernel.Task;

/**
 * IVisualizerWatch is watch interface for watches with an associated RPCDataContainer. Watches
 * created by clients are implementations of this interface. It is used by the visualizer
 * subsystem to pass incoming requests sent by clients in the form of RPCDataContainer to the
 * clients.
 */
public interface VisualizerWatch {

    /**
     * Registers a Task for this watch. Only one Task can be registered for one watch.
     * @param task the <b>Task</b> to register
     * @exception WidgetsException at registration errors
     */
    public void registerTask(final Task task) throws WidgetsException;

    /**
     * Removes the Task registered with this watch.
     */
    public void unregisterTask();

    /**
     * Retrieves a recently added event from the watch event queue. Each event is processed to RPCDataContainer and
     * than returned by this method. <p> NOTE: that the clean up of the event queue responsibility is left to the
     * implementing class.
     * @return the recently added event in the visualizer watch event queue.
     */
    public RPCDataContainer getNextData();

    /**
     * Releases the visualizer watch. Implementing classes should remove the watch from the corresponding event queue
     * and clean it up. The clean up is implementation specific.
     */
    public void release();

    /**
     * Adds a recently happened RPC event to the watch. The certain method is used by the event sender to add an event
     * to the watch to be executed.
     * @param data the RPC data that is to be added to the visualizer watch event queue.
     * @throws WidgetsException if an error occurred during adding the RPC data.
     */
    public void addData(final RPCDataContainer data) throws WidgetsException;

    /**
     * Gets the name of this watch.
     * @return the name of this watch.
     */
    public String getWatchName();
}
