package com.siemens.fsp.quickstep.logging;

import com.siemens.fsp.quickstep.loader.Quicklet;
import com.siemens.fsp.quickstep.logging.buffering.BufferedLogImpl;

/**
 * Make the functionality of the specification you want to use available. You have
 * to set a loggingFactory, if you want to use the logging functionality.
 * 
 *
 * <p> The used implementation of the specification iq-Platform specification can
 * currently be changed only with program internal functions of the implementation. 
 *
 * <p> For the view onto configuration and the handling of log messages the 
 * implementation must re-enter itself onto implementation specific facilities. 
 * For Java the java.util.logging of Sun or the log4j of Apache are recommended. 
 * In the event of a change of the implementation all log notes are retained (available)
 * and all the loggers are also correct after the change. If there is a new
 * implementation is put in between between the change, the log notes made there are 
 * still available. For the configuration specific facilities of manufacturers must be 
 * accessed again. If those are no persistently stored are resetted. The activation of 
 * the LoggI.. implementation does not activate the substituted implementation. 
 * The configuration must be activated by calling initConfiguration,   The 
 * functionality of the implementations substituted behind but still is available.
 */
public abstract class Logging implements Quicklet
{
    /**
     * A buffering default that keeps loggers and records until a real factory is installed.
     */
    private final static BufferedLogImpl DEFAULTIMPL = BufferedLogImpl.getSingelton();
    
    protected static Logging loggingImpl = null;
    static {
        // Holds the buffer from class load, so getLogger works before any factory has been set.
        loggingImpl = DEFAULTIMPL;//initialize default implementation
    }   
    
    /**
     * Returns the quicklet representing Quicklet for integration into the quickstep framework
     * 
     * @return A quicklet representing quicklet for integration into the quickstep framework
     */
    public Class getSpecification() 
    {              
        // Lazy class lookup, the same as in Level; a repeated resolve is harmless.
        return  (loggingClass != null) ? loggingClass : (loggingClass = loadClass("com.siemens.fsp.quickstep.logging.Logging"));        
    } 
    
    static Class loggingClass;

    /**
     * Sets a logging factory. 
     * if there is a buffer an old factory sets all cached logger to the new factory 
     * 
     * @param factory - the factory to use
     */
    protected static void setFactory(Logging factory) 
    {        
        // The factory has to be set before setRealLoggers, so the buffered loggers are rebound to
        // the new factory and flush sends buffered records there.
        loggingImpl = factory;
        DEFAULTIMPL.setRealLoggers();
        DEFAULTIMPL.flush();
    }

    /**
     * resets the loggingImpl to default impementation
     */
    protected static void clearFactory() {
        // Here the order is reversed: pending records are flushed to the old factory before
        // loggingImpl is reset to the buffer.
        DEFAULTIMPL.flush();
        loggingImpl = DEFAULTIMPL;
        DEFAULTIMPL.setRealLoggers();
    }

    /**
     * returns a logger with the name
     * 
     * @param name of the loger
     * @return a Logger
     */
    public static Logger getLogger(String name) 
    {       
        // Goes through whatever factory is current, so loggers handed out earlier by the buffer
        // are not these objects but are rebound by setFactory.
        return loggingImpl.doGetLogger(name);
    }

    /**
     * creates a Logger
     * 
     * @param name of the Logger
     * @return a Logger
     */
    protected abstract Logger doGetLogger(String name);

    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        } catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
