package com.siemens.fsp.quickstep.inspector;

import java.util.Vector;

/**
 * A task that can be run by remote clients of the Inspector. It is registered
 * by name at the {@link LocalAPI}.
 */
public interface RemoteTask {

    /**
     * Returns the help text describing the commands of this task.
     * @return the help text.
     */
    String getHelp();

    /**
     * Schedules the task for execution with the given arguments. The task
     * reports its result later through {@link LocalAPI#sendResult(java.util.Hashtable)}.
     * @param args the arguments sent by the remote client.
     */
    void scheduleWith( Vector args );
}
