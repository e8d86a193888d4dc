package com.siemens.fsp.quickstep.logging_impl;

import com.siemens.fsp.quickstep.logging.Formatter;
import com.siemens.fsp.quickstep.logging.LogRecord;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;

/**
 * The class <b>PlainFormatter</b> formats the publishing of a record to
 * a human readable form. It uses the pattern:
 *   <level>, <millis>, <source class>.<source method>, <message><eol>
 *
 * @see Formatter
 */
public class PlainFormatter implements Formatter
{

  /** String that contains the end of line characters of the platform */
  private String eol;

  /**
   * Constructor of a PlainFormatter
   */
  public PlainFormatter()
  {
    eol = System.getProperty ("line.separator");
    if (eol == null) {
      eol = "\n";
      System.err.println("Property line.separator is not defined");
    }
  }


  /**
   * Is called to format a received log record
   *
   * @param logRecord the record that shall be formatted
   * @return a String with the formatted record
   */
  public String format (LogRecord logRecord)
  {
    StringBuffer buf = new StringBuffer();
    // Only the first letter of the level name is printed. This throws if the level is null or its
    // name is empty.
    buf.append (logRecord.getLevel().toString().charAt(0));
    buf.append (", ");
    buf.append (logRecord.getMillis());
    buf.append (", ");
    String sourceClassName = logRecord.getSourceClassName();
    if (sourceClassName == null)
      sourceClassName = "";
    // Strips the package. Example: "a.b.Foo" becomes "Foo".
    int index = sourceClassName.lastIndexOf (".");
    if (index >= 0)
      sourceClassName = sourceClassName.substring (index + 1);
    buf.append (sourceClassName);
    buf.append (".");
    String sourceMethodName = logRecord.getSourceMethodName();
    if (sourceMethodName == null)
      sourceMethodName = "";
    buf.append (sourceMethodName);
    buf.append (", ");
    // A null message appends "null".
    buf.append (logRecord.getMessage());
    buf.append (eol);
    Throwable thrown = logRecord.getThrown();
    if (thrown != null) {
      ByteArrayOutputStream os = new ByteArrayOutputStream();
      PrintWriter printWriter = new PrintWriter (os);
      thrown.printStackTrace (printWriter);
      printWriter.flush();
      String stackTrace = os.toString();
      buf.append (stackTrace);
    }

    return buf.toString();
  }
}
