package com.siemens.fsp.quickstep.logging_impl;

import com.siemens.fsp.quickstep.logging.Formatter;
import com.siemens.fsp.quickstep.logging.LogRecord;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.util.Calendar;
import java.util.Date;

/**
 * <code>class FullFormatter</code> is used for formatting
 * the log messages.
 * The format used is: 
 * <p><i>LogLevel</i> <i>Timestamp</i> <i>Message</i><br>
 * <i>        logger name</i> = <i>loggername</i><br>
 * <i>        source pos  </i> = <i>loggerThreadName</i>:<i>class</i>.<i>method</i><br>
 * <i>Associated Exceptions</i><br><i>
 * [blank line]</i></p>
 */

public class FullFormatter implements Formatter {

  private final static String indent = "    ";

  /**
   * This is null only if the property is undefined. The constructor then falls back to "\n".
   */
  private String eol = System.getProperty("line.separator");

  public FullFormatter() {
    if (eol == null) {
      eol = "\n";
      System.err.println("Property line.separator is not defined");
    }
  }

  /**
   * Method to format the log records.
   * @param logRecord the <code>LogRecord</code> which is to be formatted
   */

  public String format(final LogRecord logRecord) {
    final StringBuffer buf = new StringBuffer();

      // set level
    buf.append(logRecord.getLevel().toString());

      // set Timestamp
    buf.append(" ");
    appendTime(buf, logRecord.getMillis());
    buf.append(" ");

      // produce text message
    buf.append(logRecord.getMessage());
    buf.append(eol);

      // subordinate loggername
    buf.append(indent);
    buf.append("logger name = ");
    buf.append(logRecord.getLoggerName());
    buf.append(eol);

      // subordinate thread name and class / method where the log record was generated
    buf.append(indent);
    buf.append("source pos  = ");
    buf.append(logRecord.getThreadName());
    buf.append(":");
    final String sourceClassName  = logRecord.getSourceClassName();
    final String sourceMethodName = logRecord.getSourceMethodName();
    if (sourceClassName != null) {
      buf.append(sourceClassName);
    }
    if (sourceClassName != null && sourceMethodName != null) {
      buf.append('.');
    }
    if (sourceMethodName != null) {
      buf.append(sourceMethodName);
    }

      // produce the associated Throwable
    final Throwable th = logRecord.getThrown();
    // The stack trace is rendered through the platform default encoding and appended after an
    // indent on its own line.
    if (th != null) {
      buf.append(eol);
      buf.append(indent);
      final ByteArrayOutputStream containStream = new ByteArrayOutputStream();
      final PrintWriter printWriter = new PrintWriter(containStream);
      th.printStackTrace(printWriter);
      printWriter.flush();
      final String throwStr = containStream.toString();
      buf.append(throwStr);
    }

      // produce blank line
    buf.append(eol);
    buf.append(eol);

      // set return string
    return buf.toString();
  }

  /* local method to create a timestamp */

  private void appendTime(final StringBuffer buf,
                          final long millis) {

    // The time is taken in the default time zone. Only the time of day is printed, with no date.
    final Calendar calendar = Calendar.getInstance();
    calendar.setTime(new Date(millis));

    final int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
    final int minute = calendar.get(Calendar.MINUTE);
    final int second = calendar.get(Calendar.SECOND);
    final int milliSecond = calendar.get(Calendar.MILLISECOND);

    if (hourOfDay < 10) {
      buf.append('0');
    }
    buf.append(hourOfDay);
    buf.append(":");
    if (minute < 10) {
      buf.append('0');
    }
    buf.append(minute);
    buf.append(":");
    if (second < 10) {
      buf.append('0');
    }
    buf.append(second);
    buf.append(".");
    // The milliseconds are padded to three digits, so 7 prints as "007" and 45 as "045".
    if (milliSecond < 100) {
      buf.append('0');
    }
    if (milliSecond < 10) {
      buf.append('0');
    }
    buf.append(milliSecond);
  }

}
