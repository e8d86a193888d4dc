/*
 * Records one port communication service's traffic into a file while logging is on, and packs it
 * into a zip archive when logging stops. The synchronized static methods hand out and remove one
 * instance per PortCommunicationService. start opens a stream on a temporary file, registers a
 * SimpleDataLogger and a status listener on the port, and switches gateway logging on with a
 * ReadGatewayLogs request. stop undoes these steps and then zips the temporary file into the
 * output file. The listener calls stop itself when the port reports an error or is closing, so
 * logging ends with the connection.
 */
package com.siemens.fsp.sphinx.communication.base;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.utils.FileUtils;
import com.siemens.fsp.sphinx.communication.businessrequests.ReadGatewayLogs;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.common.utils.io.XOROutputStream;
import com.siemens.fsp.turia.communication.core.DataLogger;
import com.siemens.fsp.turia.communication.core.PortCommunicationService;
import com.siemens.fsp.turia.communication.core.StatusListener;
import com.siemens.fsp.turia.communication.core.StatusListenerAdapter;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;
import com.siemens.fsp.turia.communication.utils.BusinessRequestHelper;
import com.siemens.fsp.turia.communication.utils.SimpleDataLogger;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.eclipse.core.runtime.Assert;

public class SwingDataLoggerService
{
  private static final Log logger = LogFactory.getLog(SwingDataLoggerService.class);
  public static final byte NO_ENCODING = 0;
  
  /** Name of GW-log-file in FDCW241-log. */
  private static final String GATEWAY_TRACE_LOG_FILE = "gateway_trace.log";
  /**
   * Map of DataLoggerService per PortCommunicationService. (multischnittstellenfaehigkeit)
   */
  private static final Map<PortCommunicationService, SwingDataLoggerService> _dataLoggerServices =
      new HashMap<PortCommunicationService, SwingDataLoggerService>();
  
  /**
   * The port whose data loggers and status listeners this instance adds and removes; it is fixed
   * at construction.
   */
  private PortCommunicationService _portCommunicationService;
  
  /**
   * Getting the SwingDataLoggerService per PortCommunicationService.
   * 
   * @param portCommunicationService - driverSession - the {@link PortCommunicationService} is used as index for the
   *          {@link SwingDataLoggerService}.
   * @return the SwingDataLoggerService of the given PortCommunicationService
   */
  public static synchronized SwingDataLoggerService getInstance(PortCommunicationService portCommunicationService) {
    // Lookup and creation run under the class lock, so two callers passing the same port get the
    // same instance.
    SwingDataLoggerService dataLoggerService = _dataLoggerServices.get(portCommunicationService);

    if (dataLoggerService == null) {
      dataLoggerService = new SwingDataLoggerService(portCommunicationService);
      _dataLoggerServices.put(portCommunicationService, dataLoggerService);
    }

    return dataLoggerService;
  }

  public static synchronized void dispose(PortCommunicationService portCommunicationService) throws ToolBaseException {
    // The instance is removed before it is stopped, so a later getInstance for this port creates a
    // fresh instance even if stop throws.
    SwingDataLoggerService dataLoggerService = _dataLoggerServices.remove(portCommunicationService);

    if (dataLoggerService != null) {
      dataLoggerService.stop();
    }
  }
  
  private File _tempOutputFile = null;
  private File _outputFile = null;
  private DataLogger _dataLogger = null;
  private OutputStream _outputStream = null;
  private StatusListener _statusListener = null;
  /**
   * Byte handed to XOROutputStream for the temporary file; start without a code passes
   * NO_ENCODING.
   */
  private byte _code = NO_ENCODING;
  
  /**
   * Set only after every step of start has succeeded, and cleared at the end of stop even when
   * stop fails.
   */
  private boolean started = false;
  

  private SwingDataLoggerService(PortCommunicationService portCommunicationService)
  {
    _portCommunicationService = portCommunicationService;
  }
  
  /**
   * Turn on the data logger (with no encoding)
   * 
   * @param outputFile - the {@link File} used for output
   * @throws ToolBaseException is thrown if the {@link DataLogger} cannot be initialized.
   */
  public synchronized void start(File outputFile) throws ToolBaseException
  {
    start(outputFile, NO_ENCODING);
  }
  
  /**
   * Turn on the data logger with encoding.
   * 
   * @param outputFile - the {@link File} used for output
   * @param code - the {@link byte} code used for output
   * @throws ToolBaseException is thrown if the {@link DataLogger} cannot be initialized.
   */
  public synchronized void start(File outputFile, byte code) throws ToolBaseException
  {
    // A call while already started does nothing, so an output file or code passed then is ignored.
    if(!started)
    {
      Assert.isNotNull(outputFile, "outputFile must not be null"); //$NON-NLS-1$
      _outputFile = outputFile;
      // Raw data goes to a file of the same name in the system temp directory. The output file
      // only receives the archive, or a plain copy if archiving fails.
      _tempOutputFile = new File(System.getProperty("java.io.tmpdir"), _outputFile.getName()); //$NON-NLS-1$
      _code = code;
      try
      {
        // just in case it was not cleaned
        cleanup();

        _outputStream = new XOROutputStream(new FileOutputStream(_tempOutputFile), _code);
        SimpleDataLogger simpleDataLogger = new SimpleDataLogger(_outputStream);
        // This logger records only inbound data.
        simpleDataLogger.setLogOutboundData(false);
        _dataLogger = simpleDataLogger;
        
        // From here the port feeds data into this logger until cleanup removes it again.
        _portCommunicationService.addDataLogger(_dataLogger);
        
        // Sends ReadGatewayLogs(true) and waits for it. A failure jumps to the catch block, which
        // tries to switch gateway logging off again.
        enabledGatewayLogs(true);

        // Both callbacks end logging. stop takes this instance's lock and, through cleanup,
        // unregisters this listener from the port.
        _statusListener = new StatusListenerAdapter()
        {
          @Override
          public void communicationErrorOccured(Throwable cause)
          {
            try
            {
              SwingDataLoggerService.this.stop();
            }
            catch(ToolBaseException e)
            {
              ExceptionHandlerService.getInstance().handleException(e);
            }
          }
          
          @Override
          public void communicationServiceClosing(String portSettings)
          {
            try
            {
              SwingDataLoggerService.this.stop();
            }
            catch(ToolBaseException e)
            {
              ExceptionHandlerService.getInstance().handleException(e);
            }
          }
        };
        _portCommunicationService.addStatusListener(_statusListener);
        
        started = true;
      }
      catch(Exception e)
      {
        // Rollback: each undo step is tried on its own, so a failure in one still lets the next
        // run, and started stays false.
        logger.error(".start: Failed to enable logging", e); //$NON-NLS-1$

        // disable gateway logs if there where any
        try
        {
          enabledGatewayLogs(false);
        }
        catch(ToolBaseException e1)
        {
          logger.error(".stop: Failed to disable gateway logging", e1); //$NON-NLS-1$
        }

        try
        {
          cleanup();
        }
        catch(IOException e1)
        {
          logger.error(".start: Failed to close outputStream", e1); //$NON-NLS-1$
        }

        // A ToolBaseException passes through unchanged. Any other exception, such as an
        // IOException from opening the temp file, is wrapped in an anonymous ToolBaseException
        // subclass.
        if(e instanceof ToolBaseException)
        {
          throw (ToolBaseException) e;
        }
        
        throw new ToolBaseException(e) {private static final long serialVersionUID = 1L;};
      }
    }
  }
  
  /**
   * Returns whether the SwingDataLoggerService is started or not.
   * 
   * @return true if SwingDataLoggerService is started.
   */
  public boolean isStarted()
  {
    return started;
  }
  
  /**
   * Cleans up all open variables.
   * 
   * @throws IOException
   */
  private void cleanup() throws IOException
  {
    // Listener and logger are removed from the port before the stream the logger writes to is
    // closed. Each field is nulled afterwards, so a repeated call, as start makes before opening,
    // has nothing left to undo.
    if(_statusListener != null)
    {
      _portCommunicationService.removeStatusListener(_statusListener);
      _statusListener = null;
    }

    if(_dataLogger != null)
    {
      _portCommunicationService.removeDataLogger(_dataLogger);
      _dataLogger = null;
    }
    
    if(_outputStream != null)
    {
      try
      {
        _outputStream.flush();
        _outputStream.close();
      }
      finally
      {
        // The field is cleared even when flush or close throws, so the next cleanup does not touch
        // the broken stream again.
        _outputStream = null;
      }
    }
  }
  
  /**
   * Turn off the data logger.
   * 
   * @throws ToolBaseException if the {@link DataLogger} cannot be stopped.
   */
  public synchronized void stop() throws ToolBaseException
  {
    if (started)
    {
      // Keeps the last failure: each later failure overwrites an earlier one. For example, with
      // both a gateway error and a close error, the close IOException is what gets thrown.
      Exception exception = null;

      try
      {
        enabledGatewayLogs(false);
      }
      catch (ToolBaseException e)
      {
        logger.error(".stop: Failed to disable gateway logging", e); //$NON-NLS-1$
        exception = e;
      }

      try
      {
        cleanup();
      }
      catch (IOException e)
      {
        logger.error(".start: Failed to close outputStream", e); //$NON-NLS-1$
        exception = e;
      }

      try
      {
        // create a zip file containing the log
        writeArchive();
        // remove the temporary file
        FileUtils.delete(_tempOutputFile);
      }
      catch (IOException e)
      {
        logger.error(".stop: Failed to pack temporary log file into archive", e); //$NON-NLS-1$
        exception = e;
        // Fallback: the unzipped temporary file is copied to the output path so the recorded data
        // is kept.
        try
        {
          FileUtils.copyFile(_tempOutputFile, _outputFile);
          FileUtils.delete(_tempOutputFile);
        }
        catch (IOException e1)
        {
          logger.error(".stop: Failed to copy temporary log file to output file destination", e1); //$NON-NLS-1$
          exception = e1;
        }
      }

      // Cleared before any exception is rethrown, so a failed stop still leaves the service
      // stopped and ready for a new start.
      started = false;

      if (exception != null)
      {
        if(exception instanceof ToolBaseException)
        {
          throw (ToolBaseException) exception;
        }
        
        throw new ToolBaseException(exception) {private static final long serialVersionUID = 1L;};
      }
    }
  }
  
  /**
   * Creates zip file from the gateway_trace.log
   * 
   * @throws IOException
   */
  private void writeArchive() throws IOException
  {
    ZipOutputStream zipStream = null;
    InputStream dataStream = null;
    try
    {
      // Opening the stream writes the output file anew. The archive holds one DEFLATED entry named
      // gateway_trace.log.
      zipStream = new ZipOutputStream(new FileOutputStream(_outputFile));
      dataStream = new FileInputStream(_tempOutputFile);
      ZipEntry zipEntry = new ZipEntry(GATEWAY_TRACE_LOG_FILE);
      zipEntry.setMethod(ZipEntry.DEFLATED);
      zipStream.putNextEntry(zipEntry);
      int d = -1;
      // Copies byte by byte until read returns -1 at the end of the temp file.
      while((d = dataStream.read()) != -1)
      {
        zipStream.write(d);
      }
    }
    finally
    {
      // The input is closed first; closing the ZipOutputStream completes the archive and closes
      // the output file.
      if(dataStream != null)
      {
        dataStream.close();
      }
      if(zipStream != null)
      {
        zipStream.close();
      }
    }
  }
  
  /**
   * Switches the Gateway logging
   * 
   * @param enableLogs
   * @throws ToolBaseException
   */
  private void enabledGatewayLogs(boolean enableLogs) throws ToolBaseException
  {
    // Two progress ticks: one after a successful request and one in finally, so success reports 2
    // and failure 1.
    JobService.wantTicks(2);
    ReadGatewayLogs readGatewayLogs = new ReadGatewayLogs(enableLogs);
    try
    {
      readGatewayLogs.execute(_portCommunicationService);
      BusinessRequestHelper.checkStatus(readGatewayLogs.waitUntilProcessed());
      JobService.worked(1);
    }
    catch(TuriaCommException e)
    {
      // Communication errors are rethrown as ToolBaseException, the only checked type this method
      // declares.
      throw new ToolBaseException(e) {private static final long serialVersionUID = 1L;};
    }
    finally
    {
      JobService.worked(1);
    }
  }
}
