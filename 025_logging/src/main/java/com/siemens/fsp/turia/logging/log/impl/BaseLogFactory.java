package com.siemens.fsp.turia.logging.log.impl;

import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.logging.log.MultiFileLog;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Level;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.Bundle;

/**
 * A helper class that allows for uniform handling of different Log API implementations
 */
public abstract class BaseLogFactory
    extends LogFactory
{
    /**
     * Keyed by bundle symbolic name; null is a valid key (HashMap allows it) and gives the default
     * factory. Accessed only from the synchronized getFactory(String).
     */
    private static final Map<String, LogFactory> FACTORY_BUNDLE_MAP = new HashMap<String, LogFactory>();
    private static final String                  FACTORY_CLASS      = "com.siemens.fsp.turia.logging.log.impl.Log4JLogFactory";
    /**
     * Resolved lazily on first use and then reused for every bundle.
     */
    private static Constructor                   _factoryConstructor;
    
    /**
     * Return a LogFactory for the given bundle, creating one if it did not exist previously
     * 
     * @return LogFactory the factory
     */
    public static LogFactory getFactory(Bundle bundle)
    {
        // A null bundle maps to the null key, i.e. the default factory.
        return BaseLogFactory.getFactory((null == bundle) ? null : bundle.getSymbolicName());
    }
    
    /**
     * Return a LogFactory for the given plugin, creating one if it did not exist previously
     * 
     * @return LogFactory the factory
     */
	public static LogFactory getFactory(Plugin plugin)
	{
	    return BaseLogFactory.getFactory((null == plugin) ? null : plugin.getBundle());
	}
    
    /**
     * Return a LogFactory for the given bundle, creating one if it did not exist previously
     * 
     * @param bundleName Identification for the bundle that needs factory
     * @return LogFactory the factory
     */
    public static synchronized LogFactory getFactory(String bundleName)
    {
        LogFactory factory = BaseLogFactory.FACTORY_BUNDLE_MAP.get(bundleName);
        
        if (factory == null)
        {
            if (null == BaseLogFactory._factoryConstructor)
            {
                Constructor<?> factoryConstructor = null;
                
                try
                {
                    // The implementation class is loaded reflectively and must offer a public
                    // constructor taking the bundle name.
                    factoryConstructor = Class.forName(BaseLogFactory.FACTORY_CLASS).getConstructor(String.class);
                }
                catch (ClassNotFoundException | NoSuchMethodException | SecurityException e)
                {
                    // Failures are only printed here; the assertion below turns a missing
                    // constructor into an AssertionFailedException.
                    e.printStackTrace();
                }
                
                Assert.isNotNull(factoryConstructor, "No factory constructor in class <" + BaseLogFactory.FACTORY_CLASS + "> found");
                
                BaseLogFactory._factoryConstructor = factoryConstructor;
            }
            
            try
            {
                factory = (LogFactory) BaseLogFactory._factoryConstructor.newInstance(bundleName);
                // Cached only on success, so a failed creation is retried on the next call.
                BaseLogFactory.FACTORY_BUNDLE_MAP.put(bundleName, factory);
            }
            catch (InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e)
            {
                e.printStackTrace();
            }
            
            // Throws if instantiation failed, so callers never receive null.
            Assert.isNotNull(factory, "Factory of type <" + BaseLogFactory.FACTORY_CLASS + "> was not created");
        }
        
        return factory;
    }
    
    /**
     * Keyed by logger name; the empty name stands for the root logger.
     */
    private final Map<String, Log>        _instances             = new HashMap<String, Log>();
    /**
     * Keyed by the file path returned from MultiFileLog.getID.
     */
    private final Map<String, MultiFileLog>   _multifileInstances     = new HashMap<String, MultiFileLog>();
    private String                        _bundleName;
    
    /**
     * @param bundleName not {@code null} externally. For
     *            {@link BaseLogFactory#getLogInstance(Class)} is an empty
     *            string allowed
     */
    protected BaseLogFactory(String bundleName)
    {
        this._bundleName = bundleName;
    }
    
    @Override
    public synchronized void closeLogInstance(MultiFileLog log)
    {
        // Removed from the cache before closing so a later lookup with the same path creates a
        // fresh log.
        this._multifileInstances.remove(log.getID());
        log.close();
    }
    
    @Override
    public String getBundleName()
    {
        return this._bundleName;
    }
    
    /**
     * Get an instance of logger for the specified source class specified by clazz.
     * 
     * @param clazz Source class
     * @return Log instance for the class
     */
    @Override
    public Log getLogInstance(Class<?> clazz)
    {
        // A null class becomes "", which createLogInstance maps to the root logger.
        return this.getLogInstance((null == clazz) ? "" : clazz.getName());
    }
    
    /**
     * Return a log instance for the given log file, creating one if it did not exist previously
     * 
     * @param callingClass calling class
     * @param maxBackup max number of backup files
     * @param maxMBytes max file size in MegaBytes (MB)
     * @return MultiFileLog the log
     */
    @Override
    public synchronized MultiFileLog getLogInstance(File logFile, Class<?> callingClass, int maxBackup, int maxMBytes, boolean additivity, Level level)
    {
        String logID = logFile.getPath();
        
        MultiFileLog log = this._multifileInstances.get(logID);
        
        if (null == log)
        {
            // The logger is named after the file name, not the class; a null calling class selects
            // the root logger instead.
            String logname = (null == callingClass) ? "" : logFile.getName();
            log = this.createLogInstance(logID, logname, logFile, maxBackup, maxMBytes, additivity, level);
            // Stored under the log's own ID, which createLogInstance sets to logID, so it matches
            // the lookup key above.
            this._multifileInstances.put(log.getID(), log);
        }
        
        return log;
    }
    
    /**
     * Return a Log instance for the given name, creating one if it did not exist previously
     * 
     * @return Log the log
     */
    @Override
    public synchronized Log getLogInstance(String logname)
    {
        Log log = this._instances.get(logname);
        
        if (log == null)
        {
            log = this.createLogInstance(logname);
            // Null names are cached under the null key, empty ones under "", both for the root
            // logger.
            this._instances.put(logname, log);
        }
        
        return log;
    }
    
    /**
     * This get called when we didn't find a log for that specific logname or generally in case the logname passed here is null or empty.<br />
     * In so the implementation has to return the default logger.
     */
    protected abstract Log createLogInstance(String logname);
    
    /**
     * This get called when we didn't find a log for that specific logname or generally in case the logname passed here is null or empty.<br />
     * In so the implementation has to return the default logger.
     */
    protected abstract MultiFileLog createLogInstance(String logID, String logname, File logFile, int maxBackups, int maxMBytes, boolean additivity, Level level);
}
