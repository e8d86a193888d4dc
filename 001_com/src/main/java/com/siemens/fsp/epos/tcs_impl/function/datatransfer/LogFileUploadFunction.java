/*
 * Supplies FileUploadFunction with a file in the log directory whose name arrives in the received
 * bytes. Names containing ".." or resolving outside the directory are rejected, and a missing or
 * rejected name cancels the upload.
 */
package com.siemens.fsp.epos.tcs_impl.function.datatransfer;

import com.siemens.fsp.epos.tcs_impl.ToolCommunicationServiceImpl;
import com.siemens.fsp.epos.tcs_impl.function.ComFunction;
import com.siemens.fsp.epos.tcs_impl.session.Request;
import com.siemens.fsp.quickstep.logging.Level;

import java.io.File;
import java.io.IOException;

public class LogFileUploadFunction extends FileUploadFunction
{
    public LogFileUploadFunction( Request request, int functionID )
    {
        super( request, functionID );
    }

    protected File getFile()
    {
        if( receivedData == null )
        {
            String cause = "receivedData == null";
            log.logp( Level.ERROR, getClass().getName(), "run", cause );
            return null;
        }

        // The name is decoded with the platform default charset. receivedData is cleared, so a
        // second call would find it null and return null.
        String fileName = new String( receivedData );
        receivedData = null;
        // names that could leave the log directory are refused
        if( fileName.indexOf( ".." ) >= 0 )
        {
            log.logp( Level.ERROR, getClass().getName(), "run", "invalid file name" );
            return null;
        }
        String logFilesPath = ToolCommunicationServiceImpl.getLogFilesPath();
        // The name is appended to the path string without a separator being added.
        File file = new File( logFilesPath + fileName );
        if( !isInsideDirectory( new File( logFilesPath ), file ) )
        {
            log.logp( Level.ERROR, getClass().getName(), "run", "invalid file name" );
            return null;
        }
        return file;
    }

    /**
     * Compares canonical paths and appends a trailing separator to the directory path first. This
     * way a directory of /a/logs becomes /a/logs/, and a file /a/logs2/x does not match it. An
     * IOException counts as outside.
     */
    private boolean isInsideDirectory( File directory, File file )
    {
        try
        {
            String dirPath = directory.getCanonicalPath();
            if( !dirPath.endsWith( File.separator ) )
                dirPath = dirPath + File.separator;
            return file.getCanonicalPath().startsWith( dirPath );
        }
        catch( IOException e )
        {
            log.logp( Level.ERROR, getClass().getName(), "run", e.getMessage(), e );
            return false;
        }
    }

    /**
     * A missing or rejected file name cancels the request instead of finishing it.
     */
    protected boolean isUndefinedFileReportedAsCancelRequest()
    {
        return true;
    }
}
