/*
 * A log4j rolling file appender that writes UTF-8 and overwrites instead of appending. Before each
 * activation it moves any existing file to backup _1, so each activation starts with an empty
 * file. Relative names are placed under the plugin's log path while the platform runs. Backup
 * names insert _N before the extension, and its own rollOver shifts them upward.
 */
package com.siemens.fsp.turia.logging.log.impl;

import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.logging.plugin.LoggingPlugin;

import java.io.File;
import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.Files;

import org.apache.log4j.RollingFileAppender;
import org.apache.log4j.helpers.LogLog;
import org.eclipse.core.runtime.Platform;

public class Log4JBaseRollingFileAppender
    extends RollingFileAppender
{
    /**
     * Used when setFile receives null or an empty name.
     */
    private static String DEFAULT_LOGFILE = ".log4j";
    private static String ENCODING        = "UTF-8";
    
    /**
     * Receives warnings when a backup cannot be deleted or renamed.
     */
    private static final Log logger = LogFactory.getLog(LoggingPlugin.getDefault(), Log4JBaseRollingFileAppender.class);
    
    public Log4JBaseRollingFileAppender()
    {
        this.setEncoding(Log4JBaseRollingFileAppender.ENCODING);
        // Overwriting is safe because activateOptions first moves the previous content to a
        // backup.
        this.setAppend(false);
    }
    
    @Override
    public void activateOptions()
    {
        // The true flag skips reopening, because super.activateOptions opens the file itself right
        // after the rollover.
        this.rollOver(true);
        super.activateOptions();
    }
    
    /**
     * Has the same signature as RollingFileAppender.rollOver(), which the library calls when the
     * size limit is reached, so that call runs this rotation and reopens the file.
     */
    public void rollOver()
    {
        this.rollOver(false);
    }
    
    @Override
    public void setFile(String filename)
    {
        // The resolved path is stored, so fileName and rollOver work with the full location.
        String fileToSet = this.getFileNameInternal(filename);
        super.setFile(fileToSet);
        
        LogFactory.getLog(Log4JBaseRollingFileAppender.class).info(".setFile: file=" + fileToSet);
    }
    
    private String backupName(String filename, int backupNr)
    {
        // For example, "app.log" with 3 gives "app_3.log", and "app" with 2 gives "app_2".
        int extIdx = filename.lastIndexOf('.');
        // no extension: append the backup number at the end
        if (extIdx < 0) extIdx = filename.length();
        StringBuffer fn = new StringBuffer(filename.substring(0, extIdx));
        fn.append("_").append(backupNr).append(filename.substring(extIdx, filename.length()));
        return fn.toString();
    }
    
    private String getFileNameInternal(String filename)
    {
        String logFileName = filename;
        
        if ((null == filename) || filename.isEmpty())
        {
            logFileName = Log4JBaseRollingFileAppender.DEFAULT_LOGFILE;
        }
        
        // Absolute names and runs without a running platform keep the name as given.
        if (Platform.isRunning() && !(new File(logFileName).isAbsolute())) logFileName = LoggingPlugin.getLogPath(logFileName).toOSString();
        
        return logFileName;
    }
    
    private void rollOver(boolean activateOptionsContext)
    {
        
        // With no name or no existing file, nothing is rotated and nothing is reopened.
        if ((null != this.fileName) && Files.exists(FileSystems.getDefault().getPath(this.fileName)))
        {
            // With maxBackupIndex 0, no backups are kept and the file is only reopened empty.
            if (this.maxBackupIndex > 0)
            {
                /* backup.maxBackupIndex always overwritten */
                File file = new File(this.backupName(this.fileName, this.maxBackupIndex));
                if (file.exists())
                {
                    if (!file.delete())
                    {
                        Log4JBaseRollingFileAppender.logger.warn(String.format("Output file %s cannot be deleted", this.fileName));
                    }
                }
                
                File target = null;
                
                // Going downward frees each target first. With 3 backups: _3 is deleted, _2
                // becomes _3, _1 becomes _2, then the live file becomes _1.
                for (int i = this.maxBackupIndex - 1; i >= 1; i--)
                {
                    file = new File(this.backupName(this.fileName, i));
                    if (file.exists())
                    {
                        target = new File(this.backupName(this.fileName, (i + 1)));
                        if (!file.renameTo(target))
                        {
                            Log4JBaseRollingFileAppender.logger.warn(String.format("Output file %s could not be removed", this.fileName));
                        }
                    }
                }
                
                target = new File(this.backupName(this.fileName, 1));
                // The open stream is closed before the live file is renamed.
                this.closeFile(); // is it possible to inherit in other way?
                file = new File(this.fileName);
                
                if (!file.renameTo(target))
                {
                    Log4JBaseRollingFileAppender.logger.warn(String.format("Output file %s could not be removed", this.fileName));
                }
            }
            
            // Outside activation the file is reopened without append, so logging continues into an
            // empty file.
            if (!activateOptionsContext)
            {
                try
                {
                    this.setFile(this.fileName, false, this.bufferedIO, this.bufferSize);
                }
                catch (IOException ioException)
                {
                    LogLog.error("setFile(" + this.fileName + ", false) call failed.", ioException);
                }
            }
        }
    }
}
