/*
 * Static entry points that choose a per-bundle factory through BaseLogFactory.getFactory and ask
 * it for a Log or a file-backed MultiFileLog. A null plugin or bundle gives the default factory,
 * kept under a null key. Factories cache logs, so repeated calls with the same class name or file
 * path return the same object. File logs are always made and closed through the default factory,
 * so closeLog removes a log from the same cache it was stored in.
 */
package com.siemens.fsp.turia.logging.log;

import com.siemens.fsp.turia.logging.log.impl.BaseLogFactory;

import java.io.File;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.Bundle;

public abstract class LogFactory
{
    public static void closeLog(MultiFileLog log)
    {
        // Uses the default factory because every getLog(File, ...) overload also registers its
        // logs there.
        LogFactory.forPlugin(null).closeLogInstance(log);
    }
    
    /**
     * Returns a {@code LogFactory} instance for the given bundle.
     */
    public static LogFactory forBundle(Bundle bundle)
    {
        return BaseLogFactory.getFactory(bundle);
    }
    
    /**
     * Returns a {@code LogFactory} instance for the given bundle.
     */
    public static LogFactory forBundle(String bundleName)
    {
        return BaseLogFactory.getFactory(bundleName);
    }
    
    /**
     * Returns a {@code LogFactory} instance for the given (plugin)bundle.
     */
    public static LogFactory forPlugin(Plugin plugin)
    {
        return BaseLogFactory.getFactory(plugin);
    }
    
    public static Log getLog(Bundle bundle, Class<?> clazz)
    {
        return LogFactory.forBundle(bundle).getLogInstance(clazz);
    }
    
    public static Log getLog(Class<?> clazz)
    {
        // The class name becomes the log4j logger name; a null class gives the empty name and so
        // the root logger.
        return LogFactory.forPlugin(null).getLogInstance(clazz);
    }
    
    public static MultiFileLog getLog(File logFile, Class<?> callingClass, int maxBackups, int maxMBytes)
    {
        return LogFactory.getLog(logFile, callingClass, maxBackups, maxMBytes, true, null);
    }
    
    public static MultiFileLog getLog(File logFile, Class<?> callingClass, int maxBackups, int maxMBytes, boolean additivity, Level level)
    {
        org.apache.log4j.Level technicalLevel = null;
        // The null fallback means an unrecognised level ID also yields null, which log4j treats as
        // inheriting the parent logger's level.
        if (null != level) technicalLevel = org.apache.log4j.Level.toLevel(level.getLevelID(), null);
        return LogFactory.forPlugin(null).getLogInstance(logFile, callingClass, maxBackups, maxMBytes, additivity, technicalLevel);
    }
    
    public static Log getLog(Plugin plugin, Class<?> clazz)
    {
        return LogFactory.forPlugin(plugin).getLogInstance(clazz);
    }
    
    public abstract void closeLogInstance(MultiFileLog log);
    
    public abstract String getBundleName();
    
    public abstract Log getLogInstance(Class<?> clazz);
    
    public abstract MultiFileLog getLogInstance(File logFile, Class<?> callingClass, int maxBackups, int maxMBytes, boolean additivity, org.apache.log4j.Level level);
    
    public abstract Log getLogInstance(String logname);
}
