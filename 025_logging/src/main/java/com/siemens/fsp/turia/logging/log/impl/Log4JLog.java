/*
 * Adapts a log4j Logger to the program's logging interface by way of BaseLog. Each level check
 * asks the wrapped logger directly. Each logging method passes its message and throwable to
 * Logger.log with a fixed level and this class's name, so log4j's location info skips this wrapper
 * and names the real caller. Trace, debug and info checks use the logger's dedicated methods,
 * warn, error and fatal use isEnabledFor, and the one-argument forms pass a null throwable.
 */
package com.siemens.fsp.turia.logging.log.impl;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * A wrapper class to an Apache log4j logger
 */
public class Log4JLog
    extends BaseLog
{
    /**
     * Passed to log4j so that location info names the caller of this wrapper.
     */
    private static final String FQCN = Log4JLog.class.getName();
    /**
     * The wrapped logger, set once in the constructor and used by every method.
     */
    private final Logger        _logger;
    
    public Log4JLog(Logger logger)
    {
        this._logger = logger;
    }
    
    /**
     * Gives subclasses access to the wrapped logger.
     */
    protected Logger getLogger()
    {
        return this._logger;
    }
    
    @Override
    public boolean isTraceEnabled()
    {
        return this._logger.isTraceEnabled();
    }
    
    @Override
    public boolean isDebugEnabled()
    {
        return this._logger.isDebugEnabled();
    }
    
    @Override
    public boolean isInfoEnabled()
    {
        return this._logger.isInfoEnabled();
    }
    
    @Override
    public boolean isWarnEnabled()
    {
        // log4j's Logger has no isWarnEnabled, so the level is checked with isEnabledFor.
        return this._logger.isEnabledFor(Level.WARN);
    }
    
    @Override
    public boolean isErrorEnabled()
    {
        return this._logger.isEnabledFor(Level.ERROR);
    }
    
    @Override
    public boolean isFatalEnabled()
    {
        return this._logger.isEnabledFor(Level.FATAL);
    }
    
    @Override
    public void trace(Object message)
    {
        // Passing FQCN makes log4j report the caller of trace, not this method, as the location; a
        // null throwable logs only the message.
        this._logger.log(Log4JLog.FQCN, Level.TRACE, message, null);
    }
    
    @Override
    public void trace(Object message, Throwable t)
    {
        this._logger.log(Log4JLog.FQCN, Level.TRACE, message, t);
    }
    
    @Override
    public void debug(Object message)
    {
        this._logger.log(Log4JLog.FQCN, Level.DEBUG, message, null);
    }
    
    @Override
    public void debug(Object message, Throwable t)
    {
        this._logger.log(Log4JLog.FQCN, Level.DEBUG, message, t);
    }
    
    @Override
    public void info(Object message)
    {
        this._logger.log(Log4JLog.FQCN, Level.INFO, message, null);
    }
    
    @Override
    public void info(Object message, Throwable t)
    {
        this._logger.log(Log4JLog.FQCN, Level.INFO, message, t);
    }
    
    @Override
    public void warn(Object message)
    {
        this._logger.log(Log4JLog.FQCN, Level.WARN, message, null);
    }
    
    @Override
    public void warn(Object message, Throwable t)
    {
        this._logger.log(Log4JLog.FQCN, Level.WARN, message, t);
    }
    
    @Override
    public void error(Object message)
    {
        this._logger.log(Log4JLog.FQCN, Level.ERROR, message, null);
    }
    
    @Override
    public void error(Object message, Throwable t)
    {
        this._logger.log(Log4JLog.FQCN, Level.ERROR, message, t);
    }
    
    @Override
    public void fatal(Object message, Throwable t)
    {
        // Same call shape as the other levels, with FATAL as the level and the given throwable
        // attached.
        this._logger.log(Log4JLog.FQCN, Level.FATAL, message, t);
    }
}
