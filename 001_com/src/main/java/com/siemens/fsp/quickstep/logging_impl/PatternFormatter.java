package com.siemens.fsp.quickstep.logging_impl;

import com.siemens.fsp.quickstep.loader.Configuration;
import com.siemens.fsp.quickstep.logging.Formatter;
import com.siemens.fsp.quickstep.logging.LogRecord;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.util.Calendar;
import java.util.Date;

/**
 * The class <b>PatternFormatter</b> formats the publishing of a record to
 * a human readable form, based on a pattern string. The pattern
 * string itself is composed of a sequence of ordinary characters
 * and format specifiers. Ordinary characters have the same meaning
 * like in other programming languages. Format specifiers are
 * introduced by the percent sign (%) and end with the fix
 * characters shown in the list below. A format specifier can be
 * modified by the modifiers described in the section
 * <a href="#modifiers">Format specifier modifiers</a>.
 * <p>
 * The following format specifiers exist:
 * <table>
 * <tr><td align='center'>%C</td><td>SourceClassName</td></tr>
 * <tr><td align='center'>%d</td><td>Date</td></tr>
 * <tr><td align='center'>%l</td><td>Level name</td></tr>
 * <tr><td align='center'>%L</td><td>Logger name</td></tr>
 * <tr><td align='center'>%m</td><td>Message</td></tr>
 * <tr><td align='center'>%M</td><td>SourceMethodName</td></tr>
 * <tr><td align='center'>%n</td><td>Newline</td></tr>
 * <tr><td align='center'>%r</td><td>Relative milliseconds since start of log</td></tr>
 * <tr><td align='center'>%s</td><td>Stack Trace</td></tr>
 * <tr><td align='center'>%T</td><td>Thread name</td></tr>
 * <tr><td align='center'>%t</td><td>Time</td></tr>
 * <tr><td align='center'>%u</td><td>Seconds and milliseconds</td></tr>
 * </table>
 * <a name="modifiers">
 * <p>
 * Format specifier modifiers have the following syntax:
 * <pre>
 * %[-][<minLength>]['.'<maxLength>]['{'<numberOfPackages>'}']
 * </pre>
 * The minus sign (-) indicates left justification, default is right justification.
 * If the string is shorter than the minimum length, then it is filled with blanks
 * on the right side (for left justification) or on the left side. If the string
 * is longer than the maximum length, then the right part will be omitted.
 * Numbers are coded as ASCII digits.
 * <p>
 * For the logger name, thread name, source class name and source method name it
 * is possible to cut the package qualifier. Therefore you have to specify the
 * number of packages.
 * </a>
 *
 * @see Formatter
 */
public class PatternFormatter implements Formatter
{

  /** the pattern that is used when no pattern is specified */
  private static String DEFAULT_PATTERN = "%m%n";
  /**
   * Element kinds stored in patternElement. NONE marks a slot that was reset but never given a
   * kind, and format skips it. FILE and LINE_NUMBER are never set by parsePattern.
   */
  private static final byte NONE         = 0;
  private static final byte TEXT         = 1;
  private static final byte MSG          = 2;
  private static final byte LOGGER       = 3;
  private static final byte LEVEL        = 4;
  private static final byte CLASS        = 5;
  private static final byte METHOD       = 6;
  private static final byte FILE         = 7;
  private static final byte LINE_NUMBER  = 8;
  private static final byte THREAD_NAME  = 9;
  private static final byte DATE         = 10;
  private static final byte TIME         = 11;
  private static final byte RELATIVE_MILLIS  = 12;
  private static final byte STACK_TRACE  = 13;
  private static final byte SECS_MILLIS  = 14;

  /**
   * Justification codes for appendString. Any other value falls through to centered padding.
   */
  private static final byte LEFT   = 2;
  private static final byte RIGHT  = 3;

  /** String that specifies the pattern that is used for formatting */
  private String pattern = null;

  /** an array to store the kind of pattern element */
  private byte[] patternElement;
  /** an array to store the kind of justification */
  private byte[] justified;
  /** an array to store the minimum length */
  private int[] minLength;
  /** an array to store the maximum length */
  private int[] maxLength;
  /** an array to store the number of package qualifiers */
  private int[] numPackages;
  /** array of strings to store fix text elements */
  private String[] textString;

  /** start of log for %r, in milliseconds */
  protected static final long startMillis = System.currentTimeMillis();

  /**
   * Line separator substituted for %n when the pattern is parsed, so later changes to the property
   * have no effect.
   */
  private String eol;

  /** number of pattern elements */
  private int length;

  /**
   * Constructor of a PatternFormatter that uses the configured pattern,
   * or DEFAULT_PATTERN if none is configured.
   */
  public PatternFormatter()
  {
    // Stays null unless the configuration supplies a pattern, which makes the constructor fall
    // back to DEFAULT_PATTERN.
    String loc_pattern = null;
    eol = System.getProperty ("line.separator");
    if (eol == null) {
      eol = "\n";
      System.err.println("Property line.separator is not defined");
    }

    // get configuration parameter
    Configuration config = LoggingImpl.getConfiguration();

    if (config != null) {
      // The key is "<handler_key>.formatter". If handler_key is not configured, string
      // concatenation yields "null.formatter", so the result is never null.
      String formatterName =
          config.getParameter ("quickstep_logging.handler_key")
          + ".formatter";
      if (formatterName != null) {
        loc_pattern =
            config.getParameter (formatterName
                + ".pattern");
       }
    }

    if (loc_pattern == null) {
      loc_pattern = PatternFormatter.DEFAULT_PATTERN;
    }

    // Parsing happens once here. format only walks the resulting arrays.
    parsePattern (loc_pattern);
  }


  /**
   * Constructor of a PatternFormatter that uses the specified pattern.
   * @pre pattern != null
   * @param pattern specifies the pattern the formatter uses.
   */
  public PatternFormatter(String pattern)
  {
    eol = System.getProperty ("line.separator");
    if (eol == null) {
      eol = "\n";
      System.err.println("Property line.separator is not defined");
    }
    parsePattern(pattern);
  }

  /** parses the pattern and fills the internal arrays patternElement,
    * justified, minLength, maxLength, numPackages, textString, and length.
    */
  private void parsePattern(String pattern)
  {
    // Every per-element array is sized to the pattern length, since each element consumes at least
    // one character and so there are never more elements than characters.
    this.pattern = pattern;

    int len = pattern.length();
    patternElement = new byte [len];
    justified =      new byte [len];
    minLength =      new int [len];
    maxLength =      new int [len];
    numPackages =    new int [len];
    textString =     new String[len];

    int pos = 0;
    length = 0;

    int textStart = 0;
    // Each pass may emit a TEXT element for the literal run before '%' and then one element for
    // the specifier. Example: "a%m" yields TEXT "a" followed by MSG.
    while (pos < pattern.length()) {
      textStart = pos;
      pos = pattern.indexOf ('%', pos);
      if (pos < 0)
        pos = pattern.length();

      // Resets the slot so that modifiers from a previous pass do not leak into it. A minimum or
      // maximum length of -1 means no limit.
      patternElement [length] = NONE;
      justified [length] = RIGHT;
      minLength [length] = -1;
      maxLength [length] = -1;
      numPackages [length] = -1;
      textString[length]= null;

      if (pos > textStart) {
        patternElement [length] = TEXT;
        textString[length] = pattern.substring (textStart, pos);
        length ++;
      }
      // Steps past the '%'. If no '%' was found, pos moves beyond the end and the loop stops.
      pos++;

      // check is %-sign is at the end of pattern
      if (pos >= pattern.length())
        break;

      // Modifiers are stored in the current slot before the specifier letter is read.
      pos = treatModifier (pattern, pos);

      // An unknown letter leaves the slot as NONE but still counts it, without advancing pos. That
      // letter is then read again as literal text on the next pass.
      switch (pattern.charAt (pos)) {
        case '%' :
          patternElement [length] = TEXT;
          textString[length] = "%";
          pos++;
          break;
        case 'n' :
          patternElement [length] = TEXT;
          textString[length] = eol;
          pos++;
          break;
        case 'm' :  // add message
          patternElement [length] = MSG;
          pos++;
          break;
        case 'L' :  // add logger
          patternElement [length] = LOGGER;
          pos++;
          pos=treatNumPackages(pattern, pos);
          break;
        case 'l' :  // add level
          patternElement [length] = LEVEL;
          pos++;
          break;
        case 't' :  // add time
          patternElement[length] = TIME;
          pos++;
          break;
        case 'd' :  // add date
          patternElement [length] = DATE;
          pos++;
          break;
        case 'u' :  // add seconds and millis
          patternElement[length] = SECS_MILLIS;
          pos++;
          break;
        case 's' :  // add stack trace
          patternElement [length] = STACK_TRACE;
          pos++;
          break;
        case 'C' :  // add source ClassName
          patternElement [length] = CLASS;
          pos++;
          pos=treatNumPackages(pattern, pos);
          break;
        case 'M' :  // add source MethodName
          patternElement [length] = METHOD;
          pos++;
          pos=treatNumPackages(pattern, pos);
          break;
        case 'T' :  // add thread name
          patternElement [length] = THREAD_NAME;
          pos++;
          pos=treatNumPackages(pattern, pos);
          break;
        case 'r' :  // add the time since the beginning of the log in millis
          patternElement [length] = RELATIVE_MILLIS;
          pos++;
          break;
      }
      // Also counts NONE slots, which format ignores.
      length++;
    }
  }

  /**
   * Is called to format a received log record according to the pattern
   *
   * @param logRecord the record that shall be formatted
   * @return a String with the formatted record
   */
  public String format (LogRecord logRecord)
  {
    StringBuffer msgBuf = new StringBuffer();

    // Only the first length slots are valid. The arrays may be longer than that.
    for (int i = 0; i < length; i++) {
      switch (patternElement [i]) {
        case TEXT :
          appendString (msgBuf, textString[i],
                              minLength[i], maxLength[i], justified[i],
                              numPackages[i]);
          break;
        case MSG :
          appendString (msgBuf, logRecord.getMessage(),
                              minLength[i], maxLength[i], justified[i],
                              numPackages[i]);
          break;
        case LOGGER :
          appendString (msgBuf, logRecord.getLoggerName(),
                              minLength[i], maxLength[i], justified[i],
                              numPackages[i]);
          break;
        case LEVEL :
          // Throws if the record carries no level.
          appendString (msgBuf, logRecord.getLevel().toString(),
                              minLength[i], maxLength[i], justified[i],
                              numPackages[i]);
          break;
        case CLASS :
          appendString (msgBuf, logRecord.getSourceClassName(),
                              minLength[i], maxLength[i], justified[i],
                              numPackages[i]);
          break;
        case METHOD :
          appendString (msgBuf, logRecord.getSourceMethodName(),
                              minLength[i], maxLength[i], justified[i],
                              numPackages[i]);
          break;
        case DATE :
          appendString (msgBuf, getDate(logRecord.getMillis()),
                              minLength[i], maxLength[i], justified[i],
                              numPackages[i]);
          break;
        case TIME :
          appendString (msgBuf, getTime (logRecord.getMillis()),
                              minLength[i], maxLength[i], justified[i],
                              numPackages[i]);
          break;
        case SECS_MILLIS :
          appendString (msgBuf, getSecsMillis (logRecord.getMillis()),
                              minLength[i], maxLength[i], justified[i],
                              numPackages[i]);
          break;
        case RELATIVE_MILLIS :
          // Milliseconds since this class was loaded, so the value can be negative for records
          // stamped earlier.
          appendString (msgBuf,
                        String.valueOf (logRecord.getMillis() - startMillis),
                        minLength[i], maxLength[i], justified[i],
                        numPackages[i]);
          break;
        case THREAD_NAME :
          appendString (msgBuf, logRecord.getThreadName(),
                              minLength[i], maxLength[i], justified[i],
                              numPackages[i]);
          break;
        case STACK_TRACE :
          // Stack traces ignore the width modifiers and append nothing when there is no throwable.
          appendStackTrace (msgBuf, logRecord.getThrown());
          break;
      }
    }

    return msgBuf.toString();
  }

  /**
   * Get the used pattern of this formatter
   * return the pattern
   */
  public String getPattern() {
    return pattern;
  }

  /**
   * Pads or truncates str according to the modifiers. numPackages keeps only the last n
   * dot-separated components; a value of 0 or below keeps the whole string.
   */
  private void appendString (StringBuffer msgBuf, String str,
                             int minLength, int maxLength, byte justify,
                             int numPackages)
  {
    // A null value prints as empty text, so padding still applies.
    if (str == null)
      str = "";

    int before = 0;
    int after = 0;

    int begin = 0;
    int end = str.length();
      // search for numPackages dots
    int packageBegin = end + 2;
    while (numPackages > 0 && packageBegin > 1) {
      packageBegin = str.lastIndexOf ('.', packageBegin-2) + 1;
      numPackages--;
    }
    // If there are fewer dots than packages, packageBegin reaches 0 and the whole string is kept.
    if (packageBegin > 0 && packageBegin < end)
      begin = packageBegin;

    // Truncate string if necessary
    if (maxLength > 0) {
      if (str.length() - begin > maxLength) {
          // Truncation keeps the left part of the remaining text. Example: "Logger" with maximum 3
          // gives "Log".
          end = begin + maxLength;
      }
    }
      // fill up string with blanks if necessary
    if (minLength > 0) {
      // Padding is measured on the text after package cutting but before truncation. A minimum
      // larger than the maximum therefore yields no padding.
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


  /**
   * Get the date
   */
  private String getDate (long millis)
  {
    StringBuffer buf = new StringBuffer();
    // Calendar uses the default time zone and locale on every call.
    Calendar calendar = Calendar.getInstance();
    if (calendar == null) {
      buf.append ("-NO DATE!-");
      return buf.toString();
    }
    calendar.setTime (new Date (millis));

    int dayOfMonth = calendar.get(Calendar.DATE);
    // Calendar months are 0-based, so 1 is added for ISO-style output.
    int month = calendar.get (Calendar.MONTH) + 1;
    int year = calendar.get (Calendar.YEAR);

    // Zero-pads the year to four digits. Example: year 7 becomes "0007".
    if (year < 1000) buf.append ('0');
    if (year < 100) buf.append ('0');
    if (year < 10) buf.append ('0');
    buf.append (year);
    buf.append ("-");
    if (month < 10) {
      buf.append ('0');
    }
    buf.append (month);
    buf.append ("-");
    if (dayOfMonth < 10) {
      buf.append ('0');
    }
    buf.append (dayOfMonth);

    return buf.toString();
  }

  /**
   * Get the time
   */
  private String getTime (long millis)
  {
    StringBuffer buf = new StringBuffer();
    Calendar calendar = Calendar.getInstance();
    if (calendar == null) {
      buf.append ("Not supported");
      return buf.toString();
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
    buf.append(second);
    buf.append (".");
    // Pads milliseconds to three digits. Example: 5 becomes "005".
    if (milliSecond < 100) {
      buf.append ('0');
    }
    if (milliSecond < 10) {
      buf.append ('0');
    }
    buf.append (milliSecond);

    return buf.toString();
  }

  /**
   * Get the seconds and millis part of the time
   */
  private String getSecsMillis (long millis)
  {
    StringBuffer buf = new StringBuffer();
    Calendar calendar = Calendar.getInstance();
    if (calendar == null) {
      buf.append("Not supported");
      return buf.toString();
    }
    calendar.setTime (new Date (millis));

    int second = calendar.get (Calendar.SECOND);
    int milliSecond = calendar.get (Calendar.MILLISECOND);

    if (second < 10) {
      buf.append ('0');
    }
    buf.append(second);
    buf.append (".");
    if (milliSecond < 100) {
      buf.append ('0');
    }
    if (milliSecond < 10) {
      buf.append ('0');
    }
    buf.append (milliSecond);

    return buf.toString();
  }

  /**
   * Parses [-][min]['.'max] starting at i and stores the values in slot length. Returns the index
   * of the specifier letter.
   */
  private int treatModifier(String pattern, int i)
  {
    justified[length] = RIGHT;
    if (i < pattern.length() && pattern.charAt(i) == '-') {
      justified[length] = LEFT;
      i++;
    }
    if (i < pattern.length() && Character.isDigit(pattern.charAt(i))) {
      // Set to 0 only when a digit follows, so a width that is absent stays -1 (no limit).
      minLength[length] = 0;
    }
    while (i < pattern.length() && Character.isDigit(pattern.charAt(i))) {
      minLength[length] = 10*minLength[length] +
                          Character.digit (pattern.charAt (i), 10);
      i++;
    }
    if (i < pattern.length() && pattern.charAt(i) == '.') {
      i++;
      // A '.' with no digits gives a maximum of 0, which appendString treats as no truncation.
      maxLength[length] = 0;
      while (i < pattern.length() && Character.isDigit(pattern.charAt(i))) {
        maxLength[length] = 10*maxLength[length] +
                            Character.digit (pattern.charAt (i), 10);
        i++;
      }
    }
    // Can return pattern.length() for a trailing modifier such as "%5", and charAt in the caller
    // would then throw.
    return i;
  }

  /**
   * Parses an optional {n} after %L, %C, %M and %T. A '}' without a preceding '{' is consumed
   * anyway.
   */
  private int treatNumPackages(String pattern, int i)
  {
    if (i < pattern.length() && pattern.charAt(i) == '{') {
      i++;
      numPackages[length] = 0;
      while (i < pattern.length() && Character.isDigit(pattern.charAt(i))) {
        numPackages[length] = 10*numPackages[length] +
                              Character.digit (pattern.charAt (i), 10);
        i++;
      }
    }
    if (i < pattern.length() && pattern.charAt(i) == '}') {
      i++;
    }
    return i;
  }

  /**
   * Appends the printed stack trace, using the default charset for the byte conversion.
   */
  private void appendStackTrace (StringBuffer msgBuf, Throwable thrown)
  {
    if (thrown != null) {
      ByteArrayOutputStream os = new ByteArrayOutputStream();
      PrintWriter printWriter = new PrintWriter (os);
      thrown.printStackTrace (printWriter);
      printWriter.flush();
      String stackTrace = os.toString();
      msgBuf.append (stackTrace);
    }
  }

}
