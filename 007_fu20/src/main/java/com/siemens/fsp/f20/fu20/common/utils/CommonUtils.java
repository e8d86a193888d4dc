package com.siemens.fsp.f20.fu20.common.utils;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.futuria.preferences.plugin.FuturiaPreferencesPlugin;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.logging.plugin.LoggingPlugin;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.TreeMap;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProduct;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Constants;

/**
 * This class contains general helper methods for FuTuRiA.
 */
public abstract class CommonUtils {

  /*
   * STATIC
   */

  /** the LOGGER. */
  private static final Log LOGGER = LogFactory.getLog(CommonUtils.class);

  /** the property of the switch to determine the language settings in the ini file. */
  private static final String NL_SWITCH = "-nl";

  /** the ini file extension. */
  private static final String INI_SUFFIX = ".ini";

  /** the backup file extension. */
  private static final String BAK_SUFFIX = ".bak";

  /** Number of strings per Locale. (Language, Country, Variant). */
  private static final int STRING_COUNT = 3;

  /** Extra buffer capacity reserved for inserted line breaks when wrapping. */
  private static final int EXT_SIZE = 32;

  /** Carriage return line terminator. */
  private static final String CR = System.getProperty("line.separator");

  /** The non changeable default time zone entry for UTC. */
  private static final TimeZone DEFAULT_TIME_ZONE = TimeZone.getTimeZone("UTC");

  /** Product properties identifier for integration builds */
  private static final String INTEGRATION_BUILD_IDENTIFIER = "I";

  /*
   * STATIC INITIALIZER
   */
  static {
    // Runs on first use of this class, so the technical user home directory exists before any
    // other method here is called. Only the last path element is created; a missing parent makes
    // createDirectory fail.
    Path technicalUserHomePath = Paths.get(getTechnicalUserHomePath());

    if (Files.notExists(technicalUserHomePath)) {
    try {
      Files.createDirectory(technicalUserHomePath);
    } catch (IOException ioe) {
        // A failure is reported but does not stop class initialization.
        ExceptionHandlerService.getInstance().handleException(ioe);
    }
    }
  }

  /**
   * hidden constructor of the utility class.
   */
  private CommonUtils() {
    // do nothing.
  }

  /**
   * ensures that the passed object is not null (@link {@link Assert#isNotNull(Object)}). Compressed code.
   * 
   * @param obj
   *            the object to check.
   * @return the same value as <code>obj</code>.
   */
  public static <T> T assertIsNotNull(final T obj) {
    Assert.isNotNull(obj);
    return obj;
  }

  /**
   * Gets the calendar instance with the default time zone.
   * 
   * @return the calendar with default time zone (UTC) and date.
   */
  public static Calendar getCalendarInstance() {
    return getCalendarInstance(null);
  }

  /**
   * Gets the calendar instance with the passed time zone.
   * 
   * @param timeZone
   *            the time zone to use, maybe <code>null</code>. In this case the default time zone (UTC) is used.
   * @return the calendar with the passed time zone and date.
   */
  public static Calendar getCalendarInstance(final TimeZone timeZone) {

    // A null time zone selects UTC, not the JVM default zone.
    TimeZone actualTimeZone = timeZone != null ? timeZone : DEFAULT_TIME_ZONE;
    return Calendar.getInstance(actualTimeZone);
  }

  /**
   * Gets the first exception in an exception hierarchy of the specified class or the last exception in the stack.
   * <p>
   * In Runtime Exceptions you often encounter wrapped chains of exceptions. Sometimes the information of an exception
   * that was wrapped by another exception can be useful. e.g. when you throw a RuntimeException like this:
   * </p>
   * <code> // handlers
   *  
   * catch (final IOException io) {
   *    context.abort();
   *    throw new ModelAccessRuntimeException(io);
   * }</code>
   * <p>
   * Sometimes it may be useful to retrieve the message of the root exception.
   * </p>
   * 
   * @param throwable
   *            the root exception to start the search, never <code>null</code>.
   * @param cause
   *            the cause to search in the chain, maybe <code>null</code> which means that the last exception in
   *            stack is returned.
   * @return the cause in the hierarchy, always a {@link Throwable}, never <code>null</code>.
   */
  public static Throwable getCauseException(final Throwable throwable, final Class<?> cause) {

    Assert.isNotNull(throwable);
    Throwable current = throwable;
    boolean search = true;
    do {
      // Each step first checks the wanted type, so a match on the passed throwable itself is
      // returned at once. With a null cause the loop walks to the innermost throwable.
      if (cause != null && cause.isInstance(current)) {
        search = false;
        // CHECKSTYLE:OFF
      } else
      // CHECKSTYLE:ON
      if (current.getCause() != null) {
        current = current.getCause();
      } else {
        search = false;
      }
    } while (search);
    return current;
  }

  /**
   * Gets the path for a log file name.
   * 
   * @param logFileName
   *            the name of the log file, never <code>null</code>.
   */
  public static IPath getLogPath(final String logFileName) {
    return LoggingPlugin.getLogPath(logFileName);
  }

  /**
   * Gets the URL from the passed file. The url is not quoted!
   * 
   * @param descriptorFile
   *            the file to get the URL from.
   * @return the URL.
   * @throws MalformedURLException
   *             the MalformedURLException.
   */
  public static URL getNonStrictURL(final File descriptorFile) throws MalformedURLException {
    if (LOGGER.isTraceEnabled()) {
      LOGGER.trace(new StringBuilder(".getNonStrictURL: ").append(descriptorFile.getAbsolutePath()).append(" -> ")
          .append(descriptorFile.toURL().toString()).toString());
    }
    return descriptorFile.toURL();
  }

  /**
   * Gets the 'shared.files' path of FuTuRiA + the relative path of wished shared file.
   * 
   * @param relativePath
   *            the relative path to the shared files.
   */
  public static String getPath(final String relativePath) {
    StringBuilder pathToUse = new StringBuilder(getSharedRootPath());
    pathToUse.append(File.separator);
    pathToUse.append(relativePath);
    return pathToUse.toString();
  }

  /**
   * Gets the name of the running product, or an empty string if there is none.
   */
  public static String getProductId() {
    IProduct product = Platform.getProduct();
    return product != null ? product.getName() : "";
  }

  /**
   * Gets the shared technical files root path of FuTuRiA.
   * 
   * @see #getSharedRootPath()
   * @return The shared technical files root path.
   */
  public static String getSharedTechnicalRootPath() {
    return new StringBuilder(String.valueOf(getSharedRootPath())).append(File.separator).append("Technicalfiles")
        .toString();
  }

  /**
   * Return the technical user home path.
   * 
   * @see #getUserHomePath()
   * @return The technical user home path.
   */
  public static String getTechnicalUserHomePath() {
    return new StringBuilder(String.valueOf(getUserHomePath())).append(File.separator).append("Technicalfiles")
        .toString();
  }

  /**
   * Gets the {@link ToolBaseException} wrapped as the direct cause of the passed RuntimeException. If the cause is
   * no {@link ToolBaseException}, the RuntimeException is rethrown.
   * 
   * @param re
   *            the RuntimeException wrapping a {@link ToolBaseException}.
   * @return the wrapped {@link ToolBaseException}.
   */
  public static ToolBaseException getToolBaseException(final RuntimeException re) {
    ToolBaseException tbe = null;
    // Only the direct cause is checked; a ToolBaseException further down the chain is not found
    // and the passed exception is rethrown.
    Throwable baseCause = re.getCause();
    if (baseCause instanceof ToolBaseException) {
      tbe = (ToolBaseException) baseCause;
    }
    if (tbe == null) {
      throw re;
    }
    return tbe;
  }

  /**
   * Gets the user home path of FuTuRiA.
   * 
   * @return The user home path.
   */
  public static String getUserHomePath() {
    return Platform.getLocation().makeAbsolute().toOSString();
  }

  /**
   * Change the language settings of the FuTuRiA application by editing the ini file.
   * 
   * @param localeString
   *            The new locale string.
   * @return Successful result, true for success else false.
   */
  public static boolean changeToolLocale(final String localeString) {

    boolean success = false;
    // The ini name comes from the product name, e.g. product "X" gives "F-X.ini" in the shared
    // technical folder.
    String iniFileName = "F-" + Platform.getProduct().getName();
    Path iniFilePath = Paths.get(getSharedTechnicalRootPath(), iniFileName + INI_SUFFIX);

    if (!Files.exists(iniFilePath)) {
        LOGGER.error(".changeToolLocale: the shared ini file does not exist");
        return false;
      }
    Path backupFilePath = iniFilePath.resolveSibling(iniFileName + BAK_SUFFIX);

    try {
      // The original is moved aside first so a new ini can be written under the same name while
      // the old one is read from the backup.
      Files.move(iniFilePath, backupFilePath);
      try (BufferedReader fileInputStream = Files.newBufferedReader(backupFilePath, StandardCharsets.UTF_8);
          BufferedWriter fileOutputStream = Files.newBufferedWriter(iniFilePath, StandardCharsets.UTF_8);) {

        // The new -nl switch and locale go first; any older switch is dropped while the rest is
        // copied.
        fileOutputStream.write(NL_SWITCH);
        fileOutputStream.newLine();
        fileOutputStream.write(localeString);
        fileOutputStream.newLine();


        copyInputFileContent(fileInputStream, fileOutputStream);

        success = true;
      }
    } catch (IOException ioe) {
      ExceptionHandlerService.getInstance().handleException(ioe);
    }

    // On success the backup is removed; on any failure the backup is moved back over the partly
    // written ini file.
    if (success) {
      try {
        Files.deleteIfExists(backupFilePath);
      } catch (IOException ioe) {
      	ExceptionHandlerService.getInstance().handleException(ioe);
      }
    } else if (Files.exists(backupFilePath)) {
      try {
        Files.move(backupFilePath, iniFilePath, StandardCopyOption.REPLACE_EXISTING);
      } catch (IOException ioe) {
        ExceptionHandlerService.getInstance().handleException(ioe);
        }
      }
    return success;

  }

  /**
   * Copies all lines from {@code inputFile} to {@code outputFile} but ignores a possible -nl switch.
   *
   * @param fileInputStream
   *          the input file
   * @param fileOutputStream
   *          the output file
   * @throws IOException
   *           if anything goes wrong
   */
  private static void copyInputFileContent(final BufferedReader fileInputStream,
      final BufferedWriter fileOutputStream) throws IOException {
    String line = fileInputStream.readLine();
    while (line != null) {
      // The switch line is dropped, and the following line too unless it starts with "-", so a
      // switch with no value does not eat the next option.
      if (line.equals(NL_SWITCH)) {
        // skip language -nl switch and the next line with the en/de flag.
        line = fileInputStream.readLine();
        if (line != null && !line.startsWith("-")) {
          line = fileInputStream.readLine();
        }
      } else {
        fileOutputStream.write(line);
        fileOutputStream.newLine();

        line = fileInputStream.readLine();
      }
    }
  }

  /**
   * Parse the stringToParse to a java.util.Locale object.
   * 
   * @param stringToParse
   *                      The localeString to parse.
   * @return The parsed Locale.
   */
  public static Locale parseStringToLocale(final String stringToParse) {

    return createLocale(stringToParse, "-");
  }

  /**
   * Parses a string. The string can for example be "en" or "en_US_rc". Returns ENGLISH if the locale is not found
   * in the list.
   * 
   * @param stringToParse
   *            the string to be parsed as a locale.
   * 
   * @return the locale which is resolved from the local string.
   */
  public static Locale parseToLocale(final String stringToParse) {
    return createLocale(stringToParse, "_");
  }

  /**
   * Log information about environment and system on startup.
   * 
   */
  public static void logStartupProperties() {
    String id = getProductId();
    String version = getProductVersion();
    LOGGER.info(".logStartupProperties: ---------------------------------------------------------------------");
    LOGGER.info(new StringBuilder(".logStartupProperties: Product Name=").append(id).toString());
    LOGGER.info(new StringBuilder(".logStartupProperties: Product Version=").append(version).toString());
    LOGGER.info(".logStartupProperties: ---------------------------------------------------------------------");
    LOGGER.info(".logStartupProperties:");
    LOGGER.info(".logStartupProperties: System.getProperties():");
    // create a sorted/naturally ordered map of the system properties.

    Map<Object, Object> sortedSystemProps = new TreeMap<Object, Object>(new Comparator<Object>() {

      public int compare(final Object o1, final Object o2) {

        // System property keys are assumed to be Strings; another key type makes this cast fail.
        return ((String) o1).compareTo((String) o2);
      }
    });

    sortedSystemProps.putAll(System.getProperties());

    for (Map.Entry<Object, Object> entry : sortedSystemProps.entrySet()) {
      LOGGER.info(new StringBuilder(".logStartupProperties:   ").append(entry).toString());
    }
    LOGGER
        .info(new StringBuilder(".logStartupProperties: shared files directory = ").append(getSharedRootPath())
            .toString());
    LOGGER.info(new StringBuilder(".logStartupProperties: user home directory = ").append(getUserHomePath())
        .toString());
    LOGGER.info(new StringBuilder(".logStartupProperties: maximum heap size that can be used = ").append(
        Runtime.getRuntime().maxMemory()).toString());
    LOGGER.info(new StringBuilder(".logStartupProperties: number of cores used (may vary over time!)= ").append(
        Runtime.getRuntime().availableProcessors()).toString());
  }

  /**
   * Wraps a string at a specified line length (number of
   * characters per line). Existing line breaks are kept. Words longer
   * than line length will be wrapped, if parameter "wrapLongWords" has
   * "true" value.
   * 
   * @param str the string to wrap, never <code>null</code>.
   * @param wrapLength the column to wrap the words at.
   * @param newLineStr a string to insert at the break between lines,
   *         if <code>null</code>, OS dependent newline character
   *         will be used (obtained from system properties)
   * @param wrapLongWords <code>true</code> if long words (such as URLs)
   *        should be wrapped.
   *
   * @return <code>String</code> the string with word-wrapping
   *         applied.
   */
  public static String wrapString(final String str, final int wrapLength, final String newLineStr,
      final boolean wrapLongWords) {

    String nls = (newLineStr == null) ? CR : newLineStr;
    // split the string at the line break characters, keeping the delimiters as tokens.
    StringTokenizer st = new StringTokenizer(str, nls, true);
    // the string buffer, to append the strings.
    StringBuilder buf = new StringBuilder(str.length() + EXT_SIZE);
    // wraps each token, if the token is longer than the wrapLength.
    while (st.hasMoreTokens()) {
      // Each token is wrapped separately, so line length is counted again after every existing
      // break.
      buf.append(wrap(st.nextToken(), wrapLength, nls, wrapLongWords));
    }
    return buf.toString();
  }

  /**
   * Wraps a string at a specified line length (number of
   * characters per line). Words longer than line length will
   * be wrapped, if parameter "wrapLongWords" has "true" value.
   * 
   * @param str the string to wrap, maybe <code>null</code>. In this case, <code>null</code> is returned.
   * @param wrapLength the column to wrap the words at.
   * @param newLineStr a string to insert at the break between lines.
   * @param wrapLongWords <code>true</code> if long words (such as URLs)
   *        should be wrapped.
   *
   * @return <code>String</code> the string with word-wrapping
   *         applied.
   */
  public static String wrap(final String str, final int wrapLength, final String newLineStr,
      final boolean wrapLongWords) {

    if (str == null) {
      return null;
    }
    int lineLength = wrapLength;
    // A wrap length below 1 is raised to 1 so the loop always advances.
    if (lineLength < 1) {
      lineLength = 1;
    }
    int inputLineLength = str.length();
    int offset = 0;
    StringBuilder wrappedLine = new StringBuilder(inputLineLength + EXT_SIZE);

    while (inputLineLength - offset > lineLength) {
      // Leading spaces on a line are dropped instead of starting the line with them.
      if (str.charAt(offset) == ' ') {
        offset++;
        continue;
      }
      // Searching back from offset plus lineLength finds the last space that still fits. Example:
      // "aaa bbb ccc" with length 5 breaks at index 3, giving "aaa", then "bbb ccc" breaks at 7.
      int spaceToWrapAt = str.lastIndexOf(' ', lineLength + offset);

      // A space at or after offset means a word boundary inside the limit; a smaller index lies in
      // text already wrapped.
      if (spaceToWrapAt >= offset) {
        // normal case
        wrappedLine.append(str.substring(offset, spaceToWrapAt));
        wrappedLine.append(newLineStr);
        offset = spaceToWrapAt + 1;

      } else {
        // really long word or URL
        if (wrapLongWords) {
          // wrap really long word one line at
          // a time
          wrappedLine.append(str.substring(offset, lineLength + offset));
          wrappedLine.append(newLineStr);
          offset += lineLength;
        } else {
          // do not wrap really long word,
          // just extend beyond limit
          spaceToWrapAt = str.indexOf(' ', lineLength + offset);
          if (spaceToWrapAt >= 0) {
            wrappedLine.append(str.substring(offset, spaceToWrapAt));
            wrappedLine.append(newLineStr);
            offset = spaceToWrapAt + 1;
          } else {
            wrappedLine.append(str.substring(offset));
            offset = inputLineLength;
          }
        }
      }
    }

    // Whatever is left in line is short enough to just pass through
    wrappedLine.append(str.substring(offset));

    return wrappedLine.toString();
  }

  /**
   * The method parses a string with the separator and builds a Locale. Returns ENGLISH if the parsed locale is not
   * known.
   * 
   * @param str
   *            the string to parse and build a Locale.
   * @param separator
   *            the separator to split this string up, like "_", "-" ...
   * 
   * @return the parsed Locale from string.
   */
  private static Locale createLocale(final String str, final String separator) {

    Locale returnValue;
    String[] localeStrings = new String[] { "", "", "" };

    // The separator is used as a regular expression; "-" and "_" match literally.
    String[] locales = str.split(separator);
    // At most three parts count: language, country and variant; extra parts are ignored and
    // missing ones stay empty.
    for (int i = 0; i < STRING_COUNT; i++) {
      if (i < locales.length) {
        localeStrings[i] = locales[i];
      }
    }
    // the Locale is created with the parsed strings.
    returnValue = new Locale(localeStrings[0], localeStrings[1], localeStrings[2]);

    // Any unknown language or country, or a combination the JVM does not offer, falls back to
    // English. Example: "en_US" gives Locale.US, "xx" gives ENGLISH.
    if (localeStrings[0].length() > 0 && !Arrays.asList(Locale.getISOLanguages()).contains(localeStrings[0])) {
      returnValue = Locale.ENGLISH;
    }
    if (localeStrings[1].length() > 0 && !Arrays.asList(Locale.getISOCountries()).contains(localeStrings[1])) {
      returnValue = Locale.ENGLISH;
    }
    if (!Arrays.asList(Locale.getAvailableLocales()).contains(returnValue)) {
      returnValue = Locale.ENGLISH;
    }
    return returnValue;
  }

  /**
   * Gets current FuTuRiA version via the product's version string.
   * 
   * The <code>Bundle-Version</code> header of the product's defining bundle is used.
   * 
   * @return the current version of FuTuRiA.
   */
  public static String getProductVersion() {
    // the default version string.
    String version = "?.?.?";
    // Gets the version string.
    version = Platform.getProduct().getDefiningBundle().getHeaders().get(Constants.BUNDLE_VERSION).toString();

    return version;

  }

  /**
   * Gets the 'shared.files' path of FuTuRiA.
   * 
   * @return
   *         the shared files root path.
   */
  private static String getSharedRootPath() {
    return FuturiaPreferencesPlugin.getDefault().getString("SHARED_FILES_ROOT_PATH", null);
  }

  /**
   * Checks whether the product version denotes an integration build.
   * 
   * @return whether it is an integration build or not
   */
  public static boolean isIntegrationBuild() {
    String version = getProductVersion();
    // An integration build is marked by a version string ending in "I".
    return version.endsWith(INTEGRATION_BUILD_IDENTIFIER);
  }

  /**
   * Doubles every ampersand (&) character in the input string. Any other character is not altered.
   * 
   * @param input
   *            String to escape the ampersands from.
   * @return The string with doubled ampersands as a replacement.
   */
  public static String escapeAmpersands(final String input) {
    String resultString = null;
    if (input == null) {
      return resultString;
    }
    // The initial capacity is just the input length; the builder grows when ampersands are
    // doubled, e.g. "a&b" becomes "a&&b".
    final StringBuilder resultStringBuffer = new StringBuilder(input.length());
    for (int index = 0; index < input.length(); index++) {
      final char character = input.charAt(index);
      resultStringBuffer.append(character);
      if (character == '&') {
        resultStringBuffer.append(character);
      }
    }
    resultString = resultStringBuffer.toString();
    return resultString;
  }
}
