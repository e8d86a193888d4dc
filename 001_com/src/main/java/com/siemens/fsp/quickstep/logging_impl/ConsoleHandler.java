package com.siemens.fsp.quickstep.logging_impl;

import com.siemens.fsp.quickstep.logging.ErrorManager;
import com.siemens.fsp.quickstep.logging.Handler;
import com.siemens.fsp.quickstep.logging.LogRecord;

/**
 * This <code>ConsoleHandler</code> class publishes <code>LogRecords</code> to the
 * <code>System.out</code> stream. <code>LogRecords</code> will be formatted by using a
 * <code>SimpleFormatter</code> object.
 */
public class ConsoleHandler
       extends Handler {

  /**
   * Creates a new <code>ConsoleHandler</code> object.
   */
  public ConsoleHandler() {
    // Every instance formats with SimpleFormatter, and errors go to a fresh ErrorManager.
    setFormatter(new SimpleFormatter());
    setErrorManager(new ErrorManager());
  }

  /**
   * Publishes the given <code>logRecord</code>.
   * Formats and writes the given <code>logRecord</code> to the <code>System.out</code>
   * stream.
   * <b>Note:</b> This public method is part of the <code>Handler</code> API.
   * It is used by the <code>Logger</code> object and should not be called directly
   * by developer.
   * @param logRecord the <code>LogRecord</code> to be published
   */
  public void publish(final LogRecord logRecord) {
    // Every record goes to System.out regardless of level. Attached Throwables are printed only if
    // the formatter includes them.
    System.out.print(getFormatter().format(logRecord));
  }

  /**
   * Returns a <code>String</code> representation of this <code>ConsoleHandler</code>
   * instance.
   * @return a <code>String</code> representation of this <code>ConsoleHandler</code>
   * instance
   */
  public String toString() {
    return "ConsoleHandler";
  }
}
