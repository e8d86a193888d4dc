package com.siemens.fsp.quickstep.logging_impl;

import com.siemens.fsp.quickstep.logging.ErrorManager;
import com.siemens.fsp.quickstep.logging.Formatter;
import com.siemens.fsp.quickstep.logging.Handler;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.LogRecord;

/**
 * The class <b>SyslogJNIHandler</b> is a standard handler for the
 * Logging class. A syslog handler uses the native syslog service
 * of the platform to print logging messages.
 * <p>
 * The method publish formats a log record and passes it to the native syslog.
 *
 * @see Handler
 * @see ErrorManager
 * @see SimpleFormatter
 */
public class SyslogJNIHandler extends Handler
{
  /**
   * Wrapper for the native syslog calls. These only work once the library has loaded.
   */
  protected SyslogJNIImpl nativeInterface;

  /* set to true if the native library was successfully loaded */
  static boolean libraryLoaded  = false;

  /**
   * Constructor of a SyslogJNIHandler. Calls
   * <code>this (new SimpleFormatter)</code>.
   */
  public SyslogJNIHandler()
  {
    this (new SimpleFormatter());
  }


  /**
   * Constructor of a SyslogJNIHandler for given formatter. Loads the
   * native library if necessary and opens the syslog.
   * @params formatter is the formatter used by
   *         the handler for formatting the publish records.
   *         If formatter is null, the handler keeps its old formatter.
   */
  public SyslogJNIHandler (Formatter formatter)
  {
    nativeInterface = new SyslogJNIImpl();
    // The library is loaded once per class. A failure is reported and retried by the next
    // constructor.
    if (libraryLoaded == false) {
      try {
        System.loadLibrary("SyslogJNIImpl");
        libraryLoaded = true;
      } catch (UnsatisfiedLinkError e) {
        libraryLoaded = false;
        // The error is reported before setErrorManager runs.
        reportError ("SyslogJNIHandler: unable to load JNI " +
        "for syslog support: " + e,
        null, 4);
      }
    }


    if (formatter != null)
      setFormatter (formatter);
    setErrorManager (new ErrorManager());

    // Called only if the library has loaded; otherwise it would throw UnsatisfiedLinkError.
    if (libraryLoaded)
      nativeInterface.syslog_openlog(new String("j9"));
  }

  /**
   * Formats a log record and passes it to the native syslog service.
   * @params logRecord the passed log record
   */
  public void publish (LogRecord logRecord)
  {
    // The level name is passed as text for the native side to map.
    if (libraryLoaded)
      nativeInterface.syslog_syslog(logRecord.getLevel().toString (),
                                    getFormatter().format (logRecord));
  }

  /**
   * Passes an already formatted record to the native syslog service
   * with level INFO.
   * @params recordStr the passed record string
   */
  public void publish (String recordStr)
  {
    if (libraryLoaded)
      nativeInterface.syslog_syslog(Level.INFO.toString (), recordStr);
  }


  /**
   * Closes the syslog.
   */
  public void close()
  {
    if (libraryLoaded)
      nativeInterface.syslog_closelog();
  }
}
