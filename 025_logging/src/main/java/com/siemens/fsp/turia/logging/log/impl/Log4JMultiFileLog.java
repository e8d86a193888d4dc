/*
 * Attaches one Log4JBaseRollingFileAppender for a given file to a log4j logger. It sets the
 * logger's additivity and level, and writes each event with its level, time, thread and message.
 * close detaches the appender and then closes it; the ID is the file path the factory uses as its
 * cache key.
 */
package com.siemens.fsp.turia.logging.log.impl;

import com.siemens.fsp.turia.logging.log.MultiFileLog;

import java.io.File;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;

/**
 * A wrapper class to Apache log4j
 */
public class Log4JMultiFileLog
    extends Log4JLog
    implements MultiFileLog
{
    private static final int             ONE_KILO  = 1024;
    private Log4JBaseRollingFileAppender _appender = null;
    private String                        _logID    = null;
    
    public Log4JMultiFileLog(String logID, Logger logger, File logFile, int maxBackups, long maxMBytes, boolean additivity, Level level)
    {
        super(logger);
        this._logID = logID;
        
        logger.setAdditivity(additivity);
        // A null level makes log4j use the parent's level.
        logger.setLevel(level);
        
        // Appenders on the root logger are kept; other loggers drop theirs, so this file is their
        // only own target.
        if (!logger.equals(Logger.getRootLogger()))
        {
            logger.removeAllAppenders();
        }
        
        // Define log pattern layout with level, time and message
        PatternLayout layout = new PatternLayout("%5p %d [%t]: %m%n");
        
        // Define rolling file appender, application log
        this._appender = new Log4JBaseRollingFileAppender();
        this._appender.setLayout(layout);
        this._appender.setFile(logFile.getPath());
        this._appender.setName(logger.getName() + "_Appender");
        this._appender.setMaxBackupIndex(maxBackups);
        // Converts MB to bytes in long arithmetic; 5 gives 5 * 1024 * 1024 = 5242880.
        this._appender.setMaximumFileSize(maxMBytes * Log4JMultiFileLog.ONE_KILO * Log4JMultiFileLog.ONE_KILO);
        // Must come after the file and backup count are set, since activation rotates the existing
        // file and opens the new one.
        this._appender.activateOptions();
        
        logger.addAppender(this._appender);
        
    }
    
    @Override
    public void close()
    {
        // Detaching first stops events from reaching the appender once it is closed.
        this.getLogger().removeAppender(this._appender);
        this._appender.close();
    }
    
    @Override
    public String getID()
    {
        return this._logID;
    }
}
