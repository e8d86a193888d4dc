package com.siemens.fsp.turia.logging.log;

import org.eclipse.core.runtime.IStatus;

/**
 * Logging facade handed out by {@link LogFactory}; messages are objects whose string form is logged.
 */
public interface Log
{
    /**
     * The is...Enabled checks let callers skip building a message that would be dropped.
     */
    public boolean isTraceEnabled();
    
    public boolean isDebugEnabled();
    
    public boolean isInfoEnabled();
    
    public boolean isWarnEnabled();
    
    public boolean isErrorEnabled();
    
    public boolean isFatalEnabled();
    
    public void trace(Object message);
    
    public void trace(Object message, Throwable t);
    
    public void debug(Object message);
    
    public void debug(Object message, Throwable t);
    
    public void info(Object message);
    
    public void info(Object message, Throwable t);
    
    public void warn(Object message);
    
    public void warn(Object message, Throwable t);
    
    public void error(Object message);
    
    public void error(Object message, Throwable t);
    
    /**
     * fatal has no message-only overload.
     */
    public void fatal(Object message, Throwable t);
    
    /**
     * Logs the status's message and exception at the level matching its severity.
     */
    public void log(IStatus status);
}
