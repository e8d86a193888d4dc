package com.siemens.fsp.quickstep.logging;

/**
 * The Handler transmits LogRecords from a Logger to their destination.
 * 
 * @see SAALogging#addHandlerToNamespace(String,Object)
 */
public abstract class Handler
{
    protected static final String HANDLER_KEY = "quickstep_logging.handler_key";


    /**
     * Volatile so a formatter or error manager set on one thread is seen by the thread that
     * publishes.
     */
    private volatile Formatter formatter = null;
    /**
     * Starts as null; until a manager is set, reportError writes to System.err.
     */
    private volatile ErrorManager errorManager = null;


    /**
     * Sets a formatter
     * 
     * @param formatter the formatter to use
     */
    public void setFormatter(Formatter formatter) 
    {
        this.formatter = formatter;
    }

    /**
     * @return the formatter of the handler
     */
    public Formatter getFormatter() 
    {
        return formatter;
    }

    /**
     * Sets a errorManager
     * 
     * @param errorManager the errorManager to use
     */
    public void setErrorManager(ErrorManager errorManager)
    {
        this.errorManager = errorManager;
    }

    /**
     * @return the errorManager of the handler
     */
    public ErrorManager getErrorManager()
    {
        return errorManager;
    }

    /**
     * will call error method of the errorManager of the handler
     * 
     * @param errMsg The message of the error
     * @param ex The cause of the error
     * @param code error code number within range {@value ErrorManager#CLOSE_FAILURE} - {@value ErrorManager#WRITE_FAILURE}
     */
    protected void reportError(String errMsg, Exception ex, int code)
    {
        // Falls back to System.err if no error manager has been set.
        ErrorManager manager = errorManager;
        if (manager != null)
        {
            manager.error(errMsg, ex, code);
        }
        else
        {
            System.err.println(errMsg);
            if (ex != null)
            {
                ex.printStackTrace();
            }
        }
    }

    /**
     * publishs the LogRecord
     * 
     * @param record LogRecord
     */
    public abstract void publish(LogRecord record);

    /**
     * flush the LogRecords of the handler, if there is a buffer
     */
    public void flush(){

    }

    /**
     * close the Handler
     */
    public void close(){

    }
}
