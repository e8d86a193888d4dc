/*
 * Formats a log record as one line: a leading blank, the first letter of the level name, the local
 * time as HH:mm:ss.SSS, the source class without its package cut or padded on the left to 20
 * columns, a dot, the method name cut or padded on the right to 15 columns, and the message, ended
 * by the platform line separator. appendString does the cutting and padding, and appendTime builds
 * the time. If the record carries a throwable, its printed stack trace follows the line.
 */
package com.siemens.fsp.quickstep.logging_impl;

import com.siemens.fsp.quickstep.logging.Formatter;
import com.siemens.fsp.quickstep.logging.LogRecord;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.util.Calendar;
import java.util.Date;

/**
 * The class <b>SimpleFormatter</b> formats the publishing of a record to
 * a human readable form. It uses the pattern:
 *   <level> <time> <source class>.<source method> <message><eol>
 *
 * @see Formatter
 */
public class SimpleFormatter implements Formatter
{

  /**
   * Justification codes for appendString; any other value takes its centering branch.
   */
  private static final byte LEFT = 2;
  private static final byte RIGHT = 3;

  // sizes for padding adjustment
  private static final int METHOD_NAME_LENGTH = 15;
  private static final int SOURCECLASS_NAME_LENGTH = 20;
  /**
   * Offset for the package search in appendString: starting at length + 2 makes the first
   * lastIndexOf search from the last character.
   */
  private static final int FACTOR_2 = 2;

  /** String that contains the end of line characters of the platform */
  private String eol;

  /**
   * Constructor of a SimpleFormatter
   */
  public SimpleFormatter()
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
    buf.append (" ");
    // Only the first character of the level's string is written.
    buf.append (logRecord.getLevel().toString().charAt(0));
    buf.append (" ");
    appendTime (buf, logRecord.getMillis());
    buf.append (" ");
    String sourceClassName = logRecord.getSourceClassName();
    if (sourceClassName == null)
      sourceClassName = "";
    // With numPackages 1 only the part after the last dot is kept, e.g. 'a.b.Worker' becomes 14
    // blanks followed by 'Worker'.
    appendString (buf, sourceClassName,
                        SOURCECLASS_NAME_LENGTH, SOURCECLASS_NAME_LENGTH,
                        RIGHT, 1);
    buf.append (".");
    String sourceMethodName = logRecord.getSourceMethodName();
    if (sourceMethodName == null)
      sourceMethodName = "";
    // A method name longer than 15 characters is cut to its first 15.
    appendString (buf, sourceMethodName,
                        METHOD_NAME_LENGTH, METHOD_NAME_LENGTH,
                        LEFT, 1);
    buf.append (" ");
    // A null message is appended as the text "null" by StringBuffer.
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

  private void appendString (StringBuffer msgBuf, String str,
                             int minLength, int maxLength, byte justify,
                             int numPackages)
  {
    if (str == null)
      str = "";

    int before = 0;
    int after = 0;

    int begin = 0;
    int end = str.length();
      // search for numPackages dots
    int packageBegin = end + FACTOR_2;
    // Each pass searches backwards from just before the previously found dot; packageBegin becomes
    // the index after that dot, or 0 when no dot is left, which ends the loop.
    while (numPackages > 0 && packageBegin > 1) {
      packageBegin = str.lastIndexOf ('.', packageBegin - FACTOR_2) + 1;
      numPackages--;
    }
    // With no dot (0) or a trailing dot (equal to end) the whole string is kept, e.g. 'a.b.' stays
    // 'a.b.'.
    if (packageBegin > 0 && packageBegin < end)
      begin = packageBegin;

    // Truncate string if necessary
    if (maxLength > 0) {
      // The part after begin keeps its left side, so a 25-character class name with maxLength 20
      // ends at begin + 20.
      if (str.length() - begin > maxLength) {
          end = begin + maxLength;
      }
    }
      // fill up string with blanks if necessary
    if (minLength > 0) {
      // Padding is based on the untruncated length after begin, so a string is either cut or
      // padded, never both.
      if (str.length() - begin < minLength) {
        if (justify == LEFT) {
          after = minLength - (str.length() - begin);
        } else if (justify == RIGHT) {
          before = minLength - (str.length() - begin);
        } else {
          // case justify == CENTER
          before = (minLength - (str.length() - begin)) / 2;
          after = minLength - (str.length() - begin) - before;
        }
      }
    }
    for (int i = 0; i < before; i++)
      msgBuf.append (' ');
    msgBuf.append (str.substring(begin,end));
    for (int i = 0; i < after; i++)
      msgBuf.append (' ');
  }

  private void appendTime (StringBuffer buf, long millis)
  {
    Calendar calendar = Calendar.getInstance();
    // If no Calendar is returned, the raw millisecond count is written instead of a time.
    if (calendar == null) {
      buf.append (millis);
      return;
    }
    calendar.setTime (new Date (millis));

    int hourOfDay = calendar.get (Calendar.HOUR_OF_DAY);
    int minute = calendar.get (Calendar.MINUTE);
    int second = calendar.get (Calendar.SECOND);
    int milliSecond = calendar.get (Calendar.MILLISECOND);

    if (hourOfDay < 10) {
      buf.append ('0');
    }
    buf.append (hourOfDay);
    buf.append (":");
    if (minute < 10) {
      buf.append ('0');
    }
    buf.append (minute);
    buf.append (":");
    if (second < 10) {
      buf.append ('0');
    }
    buf.append (second);
    buf.append (".");
    // Milliseconds are padded to three digits, e.g. 5 becomes 005.
    if (milliSecond < 100) {
      buf.append ('0');
    }
    if (milliSecond < 10) {
      buf.append ('0');
    }
    buf.append (milliSecond);
  }
}
