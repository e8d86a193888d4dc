package com.siemens.fsp.quickstep.logging_impl;

import com.siemens.fsp.quickstep.logging.ErrorManager;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.LogRecord;

/**
 * This <code>DualConsoleHandler</code> class publishes <code>LogRecords</code> created
 * with any <code>Level</code> below the <code>Level.WARN</code> to the <code>System.err</code>
 * stream. Other <code>LogRecords</code> will be published to the <code>System.out</code>
 * stream. <code>LogRecords</code> will be formatted by using a <code>SimpleFormatter</code>
 * object.
 */
public class DualConsoleHandler
       extends ConsoleHandler {

  /**
   * Creates a new <code>DualConsoleHandler</code> object.
   */
  public DualConsoleHandler() {
    // This repeats what the ConsoleHandler constructor has already set, replacing those objects
    // with new ones.
    setFormatter(new SimpleFormatter());
    setErrorManager(new ErrorManager());
  }

  /**
   * Publishes the given <code>logRecord</code>.
   * Formats and writes the given <code>logRecord</code> to the <code>System.err</code>
   * or <code>System.out</code> stream (depending on the <code>Level</code>) and the
   * given <code>Throwable</code> to the <code>System.err</code> stream (if any).
   * Synchronized public method is part of the <code>Handler</code> API. It is used by
   * the <code>Handler</code> object and should not be called directly by developer.
   * @param logRecord the <code>LogRecord</code> to be published
   */
  public synchronized void publish(final LogRecord logRecord) {
    // Records ordered below WARN by Level.compareTo go to System.err, and the rest go to
    // System.out.
    if (logRecord.getLevel().compareTo(Level.WARN) < 0) {
      System.err.print(getFormatter().format(logRecord));
    } else {
      System.out.print(getFormatter().format(logRecord));
    }
    // The stack trace is written to System.err separately, after the formatted record, whichever
    // stream the record used.
    if (logRecord.getThrown() != null) {
      logRecord.getThrown().printStackTrace(System.err);
    }
  }
}
