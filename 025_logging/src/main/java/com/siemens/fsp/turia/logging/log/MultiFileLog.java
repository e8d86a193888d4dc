/*
 * A Log that owns its own file, has an ID and can be closed.
 */
package com.siemens.fsp.turia.logging.log;

public interface MultiFileLog
    extends Log
{
    public void close();
    
    public String getID();
}
