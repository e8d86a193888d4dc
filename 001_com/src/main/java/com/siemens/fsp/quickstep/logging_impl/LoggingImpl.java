package com.siemens.fsp.quickstep.logging_impl;

import com.siemens.fsp.quickstep.loader.Configuration;
import com.siemens.fsp.quickstep.loader.QuickSTEP;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Handler;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.logging.LoggingException;
import com.siemens.fsp.quickstep.logging.SAALogging;

import java.io.IOException;

/**
 * The class LoggingImpl is the implementation class for public API
 * of com.siemens.fsp.quickstep.logging only to be used by Logging class.
 *
 */
public final class LoggingImpl extends SAALogging
{
    /**
     * Only the value "YES", in any case, enables the NetConfigurator; any other value or no value
     * leaves it off.
     */
    static final String NET_CONFIGURATION_KEY =
        "quickstep_logging.configurator";
    
    /**
     * Read only when the NetConfigurator is enabled; when the key is absent the port stays
     * NET_CONFIGURATION_DEF_PORT.
     */
    static final String NET_CONFIGURATION_PORT_KEY =
        "quickstep_logging.configurator.port";
 
    static final int NET_CONFIGURATION_DEF_PORT = 50003;
        
    static final String MSG_WRAPPING_LIMIT =
        "quickstep_logging.msgWrappingLimit";
 
    /**
     * Accepted limits are 10 to 1024 inclusive, plus 0; any other value is ignored and the current
     * limit stays.
     */
    static final int MSG_WRAPPING_LIMIT_MIN = 10;
    
    static final int MSG_WRAPPING_LIMIT_MAX = 1024;
 
    static final int MSG_WRAPPING_LIMIT_DEFAULT = 900;
    
    /**
     * Assigned only by initQuicklet and not reset by destroyQuicklet, so a later init without the
     * key keeps the previous value.
     */
    static int msgWrappingLimit = MSG_WRAPPING_LIMIT_DEFAULT;
    
    /** Quicklet dependencies of Logging */
    private static final Class [] DEPEDENDENCIES = new Class[0];
    
    /** internal instance of LogManagerImpl */
    private static LogManagerImpl logManagerImpl = null;
    
    /** internal instance of Configuration */
    private static Configuration loggingConfig = null;
    
    private static NetConfigurator netConfigurator = null;
    
    /**
     * Returns the Quicklet dependencies of the logging Quicklet.
     * @return  an array of Classes, that this Quicklet depends on
     */
    public Class[] dependsOn()
    {
        // Empty array: the logging quicklet depends on no other quicklet.
        return DEPEDENDENCIES;
    }
    
    /**
     * Extracts the configuration port from the given
     * configuration information.
     * 
     * @param configPortStr port as a String  
     * 
     * @return the net configuration port
     * 
     * @throws QuickletException if the given configuration port is illegal
     */
    private int extractConfigPort(String configPortStr)
            throws QuickletException {
        int netConfigPort = NET_CONFIGURATION_DEF_PORT;
        
        try {
            netConfigPort = Integer.parseInt(configPortStr);
        } catch (NumberFormatException e) {
            // A value parseInt rejects, such as "abc", ends initialization with an exception
            // naming the key and the value.
            throw new QuickletException(
                "Illegal configuration, key = "
                + NET_CONFIGURATION_PORT_KEY
                + ", value = "
                + configPortStr, e);
        }

        return netConfigPort;
    }

    /**
     * The method creates the only instance of internal class 
     * LogManagerImpl. It also reads the configuration and delegates 
     * the configuration to the internal log manager. In the end 
     * it registers this quicklet to the Logging class.  
     * 
     * @throws QuickletException if initializing of the internal 
     * log manager fails 
     */
    public void initQuicklet() throws QuickletException {
        boolean hasNetConfiguration = false;

        int netConfigPort = NET_CONFIGURATION_DEF_PORT;

        // Assigned before init so that getLogManagerImpl() already returns it to handlers, such as
        // MemoryHandler, that look up other handlers in their constructors.
        logManagerImpl = new LogManagerImpl();

        // Set before init for the same reason: MemoryHandler and NetHandler read it through
        // getConfiguration() in their constructors. It may be null, and init still receives it.
        loggingConfig = QuickSTEP.getConfiguration(super.getClass());

        try {
            logManagerImpl.init(loggingConfig);
        } catch (LoggingException e) {
            throw new QuickletException(e);
        }

        // Without a configuration, no NetConfigurator is created and the wrapping limit keeps its
        // current value.
        if (loggingConfig != null) {
            String hasConfigStr =
                loggingConfig.getParameter(NET_CONFIGURATION_KEY);
            if (hasConfigStr != null
                && hasConfigStr.equalsIgnoreCase("YES")) {

                String configPortStr =
                    loggingConfig.getParameter(NET_CONFIGURATION_PORT_KEY);
                if (configPortStr != null) {
                    netConfigPort = extractConfigPort(configPortStr);
                }

                hasNetConfiguration = true;
            }
            
            String param = 
                loggingConfig.getParameter(MSG_WRAPPING_LIMIT);

            if (param != null) {
                // A non-numeric value throws NumberFormatException out of initQuicklet, so
                // Logging.setFactory is then never reached.
                int intParam = Integer.valueOf(param).intValue();
                // Example: 5 or 2000 is ignored, while 10, 1024 and 0 are stored.
                if ((intParam >= MSG_WRAPPING_LIMIT_MIN
                     && intParam <= MSG_WRAPPING_LIMIT_MAX)
                    || intParam == 0) {
                    msgWrappingLimit = intParam;
                }
            }
        }

        if (hasNetConfiguration) {
            // Only constructed here; the server socket is opened in startQuicklet.
            netConfigurator = new NetConfigurator(netConfigPort);
        }
        
        // Registered last, so Logging reaches this factory only after the log manager is
        // initialized.
        Logging.setFactory(this);
    }
    
    /**
     * In this method the internal NetConfigurator is started.
     * 
     * @throws QuickletException if the NetConfigurator can't be started.
     */
    public void startQuicklet() throws QuickletException {
        try {
            // Null when the net configuration key is not enabled.
            if (netConfigurator != null) {
                netConfigurator.start();
            }
        } catch (IOException e) {
            throw new QuickletException(
                "NetConfigurator couldn't start", e);
        }
    }

    /**
     * The quicklet is going to be stopped; therefore the method
     * stops the NetConfigurator, if there is one.
     */
    public void stopQuicklet() {
        if (netConfigurator != null) {
            netConfigurator.stop();
        }
    }

    /**
     * The quicklet is going to be destroyed; therefore the method
     * deregisters this class from Logging and flushes and closes
     * all handlers within LogManagerImpl.
     */
    public void destroyQuicklet() {
        // Deregistered first so that no new Logging calls reach the log manager while its handlers
        // are flushed and closed.
        Logging.clearFactory();

        // Flush before close so buffered output is written while the handlers are still open.
        logManagerImpl.flushAllHandlers();
        logManagerImpl.closeAllHandlers();

        // The NetConfigurator is not stopped here; stopQuicklet does that.
        loggingConfig = null;
        netConfigurator = null;
        logManagerImpl = null;
    }
    
    /**
     * Gets the logger with the given name (or creates one if
     * such a logger doesn't already exists in the namespace).
     * 
     * @param name The name of the logger to load
     * @return The logger with the given name
     * 
     * @see com.siemens.fsp.quickstep.logging.Logging#getLogger(String)
     */
    protected Logger doGetLogger(String name)
    {
        return logManagerImpl.getLogger(name);
    }

    /**
     * Gets all loggers whose name is contained within the given name space.
     * Creates the loggers if they don't already exist.
     * 
     * @param namespace the name of the name space to get loggers from
     * @return The logger on the namespace 
     * 
     * @see com.siemens.fsp.quickstep.logging.Logging#getLoggers(String)
     */
    protected Logger[] doGetLoggers(String namespace)
    {
        return logManagerImpl.getLoggers(namespace);
    }

    /**
     * Sets the given log Level to all Logger whose name is contained within 
     * the namespace - engl. It should be as Logger.setLevel() but for all
     * Loggers
     * 
     * @param namespace target name space
     * @param level new Level to set to all loggers inside the namespace
     * 
     * @see com.siemens.fsp.quickstep.logging.Logging#setLevelToNamespace(
     *      String,
     *      com.siemens.fsp.quickstep.logging.Level)
     */
    protected void doSetLevelToNamespace(String namespace, Level level)
    {
        logManagerImpl.setLevelToNamespace(namespace, level);
    }

    /**
     * Gets the Handler with the given name. If no Handler with that 
     * name exists <code>null</code> is returned.
     * 
     * @param handlerName name of Handler to return
     * 
     * @return The Handler with the given name
     * 
     * @see com.siemens.fsp.quickstep.logging.Logging#getHandler(String)
     */
    protected Object doGetHandler(String handlerName)
    {
        return logManagerImpl.getHandler(handlerName);
    }

    /**
     * If the given handler is a com.siemens.fsp.quickstep.logging.Handler
     * Object it will be registered with the given name.
     * 
     * @param name Name of handler to register
     * @param handler Handler to register
     * 
     * @see com.siemens.fsp.quickstep.logging.Logging#addHandler(String, Object)
     */
    protected void doAddHandler(String name, Object handler)
    {
        // Objects that are not a Handler are ignored without error; the namespace methods below do
        // the same.
        if (handler instanceof Handler) {
            logManagerImpl.addHandler(name, (Handler) handler);
        }
    }

    /**
     * The given Handler is removed from the Handlers. After that operation
     * the Handler's method close() is called and the Handler is no more
     * usefull.
     * 
     * @param handlerName name of the Handler to remove
     * @return The removed Handler, or <code>null</code> if the wrong 
     *         Handler name is passed in
     * 
     * @see com.siemens.fsp.quickstep.logging.Logging#removeHandler(String)
     */
    protected Object doRemoveHandler(String handlerName)
    {
        return logManagerImpl.removeHandler(handlerName);
    }

    /**
     * If the given handler is a com.siemens.fsp.quickstep.logging.Handler
     * Object it will be added to the Loggers in the given namespace
     * 
     * @param namespace namespace to add the given handler to
     * @param handler Handler to add
     * 
     * @see com.siemens.fsp.quickstep.logging.Logging#addHandlerToNamespace(
     *      String,
     *      Object)
     */
    protected void doAddHandlerToNamespace(String namespace, Object handler)
    {
        if (handler instanceof Handler) {
            logManagerImpl.addHandlerToNamespace(namespace, (Handler) handler);
        }
    }

    /**
     * The given Handler is removed from the Loggers in the given namespace.
     * 
     * @param namespace namespace to remove the given handler from
     * @param handler Handler to remove
     * 
     * @see com.siemens.fsp.quickstep.logging.Logging#removeHandlerFromNamespace(
     *      String, Object)
     */
    protected void doRemoveHandlerFromNamespace(String namespace, 
                                Object handler)
    {
        if (handler instanceof Handler) {
            logManagerImpl.removeHandlerFromNamespace(
                    namespace, (Handler) handler);
        }
    }
    
    /**
     * This method forwards the call to the internal log manager.  
     * 
     * @throws LoggingException if the configuration file can't be 
     * found or read successfully
     * 
     * @see com.siemens.fsp.quickstep.logging.Logging#restoreInitialConfiguration()
     */
    protected void doRestoreInitialConfiguration() throws LoggingException {
        logManagerImpl.restoreInitialConfiguration();
    }
    
    /**
     * Returns currently configuration
     * 
     * @return Configuration is currently set
     */
    static Configuration getConfiguration() {
        // Null before initQuicklet, after destroyQuicklet, or when QuickSTEP has no configuration
        // for this class.
        return loggingConfig;
    }
    
    /**
     * Used by MemoryHandler to look up its target handler by name; null outside the span from
     * initQuicklet to destroyQuicklet.
     */
    static LogManagerImpl getLogManagerImpl() {
        return logManagerImpl;
    }
}
