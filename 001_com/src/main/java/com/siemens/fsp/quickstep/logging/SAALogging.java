package com.siemens.fsp.quickstep.logging;

public abstract class SAALogging extends Logging
{

    /**
     * One shared message for every call that finds the current factory is not an SAALogging.
     */
    private static String NOT_SAALOGGING_IMPLEMENTATION = "That isn't SAALogging implementation";

    /**
     * Every static operation here works only while the installed factory is an SAALogging; under
     * the default buffer or any other factory it throws, with IMPLEMENTATION_FAILURE as the code.
     */
    public static Logger[] getLoggers(String namespace) throws LoggingException
    {
        // loggingImpl is read twice without a lock, so a factory change between the check and the
        // cast may mean the call reaches another instance.
        if( loggingImpl instanceof SAALogging )
        {
            return ((SAALogging)loggingImpl).doGetLoggers(namespace);
        }
        else
        {
            throw new LoggingException(NOT_SAALOGGING_IMPLEMENTATION,LoggingException.IMPLEMENTATION_FAILURE,null);
        }
    }

    public static void setLevelToNamespace(String namespace, Level level) throws LoggingException
    {
        if( loggingImpl instanceof SAALogging )
        {
            ((SAALogging)loggingImpl).doSetLevelToNamespace(namespace,level);
        }
        else
        {
            throw new LoggingException(NOT_SAALOGGING_IMPLEMENTATION,LoggingException.IMPLEMENTATION_FAILURE,null);
        }
    }

    /**
     * Handlers are passed as Object so factories may use their own handler types; casting is left
     * to the implementation.
     */
    public static Object getHandler(String handlerName) throws LoggingException
    {
        if( loggingImpl instanceof SAALogging )
        {
            return ((SAALogging)loggingImpl).doGetHandler(handlerName);
        }
        else
        {
            throw new LoggingException(NOT_SAALOGGING_IMPLEMENTATION,LoggingException.IMPLEMENTATION_FAILURE,null);
        }
    }


    public static void addHandler(String name, Object handler) throws LoggingException
    {
        if( loggingImpl instanceof SAALogging )
        {
            ((SAALogging)loggingImpl).doAddHandler(name, handler);
        }
        else
        {
            throw new LoggingException(NOT_SAALOGGING_IMPLEMENTATION,LoggingException.IMPLEMENTATION_FAILURE,null);
        }
    }

    /**
     * Returns whatever the implementation returns, which may be null for an unknown name.
     */
    public static Object removeHandler(String handlerName) throws LoggingException
    {
        if( loggingImpl instanceof SAALogging )
        {
            return ((SAALogging)loggingImpl).doRemoveHandler(handlerName);
        }
        else
        {
            throw new LoggingException(NOT_SAALOGGING_IMPLEMENTATION,LoggingException.IMPLEMENTATION_FAILURE,null);
        }
    }

    public static void addHandlerToNamespace(String namespace, Object handler) throws LoggingException
    {
        if( loggingImpl instanceof SAALogging )
        {
            ((SAALogging)loggingImpl).doAddHandlerToNamespace(namespace, handler);
        }
        else
        {
            throw new LoggingException(NOT_SAALOGGING_IMPLEMENTATION,LoggingException.IMPLEMENTATION_FAILURE,null);
        }
    }

    public static void removeHandlerFromNamespace(String namespace, Object handler) throws LoggingException
    {
        if( loggingImpl instanceof SAALogging )
        {
            ((SAALogging)loggingImpl).doRemoveHandlerFromNamespace(namespace, handler);
        }
        else
        {
            throw new LoggingException(NOT_SAALOGGING_IMPLEMENTATION,LoggingException.IMPLEMENTATION_FAILURE,null);
        }
    }

    /**
     * Only this operation may fail inside the implementation with a checked LoggingException.
     */
    public static void restoreInitialConfiguration() throws LoggingException
    {
        if( loggingImpl instanceof SAALogging )
        {
            ((SAALogging)loggingImpl).doRestoreInitialConfiguration();
        }
        else
        {
            throw new LoggingException(NOT_SAALOGGING_IMPLEMENTATION,LoggingException.IMPLEMENTATION_FAILURE,null);
        }
    }

    /**
     * 
     * creates an array of Loggers to a namespace
     * 
     * 
     * @param namespace a namespace
     * @return an array of Logger
     */

    protected abstract Logger[] doGetLoggers(String namespace);

    /**
     * Sets a new level to loggers in a namespace
     * 
     * @param namespace a qualifier for Logger, which one are set the level
     * @param level the new Level to Loggers of the namespace
     */
    protected abstract void doSetLevelToNamespace(String namespace, Level level);

    /**
     *  returns aHandler to the handlerName
     * 
     *  @param handlerName a qualifier for convenient Handler
     *  @return the Handler to the handlerName
     */
    protected abstract Object doGetHandler(String handlerName);

    /**
     * Adds a new convenient Handler with a custom handlerName
     * 
     * @param name name of the new Handler
     * @param handler the new convenient Handler
     */
    protected abstract void doAddHandler(String name, Object handler);

    /**
     *  removes a Handler to a custom handlerName from all loggers
     *  parameter handlerName will be removed
     *  
     * @param handlerName a qualifier for a  Handler
     * @return the removed Handler
     */
    protected abstract Object doRemoveHandler(String handlerName);


    /**
     * Adds a parameter Handler to loggers to the namespace
     * 
     * @param namespace a qualifier for some Logger, for which the Handler shall be added
     * @param handler an existing Handler
     */
    protected abstract void doAddHandlerToNamespace(String namespace, Object handler);


    /**
     * removes a Handler from loggers to the namespace
     * 
     * @param namespace a qualifier for some Logger, from which the Handler shall be removed
     * @param handler an existing Handler
     */
    protected abstract void doRemoveHandlerFromNamespace(String namespace, Object handler);


    /**
     * restore the initial configuration
     */
    protected abstract void doRestoreInitialConfiguration() throws LoggingException;


}
