package com.siemens.fsp.quickstep.inspector;

import java.util.Hashtable;

/**
 * The result of one command of an {@link InspectorTask}, sent to the remote
 * clients when the command is done. It names the task and the command and holds
 * the printed output under "Output"; a command may add values of its own.
 */
public class InspectorTaskResult {

    /**
     * The result data, sent through {@link LocalAPI#sendResult(Hashtable)}.
     */
    private final Hashtable data = new Hashtable();

    /**
     * Constructor.
     * @param taskName the name of the task that runs the command.
     * @param command the command.
     */
    InspectorTaskResult( String taskName, String command ) {
        // A command's put with "Task" or "Command" replaces these. Hashtable rejects null, so a
        // null task name, command, key or value throws NullPointerException.
        data.put( "Task", taskName );
        data.put( "Command", command );
    }

    /**
     * Adds a value to the result.
     * @param key the name of the value.
     * @param value the value, of a type XML-RPC can transfer (String, Integer,
     *        Double, Boolean, Date, byte[], Vector, Hashtable).
     */
    public void put( String key, Object value ) {
        data.put( key, value );
    }

    /**
     * @return the result data.
     */
    Hashtable getData() {
        // Returns the live table, so later puts also show in what was handed out.
        return data;
    }
}
