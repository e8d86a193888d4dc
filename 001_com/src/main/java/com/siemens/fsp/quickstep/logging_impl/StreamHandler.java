package com.siemens.fsp.quickstep.logging_impl;

import com.siemens.fsp.quickstep.logging.ErrorManager;
import com.siemens.fsp.quickstep.logging.Formatter;
import com.siemens.fsp.quickstep.logging.Handler;
import com.siemens.fsp.quickstep.logging.LogRecord;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

/**
 * The class <b>StreamHandler</b> is a standard handler for the Logging
 * class. A stream handler can only publish into one stream, which is given
 * by the constructor or set by setOutputStream. Publishing a log record
 * writes in this stream. In order to format the log record a formatter must
 * be used.
 * <p>
 * The default formatter of a StreamHandler is the SimpleFormatter which
 * formats the messages by time, level and source. The default error manager
 * of a StreamHandler is an ordinary ErrorManager.
 * The output stream is shared by all instances of StreamHandler, so
 * you can use only one instantiation for one logger.
 *
 * @see ErrorManager
 * @see SimpleFormatter
 */
public class StreamHandler extends Handler
{
  /**
   * Static, so one writer is shared by every StreamHandler. Setting or closing the stream in one
   * handler affects all of them.
   */
  private static OutputStreamWriter writer;

  /**
   * Constructor of a StreamHandler without output stream that uses a
   * SimpleFormatter and an ErrorManager.
   */
  public StreamHandler()
  {
    // The writer stays as it is, possibly null, in which case publishing does nothing.
    this (null, new SimpleFormatter());
  }


  /**
   * Constructor of a StreamHandler.
   * @params out is used to set the output stream of the StreamHandler.
   *         If out is null, the output stream is not changed.
   * @params formatter is the formatter used by the StreamHandler for formatting
   *         the publish records. If formatter is null, then the handler
   *         keeps his old formatter.
   */
  public StreamHandler (OutputStream out, Formatter formatter)
  {
    if (out != null)
      setOutputStream (out);
    if (formatter != null)
      setFormatter (formatter);
    setErrorManager (new ErrorManager());
  }

  /**
   * Use this method to publish a record.
   * The StreamHandler does nothing if no output stream is set.
   *
   * @params logRecord is the published record
   */
  public void publish (LogRecord logRecord)
  {
    if (writer != null) {
      try {
        // Each record is flushed immediately so that output is not lost if the process dies.
        writer.write (getFormatter().format (logRecord));
        writer.flush();
      } catch (IOException e) {
        reportError ("Unable to publish record", e, 5);
      }
    }
  }
  /**
     * Use this method to publish an already formatted record.
     * The StreamHandler does nothing if no output stream is set.
     *
     * @params recordStr is the published string
   */
  public void publish (String recordStr)
  {
    if (writer != null) {
      try {
        writer.write (recordStr);
        writer.flush();
      } catch (IOException e) {
        reportError ("Unable to publish record", e, 5);
      }
    }
  }

  /**
   * Flushes the internal output stream
   */
  public void flush()
  {
    if ( writer != null)
    {
      try {
        writer.flush();
      } catch (IOException e) {
        reportError ("Unable to flush", e, 1);
      }
    }
  }

  /**
   * Close the handler and internal output stream
   */
  public void close()
  {
    if (writer != null) {
      try {
        writer.close();
      } catch (IOException e) {
        reportError ("Unable to close", e, 0);
      }
      // Cleared even when close fails, so later publishes are silently skipped.
      writer = null;
    }
  }

  /**
   * Set the output stream of the handler; a previously set stream is closed.
   * @pre out != null
   * @params out output stream
   */
  public void setOutputStream (OutputStream out)
  {
    // Closes the previous shared writer before replacing it. That also closes the stream it wraps.
    if(writer != null) {
      close();
    }

    // Uses the platform default charset.
    writer = new OutputStreamWriter (out);
  }
}
