package com.siemens.fsp.turia.communication.utils;

import com.siemens.fsp.turia.common.exceptions.BaseException;
import com.siemens.fsp.turia.communication.core.DataLogger;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

/**
 * The data logger to be used for example as
 * a shared instance, plugged to for example one {@link CommunicationSender}.
 * 
 * <p>Sample use:<pre>{@code
 * -- general use:
 *  SimpleDataLogger logger = SimpleDataLogger.newSharedInstance(new FileOutputStream(file));
 *  communication.addDataLogger(logger);
 *    
 * -- or in the plugin start
 *  SimpleDataLogger.newSharedInstance(new FileOutputStream(file));
 *  [...]
 *  communication.addDataLogger(SimpleDataLogger.sharedInstance());
 *  
 * -- in the plugin stop
 *   SimpleDataLogger.sharedInstance().dispose();
 * }</pre></p>  
 */
public class SimpleDataLogger implements DataLogger {

  /**
   * The logger to log to.
   */
  private static final Log LOGGER = LogFactory.getLog(SimpleDataLogger.class);
  
  /** 
   * The String to be replaced in text representation of <code>null</code> data.
   */ 
  private static final String NULL_DATA = "<null>";

  /**
   * A shared instance for this.
   */
  private static SimpleDataLogger _sharedInstance = null;
  
  /**
   * Simple String for a space character.
   */
  private static final String SPACE = " ";
  
  /**
   * Return the shared instance, or null, if not created via {@link #newSharedInstance(OutputStream)}
   * or already disposed via {@link #disposeSharedInstance()}.
   * @return the shared instance for this logger.
   */
  public static SimpleDataLogger sharedInstance() {
    // The static shared instance is not synchronized; creating or disposing it from several
    // threads can race.
    return _sharedInstance;
  }
  
  /**
   * Creates a new shared instance for this, using the given stream.
   * If there still exists a shared instance, it will be disposed.
   * 
   * <p>The streams content will not be affected (it will be appended to!).</p>
   *
   * @param outputStream The stream to dispatch the logged data to.
   * @return the shared instance.
   * @throws BaseException if there was a failure when disposing the given shared instance
   * @see #disposeSharedInstance()
   */
  public static SimpleDataLogger newSharedInstance(OutputStream outputStream) throws BaseException {
    // The previous instance is disposed first, which closes its stream; if that fails, the old
    // instance stays in place and no new one is created.
    if (_sharedInstance != null) {
      disposeSharedInstance();
    }
    _sharedInstance = new SimpleDataLogger(outputStream);
    
    return _sharedInstance;
  }
  
  /**
   * Disposes any created shared instance for this.
   * May be usefull to call at plugin stop.
   * 
   * @throws BaseException if there was a failure when disposing the given shared instance
   */
  public static void disposeSharedInstance() throws BaseException {
    // The field is cleared only after dispose succeeds; if dispose throws, the instance stays
    // registered, but it is already marked disposed.
    if (_sharedInstance != null) {
      _sharedInstance.dispose();
      _sharedInstance = null;
    }
  }
  
  /**
   * The line separator of the system.
   */
  private final static String CRLF = 
      System.getProperty("line.separator");

  
  /**
   * The format of the date and time part of the logged lines.
   */
  private final static String DATE_TIME_FORMAT = "%tF %<tT.%<tL";

  /**
   * The prefix used in logs to identify the logged line being send.
   */
  private final static String SEND_PREFIX = "-->";
  
  /**
   * The prefix used in logs to identify the logged line being received.
   */
  private final static String RECEIVED_PREFIX = "<--";
  
  /**
   * The char set to encode all written data with.
   */
  private Charset _charset = StandardCharsets.UTF_8;

  /**
   * The output stream to use to dump the data to.
   */
  private OutputStream _outputStream = null;
  
  /**
   * flag to enable or disable logger.
   */
  private boolean _enabled = true;

  /**
   * flag to indicate if this has already been disposed or not.
   */
  private boolean _disposed = false;

  /**
   * flag to indicate, if inbound data shall be logged or not.
   */
  private boolean _logInboundData = true;

  /**
   * flag to indicate, if outbound data shall be logged or not.
   */
  private boolean _logOutboundData = true;
  
  /**
   * Constructor, using the given stream for output.
   * The stream must be open and ready for writing on.
   *
   * @param outputStream The stream to dispatch the logged data to.
   */
  public SimpleDataLogger(OutputStream outputStream) {
    _outputStream = outputStream;
  }

  /**
   * Determines, if this logger is already disposed.
   * @return {@code true}, if it is disposed, {@code false} else.
   */
  public boolean isDisposed() {
    return _disposed;
  }

  /**
   * Disposes all resources of this logger.
   * It <strong>must not</strong> be used after disposing it!
   */
  public void dispose() throws BaseException {
    // A second call does nothing, so dispose can safely be called more than once.
    if (!_disposed) {

      try
      {
        if (_outputStream != null) {
          try {
            _outputStream.close();
          } catch (IOException e) {

            LOGGER.error(".dispose: Failed to close output stream", e);
            throw new BaseException(e);
          }
        }
      } finally {
        // The logger is marked disposed even when closing fails, so it never writes to the broken
        // stream again.
        _disposed = true;
      }
    }
  }

  public boolean isLogInboundData() {
    return _logInboundData;
  }

  public void setLogInboundData(boolean logInboundData) {
    _logInboundData = logInboundData;
  }

  public boolean isLogOutboundData() {
    return _logOutboundData;
  }

  public void setLogOutboundData(boolean logOutboundData) {
    _logOutboundData = logOutboundData;
  }

  /**
   * Determines, if this logger is enabled or not.
   * @return {@code true}, if the logger is enabled, {@code false} else. 
   */
  public boolean isEnabled() {
    return _enabled;
  }

  /**
   * Sets the enabledness of this logger. 
   * @param enabled {@code true} for enabling the logger, {@code false} for disabling it.
   */
  public void setEnabled(boolean enabled) {
    _enabled = enabled;
  }
  
  /**
   * Gets the character set in use.
   *
   * @return The actually used character set of this logger.
   */
  public Charset getCharset() {
    return _charset;
  }

  /**
   * Sets the character set to use for writing data.
   *
   * @param charset The character set to use.
   */
  public void setCharset(Charset charset) {
    // A null argument falls back to the platform default charset and not to the initial UTF-8.
    _charset = charset == null ? Charset.defaultCharset() : charset;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void dataSend(byte[] data) {
    if (_logOutboundData) {
      // The bytes are decoded with the platform default charset and then re-encoded with _charset,
      // so non-ASCII data can change between the wire and the log.
      logData(BinaryUtil.getSafeStringAsString(data), SEND_PREFIX );
    }
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void dataReceived(byte[] data) {
    if (_logInboundData) {
      logData(BinaryUtil.getSafeStringAsString(data), RECEIVED_PREFIX);
    }
  }

  /**
   * Gets the actual date string to be pused to the logger.
   * @return The actual string representation of the current date and time.
   */
  private String getDateString() {
    // The format gives ISO date, time and milliseconds from one Calendar, for example "2000-01-31
    // 13:45:07.123".
    return String.format(DATE_TIME_FORMAT, Calendar.getInstance()); 
  }
  
  /**
   * Logs the given data to the stream.
   * @param data the textual data to be logged.
   * @param prefix The prefix for a logged line
   */
  protected void logData(String data, String prefix) {
    
    // A disposed or disabled logger drops the data silently instead of throwing.
    if (_disposed || !_enabled) {
      return;
    }
    
    StringBuilder line = new StringBuilder(getDateString());
    line.append(SPACE);
    if (prefix != null) {
      line.append(prefix);
      line.append(SPACE);
    }
    line.append(data != null ? data : NULL_DATA);
    line.append(CRLF);

    try {
      // Writes are neither synchronized nor flushed, so a shared instance used by several threads
      // can interleave lines, and buffered output appears only on close.
      _outputStream.write(line.toString().getBytes(_charset));
    } catch (IOException e) {
    
      // A write failure is logged and swallowed, so the communication path never fails because of
      // logging.
      LOGGER.error(new StringBuilder(".logData: Failed to log data <").
          append(line.toString()).
          append(">").
          toString(), e);
    } 
  }
}
