package com.siemens.fsp.f20.fu20.common.utils;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.futuria.preferences.plugin.FuturiaPreferencesPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.logging.plugin.LoggingPlugin;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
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

/**
 * Common utilities. This class is not for product specific use, refer to the corresponding utilities class or to the
 * strip system
 *
 */
public abstract class CommonUtils {

  /**
   * Old suffix length.
   */
  private static final int OLD_SUFFIX_LENGTH = 3;

  /**
   * String count.
   * <p>
   * used for locale creations
   */
  private static final int STRING_COUNT = 3;

  /**
   * Extra capacity reserved in string builders for inserted line breaks.
   */
  private static final int EXT_SIZE = 32;

  /**
   * bak.
   */
  private static final String BAK_SUFFIX = "bak";

  /**
   * The system dependent line separator.
   */
  private static final String CR = System.getProperty("line.separator");

  /**
   * Default time zone - UTC.
   */
  private static final TimeZone DEFAULT_TIME_ZONE = TimeZone.getTimeZone("UTC");

  /**
   * Logger.
   */
  private static final Log LOGGER = LogFactory.getLog(CommonUtils.class);

  /**
   * Postfix for integration build.
   */
  private static final String INTEGRATION_BUILD_IDENTIFIER = "I";

  static {
    // Runs on first use of this class; mkdir creates only the last directory and its result is
    // ignored, so a missing parent leaves the folder absent.
    final File file = new File(getTechnicalUserHomePath());
    if (!file.exists()) {
      file.mkdir();
    }
  }

  /**
   * Checks whether an object is null.
   * 
   * @param object
   *          the object to be checked
   * @param <T>
   *          type of the checked object
   * @return the checked object if non-null
   */
  public static <T> T assertIsNotNull(final T object) {
    Assert.isNotNull(object);
    return object;
  }

  /**
   * Returns a {@link Calendar} object based upon the current system time using the default <tt>TimeZone</tt> and
   * locale.
   * 
   * <p>
   * If you want to get a calendar object based upon a different <tt>TimeZone</tt> then use the
   * {@link #getCalendarInstance(TimeZone)} method.
   * </p>
   * 
   * @return the Calendar instance
   */
  public static Calendar getCalendarInstance() {
    return getCalendarInstance(null);
  }

  /**
   * Returns a {@link Calendar} object based upon the specified time zone and based upon the current system time and
   * using the default locale.
   * 
   * <p>
   * If you want to get a calendar object based upon a different <tt>TimeZone</tt> then use this convenience method.
   * </p>
   * 
   * @param timeZone
   *          the time zone which has to be used
   * @return the Calendar instance
   */
  public static Calendar getCalendarInstance(final TimeZone timeZone) {
    // A null time zone means UTC here, not the JVM default zone.
    final TimeZone actualTimeZone = (timeZone != null) ? timeZone : DEFAULT_TIME_ZONE;
    return Calendar.getInstance(actualTimeZone);
  }

  /**
   * Returns the corresponding exception from the causes chain with the specified class if present. Starts by specified
   * exception until getCause() return null.
   * 
   * @param throwable
   *          the exception from which to search. Must not be null.
   * @param searchedExceptionClass
   *          the searched exception class
   * @return the exception instance of the specified class, or the last exception of the chain
   */
  public static Throwable getCauseException(final Throwable throwable, final Class<?> searchedExceptionClass) {
    Assert.isNotNull(throwable);
    // The cause of the exception
    Throwable causeException = throwable;
    boolean searchingFlag = true;
    do {
      // With a null class nothing matches, so the walk ends at the root cause of the chain.
      if (searchedExceptionClass != null && searchedExceptionClass.isInstance(causeException)) {
        searchingFlag = false;
      } else if (causeException.getCause() != null) {
        // A cause chain that loops back on itself would keep this loop running.
        causeException = causeException.getCause();
      } else {
        searchingFlag = false;
      }
    } while (searchingFlag);

    return causeException;
  }

  /**
   * Provides the path for putting the technical log files.
   * 
   * @param logFilename
   *          The name of the log file
   * @return A path into the log file directory
   */
  public static IPath getLogPath(final String logFilename) {
    return LoggingPlugin.getLogPath(logFilename);
  }

  /**
   * Gets the non strict URL.
   * 
   * @param file
   *          the file to get the non strict URL from
   * @return The non strict URL
   * @throws MalformedURLException
   *           Thrown in case the conversion to URL failed
   */
  public static URL getNonStrictURL(final File file) throws MalformedURLException {
    if (LOGGER.isTraceEnabled()) {
      LOGGER.trace(new StringBuilder(".getNonStrictURL: ").append(file.getAbsolutePath()).append(" -> ")
          .append(file.toURL().toString()).toString());
    }
    // File.toURL does not escape characters such as spaces, which is what makes the URL
    // non-strict.
    return file.toURL();
  }

  /**
   * Retrieves the common data directory path {Shared network location}
   * + {relativeSharedPath} Examples:
   * {SharedNetworkLocation}/common - relativeSharedPath = "common"
   * 
   * @param relativePath
   *          The relative path into the shared location.
   * @return the path to the shared relative path e.g. network location/common
   */
  public static String getPath(final String relativePath) {
    final StringBuilder path = new StringBuilder(getSharedRootPath());
    // If no shared root path is set, String conversion yields a leading "null" segment.
    path.append(File.separator);
    path.append(relativePath);
    return path.toString();
  }

  /**
   * product id.
   * <p>
   * e.g. F-Futuria. Never use the product id for paths etc. it's only for user visible messages e.g. webkit
   * application
   * name!
   * 
   * @return the product id e.g. F-Futuria
   */
  public static String getProductId() {
    final IProduct product = Platform.getProduct();
    return product != null ? product.getName() : "";
  }

  /**
   * Retrieves the technical data directory path {Shared Location} + {"Technicalfiles"}
   * Examples: {SharedNetworkLocation}/Technicalfiles
   * 
   * @return the shared technical root path e.g. network location/Technicalfiles
   */
  public static String getSharedTechnicalRootPath() {
    return new StringBuilder(String.valueOf(getSharedRootPath())).append(File.separator).append("Technicalfiles")
        .toString();
  }

  /**
   * Retrieves the the technical local user directory content.
   * 
   * @return the absolute local user path - e.g. C:/Users/username/F-Futuria/Technicalfiles
   */
  public static String getTechnicalUserHomePath() {
    return new StringBuilder(String.valueOf(getUserHomePath())).append(File.separator).append("Technicalfiles")
        .toString();
  }

  /**
   * Unwraps the {@link ToolBaseException} from a {@link RuntimeException}.
   * 
   * @param runtimeException
   *          The {@link RuntimeException}.
   * @return The unwrapped {@link ToolBaseException}.
   */
  public static ToolBaseException getToolBaseException(final RuntimeException runtimeException) {
    // Only the direct cause is checked, not deeper causes.
    ToolBaseException toolBaseException = null;
    final Throwable causeThrowable = runtimeException.getCause();
    if (causeThrowable instanceof ToolBaseException) {
      toolBaseException = (ToolBaseException) causeThrowable;
    }
    if (toolBaseException == null) {
      // no ToolBaseException
      throw runtimeException;
    }
    return toolBaseException;
  }

  /**
   * Retrieves the the user directory content.
   * 
   * @return the absolute local user path - e.g. C:/Users/username/
   */
  public static String getUserHomePath() {
    return Platform.getLocation().makeAbsolute().toOSString();
  }

  /**
   * Change locale of the tool.
   * 
   * @param locale
   *          the locale e.g. en-US or de-DE
   * @return whether successful or not
   */
  public static boolean changeToolLocale(final String locale) {
    boolean success = false;

    final StringBuilder iniFileNameBuf = new StringBuilder(getSharedTechnicalRootPath());
    iniFileNameBuf.append("\\F-");
    iniFileNameBuf.append(Platform.getProduct().getName());
    iniFileNameBuf.append(".ini");

    final File iniFile = new File(iniFileNameBuf.toString());
    if (!iniFile.exists()) {
      LOGGER.error(".changeToolLocale: the shared ini file does not exist");
      return success;
    }

    File bakFile = null;
    // copy input file, build new ini file
    try {

      final String iniFileName = iniFile.getAbsolutePath();
      // Drops the last three characters ("ini") and appends "bak", e.g. "F-X.ini" becomes
      // "F-X.bak".
      final String bakFileName = new StringBuilder(iniFileName.substring(0, iniFileName.length() - OLD_SUFFIX_LENGTH))
          .append(BAK_SUFFIX).toString();
      // make a bak-file from input file
      bakFile = new File(bakFileName);
      // The rename result is not checked; if it fails, opening the reader on the bak file throws
      // and the catch below logs it.
      iniFile.renameTo(bakFile);
      // copy the bak-file into a new ini file with the changed locale
      try (BufferedReader rdInput = new BufferedReader(new FileReader(bakFileName));
          BufferedWriter wrOutput = new BufferedWriter(new FileWriter(iniFileName))) {
        // insert the locale settings into the output
        wrOutput.write("-nl");
        wrOutput.newLine();
        wrOutput.write(locale);
        wrOutput.newLine();
        // copy input file
        copyInputFileContent(rdInput, wrOutput);
        wrOutput.flush();
        success = true;
      }
    } catch (final IOException exception) {
      LOGGER.error(".changeToolLocale: exception", exception);
    }

    // if ini file was successfully changed, then delete the bak-file
    if (success) {
      // Reached only after the writer was flushed, so the bak file is no longer needed as a
      // restore point.
      bakFile.delete(); // this one is no longer needed
    } else if (bakFile.exists()) {
      // remove newly created ini file, if there is one
      if (iniFile.exists()) {
        iniFile.delete();
      }
      // On failure the partial ini is removed and the backup is renamed back to restore the
      // original content.
      bakFile.renameTo(iniFile);
    }
    return success;
  }

  /**
   * Copies the ini file content, skipping an existing "-nl" locale setting.
   */
  private static void copyInputFileContent(final BufferedReader input, final BufferedWriter output)
      throws IOException {
    String inputLine;
    inputLine = input.readLine();
    while (inputLine != null) {
      // A "-nl" line and the value after it are skipped; the next line is kept if it starts with
      // "-", since it is then another option, not a locale.
      if (inputLine.equals("-nl")) {
        // jump over locale settings on input
        inputLine = input.readLine();
        // ignored locale line
        if (inputLine != null && !inputLine.startsWith("-")) {
          inputLine = input.readLine(); // read over second line directly after "-nl"
        }
      } else // we are really somewhere in between of the command line arguments
      {
        // so simply copy line
        output.write(inputLine);
        output.newLine();
        inputLine = input.readLine();
      }
    }
  }

  /**
   * Parse a given string to a locale in the following format lang-country-variant, e.g. de-DE-PREEURO.
   * 
   * @param stringToParse
   *          string to parse
   * @return parsed values in a valid {@link Locale}
   */
  public static Locale parseStringToLocale(final String stringToParse) {
    return createLocale(stringToParse, "-");
  }

  /**
   * Parse a given string to a locale in the following format lang_country_variant, e.g. de_DE_PREEURO.
   * 
   * @param stringToParse
   *          string to parse
   * @return parsed values in a valid {@link Locale}
   */
  public static Locale parseToLocale(final String stringToParse) {
    return createLocale(stringToParse, "_");
  }

  /**
   * Log the startup properties to the main log file.
   * <p>
   * This should happen early on the startup process.
   */
  public static void logStartupProperties() {
    final String productName = CommonUtils.getProductId();
    final String version = CommonUtils.getProductVersion();
    LOGGER.info(".logStartupProperties: ---------------------------------------------------------------------");
    LOGGER.info(new StringBuilder(".logStartupProperties: Product Name=").append(productName)
        .toString());
    LOGGER.info(new StringBuilder(".logStartupProperties: Product Version=").append(version).toString());

    LOGGER.info(".logStartupProperties: ---------------------------------------------------------------------");
    LOGGER.info(".logStartupProperties:");
    LOGGER.info(".logStartupProperties: System.getProperties():");

    // System property keys are cast to String; a non-String key would throw ClassCastException
    // while sorting.
    final Map<Object, Object> sortedSystemProperties = new TreeMap<Object, Object>(new Comparator<Object>() {

      @Override
      public int compare(final Object o1, final Object o2) {
        return ((String) o1).compareTo((String) o2);
      }
    });
    sortedSystemProperties.putAll(System.getProperties());
    for (final Map.Entry<Object, Object> entry : sortedSystemProperties.entrySet()) {
      LOGGER.info(new StringBuilder(".logStartupProperties:   ").append(entry).toString());
    }

    LOGGER.info(new StringBuilder(".logStartupProperties: shared files directory = ")
        .append(getSharedRootPath()).toString());
    LOGGER.info(new StringBuilder(".logStartupProperties: user home directory = ").append(getUserHomePath())
        .toString());

    LOGGER.info(new StringBuilder(".logStartupProperties: maximum heap size that can be used = ").append(Runtime
        .getRuntime().maxMemory()).toString());
    LOGGER.info(new StringBuilder(".logStartupProperties: number of cores used (may vary over time!)= ").append(
        Runtime.getRuntime().availableProcessors()).toString());
  }

  /**
   * Wraps the given wrapLength characters long.
   * <ul>
   * <li> if newLineStr is null, then the system properties new line string will be used
   * 
   * @param str
   *          string to wrap
   * @param wrapLength
   *          wrap after wrapLength
   * @param newLineStr
   *          new line string
   * @param wrapLongWords
   *          if true, long word will be wrapped
   * @return wrapped string
   */
  public static String wrapString(final String str, final int wrapLength, final String newLineStr,
      final boolean wrapLongWords) {
    // -- set new line string
    String newLineString = newLineStr;
    if (newLineString == null) {
      newLineString = CR;
    }

    // -- wrap
    // use wrap on each substring split by newLineStr
    final StringTokenizer tokenizer = new StringTokenizer(str, newLineString, true);
    final StringBuilder wrappedString = new StringBuilder(str.length() + EXT_SIZE);

    while (tokenizer.hasMoreTokens()) {
      wrappedString.append(wrap(tokenizer.nextToken(), wrapLength, newLineString, wrapLongWords));
    }

    return wrappedString.toString();

  }

  /**
   * Wraps the given wrapLength characters long.
   * 
   * @param fromString
   *          must not be null
   * @param lineLength
   *          must be >= 1
   * @param newLine
   *          must not be null
   * @param wrapLongWords
   *          if true, a longer word will wrapped
   * @return wrapped string
   */
  public static String wrap(final String fromString, final int lineLength, final String newLine,
      final boolean wrapLongWords) {
    String tmpString = null;
    if (fromString != null) {
      int lengthOfLine = lineLength;
      // Lengths below 1 are raised to 1 so the loop always makes progress.
      if (lengthOfLine < 1) {
        lengthOfLine = 1;
      }

      final int sourceLength = fromString.length();
      int offset = 0;
      int wrapIndex = 0;
      final StringBuilder targetString = new StringBuilder(sourceLength + EXT_SIZE);

      while (sourceLength - offset > lengthOfLine) {
        // Leading spaces of each new line are dropped.
        if (fromString.charAt(offset) == ' ') {
          offset++;
          continue;
        }

        // Looks for the last space within lengthOfLine characters; e.g. "aaa bbb" with length 4
        // breaks at index 3 into "aaa" and "bbb".
        wrapIndex = fromString.lastIndexOf(' ', lengthOfLine + offset);
        if (wrapIndex >= offset) {
          targetString.append(fromString.substring(offset, wrapIndex));
          targetString.append(newLine);
          offset = wrapIndex + 1;
        } else {
          if (wrapLongWords) {
            // wrap even in the middle of the word
            targetString.append(fromString.substring(offset, lengthOfLine + offset));
            targetString.append(newLine);
            offset += lengthOfLine;

          } else {
            // did not find a space, try to find next word
            wrapIndex = fromString.indexOf(' ', lengthOfLine + offset);
            if (wrapIndex >= 0) {
              targetString.append(fromString.substring(offset, wrapIndex));
              targetString.append(newLine);
              offset = wrapIndex + 1;
            } else {
              // no word found, nothing to wrap
              targetString.append(fromString.substring(offset));
              offset = sourceLength;
            }
          }
        }
      }
      // Appends the remainder, which is at most lengthOfLine characters or empty.
      targetString.append(fromString.substring(offset));
      tmpString = targetString.toString();
    }
    return tmpString;
  }

  /**
   * Create a valid locale from the given string. If the given string didnt contain valid informations, the English
   * locale will be created.
   * 
   * @param stringLocale
   *          string containing locale informations
   * @param separator
   *          separator between the language- country- and variant-part
   * @return a valid {@link Locale}
   */
  private static Locale createLocale(final String stringLocale, final String separator) {
    final String[] retValues = {
        "", "", "" };
    final String iso2LanguageCodes[] = Locale.getISOLanguages();
    final String iso2CountryCodes[] = Locale.getISOCountries();

    final String[] splittedLocale = stringLocale.split(separator);

    // Only the first three parts are used as language, country and variant; extra parts are
    // ignored, missing ones stay "".
    for (int i = 0; i < STRING_COUNT && i < splittedLocale.length; i++) {
      retValues[i] = splittedLocale[i];
    }

    Locale returnValue = new Locale(retValues[0], retValues[1], retValues[2]);
    // Language and country must be ISO codes matched by exact case, e.g. "de" and "DE", or English
    // is returned.
    if (retValues[0].length() > 0 && !Arrays.asList(iso2LanguageCodes).contains(retValues[0])) {
      returnValue = Locale.ENGLISH;
    }
    if (retValues[1].length() > 0 && !Arrays.asList(iso2CountryCodes).contains(retValues[1])) {
      returnValue = Locale.ENGLISH;
    }
    // Even valid codes fall back to English unless the JVM offers that exact locale.
    if (!Arrays.asList(Locale.getAvailableLocales()).contains(returnValue)) {
      returnValue = Locale.ENGLISH;
    }

    return returnValue;
  }

  /**
   * Reads out the current tool version from the 'Definition-Plugin'.
   * 
   * @return Current tool version
   */
  public static String getProductVersion() {
    String version = "?.?.?";
    try {
      version = Platform.getProduct().getDefiningBundle().getHeaders().get("Bundle-Version")
          .toString();
    } catch (final Throwable exception) {
      LOGGER.error(".getProductVersion: product plugin not found!");
    }
    return version;
  }

  /**
   * Returns a common data directory path {Shared Location}.
   * Examples: {SharedNetworkLocation}/F-Futuria
   * 
   * @return the path to the shared relative path e.g. shared network location/F-Futuria
   */
  private static String getSharedRootPath() {
    return FuturiaPreferencesPlugin.getDefault()
        .getString("SHARED_FILES_ROOT_PATH", null);
  }

  /**
   * Check if the tool version is an integration version.
   * 
   * @return true if an integration build else false
   */
  public static boolean isIntegrationBuild() {
    // An unreadable version "?.?.?" does not end with "I", so it counts as not an integration
    // build.
    return getProductVersion().endsWith(INTEGRATION_BUILD_IDENTIFIER);

  }

  /**
   * Escape ampersand characters in a text. Needed to set ampersand characters in SWT.
   * 
   * @param input
   *          the String to be escaped. If null is passed in, null will be returned.
   * @return the escaped String.
   */
  public static String escapeAmpersands(final String input) {
    String resultString = null;
    if (input != null) {
      final StringBuilder resultStringBuffer = new StringBuilder(input.length());
      char character;

      for (int index = 0; index < input.length(); index++) {

        character = input.charAt(index);
        resultStringBuffer.append(character);
        // SWT treats a single '&' as a mnemonic marker, so each '&' is doubled; e.g. "A&B" becomes
        // "A&&B".
        if (character == '&') {
          resultStringBuffer.append(character);
        }
      }
      resultString = resultStringBuffer.toString();
    }
    return resultString;
  }

}
