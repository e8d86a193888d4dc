package com.siemens.fsp.quickstep.inspector;

import java.io.IOException;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The operations the Inspector offers to remote clients through its RPC
 * server. Every call also keeps the server from stopping automatically.
 */
public interface RemoteAPI {

    /**
     * @return the version of this protocol.
     */
    int getVersion();

    /**
     * @return the current date of the inspected system.
     */
    Date currentDate();

    /**
     * @return the registered tasks: task names mapped to their class names.
     */
    Hashtable getRemoteTasks();

    /**
     * @param taskName a registered task name.
     * @return the help text of the task.
     * @throws UnsupportedOperationException if no task of this name is registered.
     */
    String getHelp( String taskName );

    /**
     * Schedules a registered task with the given arguments.
     * @param taskName a registered task name.
     * @param args the arguments for the task.
     * @return the time of the request in milliseconds since 01.01.1970.
     * @throws UnsupportedOperationException if no task of this name is registered.
     */
    double scheduleTask( String taskName, Vector args );

    /**
     * Waits for results of scheduled tasks and returns all that are queued.
     * @param timeout the maximum wait in milliseconds; a negative value waits
     *        until a result arrives.
     * @return the results, each a Hashtable; empty if none came in time.
     */
    Vector fetchResults( int timeout );

    /**
     * Resets the statistics of all clocks.
     * @return 0
     */
    int resetClocks();

    /**
     * @param name the name of a clock or a Quicklet.
     * @return the statistics stored under the name, empty if there are none.
     */
    Hashtable getData( String name );

    /**
     * Creates an instance of an {@link InspectorTask} class, which registers itself.
     * @param className the fully qualified class name.
     * @return the name the task registered under, empty if it could not be created.
     */
    String createInspectorTask( String className );

    /**
     * Sends a command to the logging configuration console of the inspected system.
     * @param command the command line.
     * @return the console's answer.
     * @throws IOException if the console cannot be reached.
     */
    String configureLogging( String command ) throws IOException;
}
