package com.siemens.fsp.quickstep.logging_impl;

import com.siemens.fsp.quickstep.loader.Configuration;
import com.siemens.fsp.quickstep.logging.ErrorManager;
import com.siemens.fsp.quickstep.logging.LogRecord;
import com.siemens.fsp.quickstep.logging.LoggingException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Enumeration;

/**
 * This class <code>FileHandler</code> publishes <code>LogRecord</code>s to a
 * auto-generated or speficied file.
 * This class allows to change the file to write to if it exceeds a given
 * limit. The following parameters influence what file is written to and
 * where the file is located:
 * <ul>
 * <li><code>pattern</code>: defines the prefix of the output filename possibly
 *                only containing placeholders as specified below.</li>
 * <li><code>limit</code>: the maximum number of characters to write before a new file
 * will be used</li>
 * <li><code>count</code>: the number of files to cycle through, by changing the
 * placeholders of the pattern.</li>
 * <li><code>append</code>: if true the first file opened will be appended to.</li>
 * </ul>
 * This <code>FileHandler</code> handles format string <code>pattern</code> like
 * <code>java.util.logging.FileHandler</code>.
 * <p>
 * When a <code>FileHandler</code> is initialized, firstly all the properties
 * for the <code>FileHandler</code> from the logging <code>Configuration</code>
 * will be evaluated. In addition to that some default values will be used for
 * the <code>FileHandler</code>.
 * </p>
 * The following default values are applied:
 * <li><code>pattern = "logfile%g.txt"</code></li>
 * <li><code>limit = 10000</code></li>
 * <li><code>count = 3</code></li>
 * <li><code>append = false</code></li>
 */
public class FileHandler
       extends StreamHandler {

  /** the default pattern to be used by <code>FileHandler</code> */
  private static final String DEFAULT_PATTERN = "logfile%g.txt";

  /** the default limit to be used by <code>FileHandler</code> */
  private static final int DEFAULT_LIMIT = 10000;

  /** the default count to be used by <code>FileHandler</code> */
  private static final int DEFAULT_COUNT = 3;

  /** the default append variable to be used by <code>FileHandler</code> */
  private static final boolean DEFAULT_APPEND = false;

  /** name of the log file */
  private String fileName;

  /** file to publish to */
  private File file;

  /** the pattern used as base for the filename generation */
  private String pattern;

  /** maximum file length */
  private int limit;

  /** maximum count of file */
  private int count;

  /** index number to use within {@link #pattern} to describe the file generation */
  private int countIndex;

  /** whether an existing file is appended to when it is first opened */
  private boolean append;

  /** the size of the current file in characters */
  private long fileLength = 0;

  /** length of a placeholder such as <code>%h</code> or <code>%g</code> */
  private static final int OFFSET_2 = 2;

  /** lower bound of limit */
  private static final int LIMIT_200 = 200;

  /** <code>FileHandler</code> public no-arg constructor. */
  public FileHandler() throws LoggingException {
    pattern = DEFAULT_PATTERN;
    limit   = DEFAULT_LIMIT;
    count   = DEFAULT_COUNT;
    append  = DEFAULT_APPEND;

    final Configuration tConfiguration = LoggingImpl.getConfiguration();

    // Defaults are kept when there is no configuration or no handler key. Otherwise any matching
    // parameters override them.
    if (tConfiguration != null) {
      final String tParams  = tConfiguration.getParameter("quickstep_logging.handler_key");
      if (tParams != null) {
        extractProperties(tConfiguration, tParams);
      }
    }

    try {
      init(pattern, limit, count, append);
    } catch (LoggingException tLe) {
      // The failure is registered with the Initializer before it is rethrown, so it is recorded
      // even if the caller swallows it.
      Initializer.setException(tLe);
      throw tLe;
    }

  }

  /**
   * Method to initialize the variables pattern, limit, count and append by
   * reading the given <code>Configuration</code>. It is worth to note that the
   * initialization would throw a <code>LoggingException</code> if there are invalid
   * or unknown parameters.
   */
  private void extractProperties(final Configuration pConfiguration,
                                 final String pParams)
    throws LoggingException {
    String tParam = null;
    final Enumeration tParamNames = pConfiguration.getParameterNames();

    while (tParamNames.hasMoreElements()) {
      tParam  = (String) tParamNames.nextElement();
      if (tParam.equals(pParams + ".pattern")) {
        pattern = pConfiguration.getParameter(tParam);
      } else if (tParam.equals(pParams + ".limit")) {
        final String tLimit = pConfiguration.getParameter(tParam);
        try {
          limit = Integer.parseInt(tLimit);
        } catch (NumberFormatException tNfe) {
          throw createAndSetException(tParam, null, tNfe);
        }
      } else if (tParam.equals(pParams + ".count")) {
        final String tCount = pConfiguration.getParameter(tParam);
        try {
          count = Integer.parseInt(tCount);
        } catch (NumberFormatException tNfe) {
          throw createAndSetException(tParam, null, tNfe);
        }
      } else if (tParam.equals(pParams + ".append")) {
        final String tAppend = pConfiguration.getParameter(tParam);
        // Only the exact uppercase strings "TRUE" and "FALSE" are accepted; "true" fails.
        if (! tAppend.equals("TRUE") &&
            ! tAppend.equals("FALSE")) {
          throw createAndSetException(tParam, null, null);
        }
        append = tAppend.equals("TRUE");
      } else if (! tParam.equals(pParams) &&
                 ! tParam.startsWith(pParams + ".formatter") &&
                 ! tParam.startsWith(pParams + ".errorManager") &&
                 tParam.startsWith(pParams)) {
        throw createAndSetException(tParam, "Unknown param", null);
      }
    }

  }

  /**
   * Constructs a new <code>FileHandler</code> object. The <code>FileHandler</code>
   * opens an output <code>file</code> with the rules explained above and max. size
   * (i.e. <code>limit</code>) and also specify the number of <code>count</code>
   * output files to cycle through. <br>
   * If an I/O failure happens, a <code>LoggingException</code> gets thrown.
   * @exception LoggingException if an I/O failure happens
   */
  public FileHandler(final String pPattern,
                     final int pLimit,
                     final int pCount,
                     final boolean pAppend)
    throws LoggingException {
    init(pPattern, pLimit, pCount, pAppend);
  }

  /**
   * Initialization method to be called by the constructors.
   * @throws LoggingException if the limit is too small or the file
   *                          can't be opened
   */
  private void init(final String pPattern,
                    final int pLimit,
                    final int pCount,
                    final boolean pAppend)
    throws LoggingException {
    setFormatter(new SimpleFormatter());
    setErrorManager(new ErrorManager());
    // Limits below 200 characters are refused before any file is opened.
    if (pLimit < LIMIT_200) {
      throw createAndSetException(null, "limit = " + pLimit +
                                  ", must be greater than " + LIMIT_200, null);
    } else {
      pattern = pPattern;
      limit   = pLimit;
      count   = pCount;
      append  = pAppend;
      // A count of 0 or 1 means no rotation. An index of -1 makes generateFileName leave %g
      // unreplaced and add no suffix.
      if (pCount <= 1) {
        countIndex = -1;
      } else {
        // Writing resumes in the most recently modified existing file rather than always starting
        // at index 0.
        countIndex = getFileIndex(pPattern, pCount);
      }
    }
    fileName = generateFileName(pPattern, countIndex);
    try {
      setOutputStream(getOutputStream(fileName, pAppend));
    } catch (IOException ioe) {
      throw createAndSetException(null, "couldn't open file: " + fileName, ioe);
    }
    // The starting length is taken from the file, so an appended file counts its existing contents
    // toward the limit.
    if (file != null) {
      fileLength = file.length();
    }
  }

  /**
   * Returns the index of the most recently modified existing log file, or 0
   * if none of the files exists.
   * @param pPattern the pattern generated from filename
   * @param pCount   the count of file to generate
   * @return the index of the file to start with
   */
  private int getFileIndex(final String pPattern, final int pCount) {
    File tLogfile       = null;
    long tTime          = 0;
    long tTmpTime       = 0;
    int tFileIndex      = 0;

    for (int tCountIndex = 0; tCountIndex < pCount; tCountIndex++) {
      // This overwrites the fileName field as a side effect. init sets it again right afterwards.
      fileName = generateFileName(pPattern, tCountIndex);
      tLogfile = new File(fileName);
      if (tLogfile.exists()) {
        tTmpTime = tLogfile.lastModified();
        // Strict comparison means that on equal timestamps the lowest index wins. If no file
        // exists, 0 is returned.
        if (tTime < tTmpTime) {
          tTime       = tTmpTime;
          tFileIndex  = tCountIndex;
        }
      }
     }

    return tFileIndex;
  }

  /**
   * Creates a <code>LoggingException</code> for an illegal or missing
   * parameter and registers it if a configuration is present.
   * @param key name of the parameter
   * @param comment problem description
   * @param originalException original exception
   */
  private LoggingException createAndSetException(final String key,
                                                 final String comment,
                                                 final Exception originalException) {
    final Configuration configuration = LoggingImpl.getConfiguration();

    String msg =  "Logging configuration failure - Illegal FileHandlerParam: ";

    if ((configuration != null) && (key != null)) {
      msg += "key: " + key + ", value: " +
             configuration.getParameter(key) + " ";
    }

    if (comment != null)
      msg += comment;

    // The exception code is 3.
    final LoggingException e =
      new LoggingException(msg, LoggingException.HANDLER_FAILURE, originalException);

      /* The exception is only registered if a configuration exists.*/
    if (configuration != null)
      Initializer.setException(e);
    return e;
  }

  /**
   * Returns an <code>OutputStream</code> to use for the given <code>fileName</code>.
   * @param fileName the filename to create the <code>OutputStream</code> object
   * @param append if true, the <code>OutputStream</code> would write to the end of
   *               the <code>FileOutputStream</code> which created from
   *               <code>fileName</code> and vice Versa
   * @return an <code>OutputStream</code> to use for the given <code>fileName</code>
   * @throws IOException If there are some <code>IOException</code>
   */
  private OutputStream getOutputStream(final String fileName,
                                       final boolean append)
    throws IOException {
    file        = new File(fileName);
    File tDir   = file.getParentFile();
    // tDir stays non-null only when a parent directory is missing and could not be created.
    if ((tDir == null) || tDir.exists() || tDir.mkdirs()) {
      tDir = null;
    }

    if (tDir != null) {
      throw new FileNotFoundException("Unable to create directory for " + fileName);
    } else if (file.exists() && append) {
      return new FileOutputStream(fileName, true);
    } else return new FileOutputStream(file);
  }

  /**
   * Publish the given <code>LogRecord</code>. If the current file size exceeds a
   * given limit, a new file will be used.
   * Formats and writes the given <code>logRecord</code> to the opened
   * <code>OutputStream</code> (this call gets forwarded to the super class).
   * Synchronized public method is part of the <code>Handler</code> API. It is used by
   * the <code>Handler</code> object and should not be called directly by developer.
   * @param logRecord the <code>LogRecord</code> to be published
   */
  public synchronized void publish(final LogRecord logRecord) {
    // A limit of 0 or below disables rotation. The check runs before writing, so a file can exceed
    // the limit by one record.
    if (limit > 0 && fileLength > limit) {
      close();
      countIndex++;
      // The index wraps to 0 after count - 1. For example, with count 3 the order is 0, 1, 2, 0.
      if (countIndex > count - 1) {
        countIndex = 0;
      }
      fileName = generateFileName(pattern, countIndex);
      try {
        // Rotated files are always truncated, whatever the append setting. If opening fails, the
        // error is reported and the record is still passed on.
        setOutputStream(getOutputStream(fileName, false));
      } catch (IOException ioe) {
        reportError("Unable to publish record on: " + fileName, ioe, ErrorManager.WRITE_FAILURE);
      }
      fileLength = 0;
    }
    final String tRecord = getFormatter().format(logRecord);
    super.publish(tRecord);
    // Length is counted in characters, not bytes, so multi-byte encodings can make files larger
    // than the limit.
    fileLength += tRecord.length();
  }

  /**
   * Creates a filename based on the current settings by using the real
   * index. <code>%h</code> and <code>%g</code> are no more possible then.
   */
  protected String generateFileName(final String pPattern,
                                    final int pIndex) {
    final StringBuffer tBuffer = new StringBuffer();
    String tName;
    try {
      if (pPattern.indexOf("%h") >= 0) {
        tBuffer.append(pPattern.substring(0, pPattern.indexOf("%h")));
        // Only the first %h is replaced by the user.home property.
        tBuffer.append(System.getProperty("user.home"));
        tBuffer.append(pPattern.substring(pPattern.indexOf("%h") +
                                          OFFSET_2));
      } else {
        tBuffer.append(pPattern);
      }
      tName = tBuffer.toString();
      // The index replaces the first %g. If there is no %g, ".index" is appended, so "app.log"
      // with index 2 becomes "app.log.2".
      if (pIndex >= 0 && tName.indexOf("%g") >= 0) {
        tBuffer.delete(0, tBuffer.length());
        tBuffer.append(tName.substring(0, tName.indexOf("%g")));
        tBuffer.append(pIndex);
        tBuffer.append(tName.substring(tName.indexOf("%g") + OFFSET_2));
      } else if (pIndex >= 0) {
        tBuffer.append(".");
        tBuffer.append(pIndex);
      }
    } catch (NullPointerException tNpe) {
      reportError("Unable to generate filename, pattern = " +
                  pPattern + ", index = " + pIndex, tNpe, ErrorManager.OPEN_FAILURE);
    } catch (IndexOutOfBoundsException iobe) {
      reportError("Unable to generate filename, pattern = " +
                  pPattern + ", index = " + pIndex, iobe, ErrorManager.OPEN_FAILURE);
    }
    return tBuffer.toString();
  }

  /**
   * Information stored in this <code>FileHandler</code> as a <code>String</code>
   * object.
   * Synchronized public method is part of the <code>Handler</code> API. It is used by
   * the <code>Handler</code> object and should not be called directly by developer.
   * @return a descripting <code>String</code> information of this
   * <code>FileHandler</code>
   */
  public synchronized String toString() {
    final StringBuffer tStr = new StringBuffer();
    tStr.append("FileHandler");
    tStr.append(", fileName= ");
    tStr.append(fileName);
    tStr.append(", pattern= ");
    tStr.append(pattern);
    tStr.append(", limit= ");
    tStr.append(limit);
    tStr.append(", count= ");
    tStr.append(count);
    tStr.append(", append= ");
    tStr.append(append);
    return tStr.toString();
  }
}
