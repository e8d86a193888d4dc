/*
 * A log4j-based factory that BaseLogFactory creates by reflection through its single String
 * constructor. It wraps log4j loggers in Log4JLog for plain logs and in Log4JMultiFileLog for file
 * logs. A null or empty name always maps to log4j's root logger.
 */
package com.siemens.fsp.turia.logging.log.impl;

import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.MultiFileLog;

import java.io.File;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Internal class specific to the API implementation of log4j This class is not for general reuse
 */
public class Log4JLogFactory
    extends BaseLogFactory
{
    /** Indicator when log4j has been initialized for this component */
    private static boolean initialized;
    
    static
    {
        Log4JLogFactory.initialized = true;
    }
    
    public Log4JLogFactory(String bundleName)
    {
        super(bundleName);
        
        if (!Log4JLogFactory.initialized)
        {
            Log4JLogFactory.setInitialized();
        }
    }
    
    private static void setInitialized()
    {
        Log4JLogFactory.initialized = true;
    }
    
    @Override
    protected Log createLogInstance(String logname)
    {
        if ((null == logname) || (logname.length() == 0))
        {
            // The empty name comes from getLogInstance(Class) when the class is null.
            return new Log4JLog(Logger.getRootLogger());
        }
        
        return new Log4JLog(Logger.getLogger(logname));
    }
    
    @Override
    protected MultiFileLog createLogInstance(String logID, String logname, File logFile, int maxBackups, int maxMBytes, boolean additivity, Level level)
    {
        MultiFileLog log = null;
        
        if ((null == logname) || (logname.length() == 0))
        {
            // The root logger ignores the given limits and always gets no backups and a 1 MB size;
            // the empty name arises when getLogInstance is given a null calling class.
            log = new Log4JMultiFileLog(logID, Logger.getRootLogger(), logFile, 0, 1L, additivity, level);
        }
        else
        {
            log = new Log4JMultiFileLog(logID, Logger.getLogger(logname), logFile, maxBackups, maxMBytes, additivity, level);
        }
        
        return log;
    }
}
