package com.siemens.fsp.quickstep.inspector;

import java.util.Collection;
import java.util.Hashtable;

/**
 * Specifies the operations offered to Java Tasks to register themselves as
 * being available remotely, and to control the RPC server.
 */
public interface LocalAPI {

    /**
     * Starts the RPC server, unless it is already serving.
     */
    void startServing();

    /**
     * Stops the RPC server, if it is serving.
     */
    void stopServing();

    /**
     * @return true while the RPC server is started.
     */
    boolean isServing();

    /**
     * Registers a task under a name; a name that is already registered is kept.
     * @param remoteTask the task.
     * @param taskName the unique task name.
     */
    void register( RemoteTask remoteTask, String taskName );

    /**
     * Removes the task registered under the name.
     * @param taskName the task name.
     */
    void unregister( String taskName );

    /**
     * @return the names of all registered tasks.
     */
    Collection getRemoteTasks();

    /**
     * @param remoteTaskName the task name.
     * @return the task registered under the name, or <code>null</code>.
     */
    RemoteTask taskForName( String remoteTaskName );

    /**
     * Queues a result for the remote clients. A result with the key "ClientID"
     * goes to that client's queue only.
     * @param result the result data, of types XML-RPC can transfer.
     */
    void sendResult( Hashtable result );

    /**
     * Discards the results queued for a client.
     * @param clientID the client.
     */
    void clearResults( String clientID );
}
